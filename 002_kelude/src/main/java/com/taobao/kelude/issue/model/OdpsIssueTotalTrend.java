/*
 * Records how many issues sat in one status for one project on one log date, optionally tagged
 * with the process stage reached together with that status. Each instance is one row of such a
 * trend. The class itself only stores the values and prints them, with no counting or date logic.
 * Every field starts null, including issueCount, so a row that no one has filled prints "null" for
 * each value.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**
 * 问题各状态数量趋势统计
 */
public class OdpsIssueTotalTrend extends BaseModel {

    private static final long serialVersionUID = -4806258742494689466L;
    private Integer           id;

    private Integer           akProjectId;
    private Integer           statusId;
    private Integer           issueCount;
    /**
     * Kept apart from gmtCreate and gmtModified, and nothing here keeps these dates in step with
     * each other.
     */
    private Date              logDate;
    private Date              gmtCreate;
    private Date              gmtModified;
    private Integer           processStageId;             // 当流转为某新状态，同时流转到某个阶段时，记录该阶段

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAkProjectId() {
        return akProjectId;
    }

    public void setAkProjectId(Integer akProjectId) {
        this.akProjectId = akProjectId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getIssueCount() {
        return issueCount;
    }

    public void setIssueCount(Integer issueCount) {
        this.issueCount = issueCount;
    }

    public Date getLogDate() {
        return logDate;
    }

    public void setLogDate(Date logDate) {
        this.logDate = logDate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public Integer getProcessStageId() {
        return processStageId;
    }

    public void setProcessStageId(Integer processStageId) {
        this.processStageId = processStageId;
    }

    @Override
    public String toString() {
        // Prints every field by name in declaration order. Date values appear through
        // Date.toString, so the output depends on the JVM's default time zone.
        return "OdpsIssueTotalTrend{" +
                "id=" + id +
                ", akProjectId=" + akProjectId +
                ", statusId=" + statusId +
                ", issueCount=" + issueCount +
                ", logDate=" + logDate +
                ", gmtCreate=" + gmtCreate +
                ", gmtModified=" + gmtModified +
                ", processStageId=" + processStageId +
                '}';
    }
}
