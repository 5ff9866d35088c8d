/*
 * Mirrors MoneyDayDetail field for field, with every property prefixed weibo, so its six daily
 * shares never share a property name with that class. The shares are measured against all feedback
 * and against each category's own total. All six are boxed Doubles that start null and are only
 * stored here.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;

public class MoneyDayWeiBoDetail implements Serializable {
	private static final long serialVersionUID = -3746683081165507381L;
    //每天的正负反馈占总反馈量的比例
    private Double weiboOtherTotal;
    private Double weiboValidTotal;
    private Double weiboTrashTotal;
    
    //每天的正负反馈占各自总反馈量的比例
    private Double weiboOtherRateBefore;
    /**
     * The two groups of three are independent fields, and nothing here keeps the shares within
     * either group summing to one.
     */
    private Double weiboValidRateBefore;
    private Double weiboTrashRateBefore;
	public Double getWeiboOtherTotal() {
		return weiboOtherTotal;
	}
	public void setWeiboOtherTotal(Double weiboOtherTotal) {
		this.weiboOtherTotal = weiboOtherTotal;
	}
	public Double getWeiboValidTotal() {
		return weiboValidTotal;
	}
	public void setWeiboValidTotal(Double weiboValidTotal) {
		this.weiboValidTotal = weiboValidTotal;
	}
	public Double getWeiboTrashTotal() {
		return weiboTrashTotal;
	}
	public void setWeiboTrashTotal(Double weiboTrashTotal) {
		this.weiboTrashTotal = weiboTrashTotal;
	}
	public Double getWeiboOtherRateBefore() {
		return weiboOtherRateBefore;
	}
	public void setWeiboOtherRateBefore(Double weiboOtherRateBefore) {
		this.weiboOtherRateBefore = weiboOtherRateBefore;
	}
	public Double getWeiboValidRateBefore() {
		return weiboValidRateBefore;
	}
	public void setWeiboValidRateBefore(Double weiboValidRateBefore) {
		this.weiboValidRateBefore = weiboValidRateBefore;
	}
	public Double getWeiboTrashRateBefore() {
		return weiboTrashRateBefore;
	}
	public void setWeiboTrashRateBefore(Double weiboTrashRateBefore) {
		this.weiboTrashRateBefore = weiboTrashRateBefore;
	}
    

}
