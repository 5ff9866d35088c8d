/*
 * Carries three view and ranking counters for a consultation summary, each null until set. It
 * implements Serializable directly instead of extending BaseModel like the neighbouring models.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;

public class ConsultSummaryData implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Integer totalReadNum;//分享或者新增页面总被浏览
	
    /**
     * Integer, not int, so a count that was never set reads as null rather than 0.
     */
    private Integer depNum;//用户排名中的部门排名数
    private Integer buNum;//事业群排名数
       
	public Integer getTotalReadNum() {
		return totalReadNum;
	}


	public void setTotalReadNum(Integer totalReadNum) {
		this.totalReadNum = totalReadNum;
	}


	public Integer getDepNum() {
		return depNum;
	}

	
	public void setDepNum(Integer depNum) {
		this.depNum = depNum;
	}


	public Integer getBuNum() {
		return buNum;
	}


	public void setBuNum(Integer buNum) {
		this.buNum = buNum;
	}

}
