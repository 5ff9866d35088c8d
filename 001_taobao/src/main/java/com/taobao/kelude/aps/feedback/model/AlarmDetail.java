/*
 * Serializable data holder for one alarm record: the product and keyword it concerns, an alarm
 * type code, a report count and free-text detail, with plain getters and setters and no checks or
 * defaults on any value.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

public class AlarmDetail extends BaseModel {

    private static final long serialVersionUID = -1070578643349483067L;

    private Integer productId;

    private Integer keywordId;

    private Integer alarmType;

    private Integer reportCount;

    private String detailInfo;

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getKeywordId() {
        return keywordId;
    }

    public void setKeywordId(Integer keywordId) {
        this.keywordId = keywordId;
    }

    public Integer getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(Integer alarmType) {
        this.alarmType = alarmType;
    }

    public Integer getReportCount() {
        return reportCount;
    }

    public void setReportCount(Integer reportCount) {
        this.reportCount = reportCount;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    /**
     * Builds the text from this class's five fields only, with null fields printed as the word
     * null; fields inherited from BaseModel are not included.
     */
    @Override
    public String toString() {
        return "AlarmDetail [productId=" + productId + ", keywordId=" + keywordId + ", alarmType=" + alarmType + ", reportCount="
                + reportCount + ", detailInfo=" + detailInfo + "]";
    }

}
