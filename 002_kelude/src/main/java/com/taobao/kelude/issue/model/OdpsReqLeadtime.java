/*
 * Holds, for one issue, a time cost for each of seven stages: analyse, design, review, schedule,
 * dev, test and publish. These follow the order of the first seven stage names in
 * IssueStatusProcessStage, with no field for the final stage. The class only stores the numbers.
 * It does not compute them, sum them or state their unit, so any total must be built by the
 * caller. Every field starts null, and a null cost is different from a cost of 0.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**
 * 需求问题 流转时长 拆分
 */
public class OdpsReqLeadtime extends BaseModel {

    private static final long serialVersionUID = -4308913099200589625L;
    private Integer           id;
    private java.util.Date      createdAt;
    private java.util.Date      updatedAt;
    /**
     * The issue whose durations this row splits; nothing here enforces one row per issue.
     */
    private Integer           issueId;
    /**
     * Each timecost field is a boxed Integer and may be null, so summing the seven needs a null
     * check on each before unboxing.
     */
    private Integer           timecostOfAnalyse;
    private Integer           timecostOfDesign;
    private Integer           timecostOfReview;
    private Integer           timecostOfSchedule;
    private Integer           timecostOfDev;
    private Integer           timecostOfTest;
    /**
     * Publish is the last stage with a field, so time spent after it is not held in this class.
     */
    private Integer           timecostOfPublish;

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public java.util.Date getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(java.util.Date createdAt) {
        this.createdAt = createdAt;
    }

    public java.util.Date getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(java.util.Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getIssueId() {
        return this.issueId;
    }

    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    public Integer getTimecostOfAnalyse() {
        return this.timecostOfAnalyse;
    }

    public void setTimecostOfAnalyse(Integer timecostOfAnalyse) {
        this.timecostOfAnalyse = timecostOfAnalyse;
    }

    public Integer getTimecostOfDesign() {
        return this.timecostOfDesign;
    }

    public void setTimecostOfDesign(Integer timecostOfDesign) {
        this.timecostOfDesign = timecostOfDesign;
    }

    public Integer getTimecostOfReview() {
        return this.timecostOfReview;
    }

    public void setTimecostOfReview(Integer timecostOfReview) {
        this.timecostOfReview = timecostOfReview;
    }

    public Integer getTimecostOfSchedule() {
        return this.timecostOfSchedule;
    }

    public void setTimecostOfSchedule(Integer timecostOfSchedule) {
        this.timecostOfSchedule = timecostOfSchedule;
    }

    public Integer getTimecostOfDev() {
        return this.timecostOfDev;
    }

    public void setTimecostOfDev(Integer timecostOfDev) {
        this.timecostOfDev = timecostOfDev;
    }

    public Integer getTimecostOfTest() {
        return this.timecostOfTest;
    }

    public void setTimecostOfTest(Integer timecostOfTest) {
        this.timecostOfTest = timecostOfTest;
    }

    public Integer getTimecostOfPublish() {
        return this.timecostOfPublish;
    }

    public void setTimecostOfPublish(Integer timecostOfPublish) {
        this.timecostOfPublish = timecostOfPublish;
    }
}
