/*
 * Holds one product's feedback and task statistics as a plain bean: running totals, day-level
 * figures, last-month figures, an id and a log date. Every Integer counter and every Double rate
 * or average starts at zero, so its getter returns 0 or 0.0 rather than null until a setter
 * replaces it. The id, productId, logdate, the String counts and the last-month fields start null.
 * Nothing in the class derives one value from another, so rates and averages hold whatever a
 * caller stores.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

public class FeedbackStatisticsDayOne extends BaseModel {
	/**
	 * Fixed serialization id, so serialized instances stay readable across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 7280988448941624470L;
	private Integer id;
    private Integer productId;
    /**
     * Inner and outer counts are Strings, unlike the Integer counters below, and have no zero
     * default.
     */
    private String innerNum;
    private String outerNum;
    private Integer taskFixNum = 0;
    private Integer taskTotalNum = 0;
    /**
     * Stored as given and not recomputed when taskFixNum or taskTotalNum change.
     */
    private Double taskFixTotalRate = 0.0d;
    //典型反馈处理数
    private Integer feedbackDealNum = 0;
    private Integer feedbackTotalNum = 0;
    private Double feedbackDealTotalRate = 0.0d;
    /**
     * Defaults to 0.0, which cannot be told apart from a real average of zero.
     */
    private Double avgDealTime = 0.0d;
    
    //日刻度正负反馈数据
    private Integer feedbackDealNumDay = 0;
    /**
     * Day-level counterparts of the totals above, with the same zero defaults.
     */
    private Integer feedbackTotalNumDay = 0;
    private Double feedbackDealTotalRateDay = 0.0d;
    private Double avgDealTimeDay = 0.0d;
    
    //上月正负反馈
    private String lastMonthNum;
    private String lastMonthInnerNum;
    /**
     * The property name is lastMonthOuterNnum, as spelled in its getter and setter, so any mapping
     * by property name must use that exact spelling.
     */
    private String lastMonthOuterNnum;
    
    /**
     * The accessors are getLogdate and setLogdate, so the bean property is logdate with a
     * lower-case d.
     */
    private Integer logdate;

    public String getLastMonthInnerNum() {
		return lastMonthInnerNum;
	}

	public void setLastMonthInnerNum(String lastMonthInnerNum) {
		this.lastMonthInnerNum = lastMonthInnerNum;
	}

	public String getLastMonthOuterNnum() {
		return lastMonthOuterNnum;
	}

	public void setLastMonthOuterNnum(String lastMonthOuterNnum) {
		this.lastMonthOuterNnum = lastMonthOuterNnum;
	}

	public String getLastMonthNum() {
		return lastMonthNum;
	}

	public void setLastMonthNum(String lastMonthNum) {
		this.lastMonthNum = lastMonthNum;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getProductId() {
		return productId;
	}

	public void setProductId(Integer productId) {
		this.productId = productId;
	}

	public String getInnerNum() {
		return innerNum;
	}

	public void setInnerNum(String innerNum) {
		this.innerNum = innerNum;
	}

	public String getOuterNum() {
		return outerNum;
	}

	public void setOuterNum(String outerNum) {
		this.outerNum = outerNum;
	}

	public Integer getTaskFixNum() {
		return taskFixNum;
	}

	public void setTaskFixNum(Integer taskFixNum) {
		this.taskFixNum = taskFixNum;
	}

	public Integer getTaskTotalNum() {
		return taskTotalNum;
	}

	public void setTaskTotalNum(Integer taskTotalNum) {
		this.taskTotalNum = taskTotalNum;
	}

	public Double getTaskFixTotalRate() {
		return taskFixTotalRate;
	}

	public void setTaskFixTotalRate(Double taskFixTotalRate) {
		this.taskFixTotalRate = taskFixTotalRate;
	}

	public Integer getFeedbackDealNum() {
		return feedbackDealNum;
	}

	public void setFeedbackDealNum(Integer feedbackDealNum) {
		this.feedbackDealNum = feedbackDealNum;
	}

	public Integer getFeedbackTotalNum() {
		return feedbackTotalNum;
	}

	public void setFeedbackTotalNum(Integer feedbackTotalNum) {
		this.feedbackTotalNum = feedbackTotalNum;
	}

	public Double getFeedbackDealTotalRate() {
		return feedbackDealTotalRate;
	}

	public void setFeedbackDealTotalRate(Double feedbackDealTotalRate) {
		this.feedbackDealTotalRate = feedbackDealTotalRate;
	}

	public Double getAvgDealTime() {
		return avgDealTime;
	}

	public void setAvgDealTime(Double avgDealTime) {
		this.avgDealTime = avgDealTime;
	}

	public Integer getFeedbackDealNumDay() {
		return feedbackDealNumDay;
	}

	public void setFeedbackDealNumDay(Integer feedbackDealNumDay) {
		this.feedbackDealNumDay = feedbackDealNumDay;
	}

	public Integer getFeedbackTotalNumDay() {
		return feedbackTotalNumDay;
	}

	public void setFeedbackTotalNumDay(Integer feedbackTotalNumDay) {
		this.feedbackTotalNumDay = feedbackTotalNumDay;
	}

	public Double getFeedbackDealTotalRateDay() {
		return feedbackDealTotalRateDay;
	}

	public void setFeedbackDealTotalRateDay(Double feedbackDealTotalRateDay) {
		this.feedbackDealTotalRateDay = feedbackDealTotalRateDay;
	}

	public Double getAvgDealTimeDay() {
		return avgDealTimeDay;
	}

	public void setAvgDealTimeDay(Double avgDealTimeDay) {
		this.avgDealTimeDay = avgDealTimeDay;
	}

	public Integer getLogdate() {
        return logdate;
    }

    public void setLogdate(Integer logdate) {
        this.logdate = logdate;
    }
    
}
