/*
 * Holds one day's share figures for three feedback categories named other, valid and trash. Each
 * category is measured two ways: against all feedback and against the category's own total. All
 * six values are boxed Doubles that start null and are only stored; nothing here computes them.
 */
package com.taobao.kelude.aps.feedback.model;

import java.io.Serializable;

public class MoneyDayDetail implements Serializable {
	/**
	 * Shares its serialVersionUID value with MoneyDayWeiBoDetail, but serialization still tells
	 * the two apart because the class name is part of the stream descriptor.
	 */
	private static final long serialVersionUID = -3746683081165507381L;
    //每天的正负反馈占总反馈量的比例
    private Double otherTotal;
    private Double validTotal;
    private Double trashTotal;
    
    //每天的正负反馈占各自总反馈量的比例
    private Double otherRateBefore;
    private Double validRateBefore;
    private Double trashRateBefore;


    public Double getOtherTotal() {
        return otherTotal;
    }

    public void setOtherTotal(Double otherTotal) {
        this.otherTotal = otherTotal;
    }

    public Double getValidTotal() {
        return validTotal;
    }

    public void setValidTotal(Double validTotal) {
        this.validTotal = validTotal;
    }

    public Double getTrashTotal() {
        return trashTotal;
    }

    public void setTrashTotal(Double trashTotal) {
        this.trashTotal = trashTotal;
    }

    public Double getOtherRateBefore() {
        return otherRateBefore;
    }

    public void setOtherRateBefore(Double otherRateBefore) {
        this.otherRateBefore = otherRateBefore;
    }

    public Double getValidRateBefore() {
        return validRateBefore;
    }

    public void setValidRateBefore(Double validRateBefore) {
        this.validRateBefore = validRateBefore;
    }

    public Double getTrashRateBefore() {
        return trashRateBefore;
    }

    public void setTrashRateBefore(Double trashRateBefore) {
        this.trashRateBefore = trashRateBefore;
    }
    

}
