/*
 * Holds four aggregate counts for analysis history: analyses run, low-valued accounts, high-valued
 * accounts, and users. All are boxed Integers with no defaults, so an unset count reads as null
 * rather than zero.
 */
package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

public class AnalysisHistorySummary extends BaseModel {
    private static final long serialVersionUID = 1L;
    /**
     * None of the counts is computed here; whoever builds the summary fills each one through its
     * setter.
     */
    private Integer analysisCount;
    private Integer lowValuedAccountCount;
    private Integer highValuedAccountCount;
    private Integer userCount;
    
    public Integer getAnalysisCount() {
        return analysisCount;
    }
    public void setAnalysisCount(Integer analysisCount) {
        this.analysisCount = analysisCount;
    }
    public Integer getLowValuedAccountCount() {
        return lowValuedAccountCount;
    }
    public void setLowValuedAccountCount(Integer lowValuedAccountCount) {
        this.lowValuedAccountCount = lowValuedAccountCount;
    }
    public Integer getHighValuedAccountCount() {
        return highValuedAccountCount;
    }
    public void setHighValuedAccountCount(Integer highValuedAccountCount) {
        this.highValuedAccountCount = highValuedAccountCount;
    }
    public Integer getUserCount() {
        return userCount;
    }
    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }
    
}
