package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**
 * Statistics for one issue, linked by issueId. id is the key of this record itself. No field has
 * an initial value.
 */
public class IssueStats extends BaseModel {

    private static final long serialVersionUID    = 8627466451873269878L;

    private Integer id;
    private Integer issueId;
    /**
     * null means the count was never recorded, which is distinct from zero reopens.
     */
    private Integer numReopen;
    /**
     * The durations are plain Integer counts with no unit fixed by this class. Write respond,
     * fixed and closed durations in the same unit.
     */
    private Integer respondDuration;
    private Integer fixedDuration;                                         // 总修复时长
    private Integer closedDuration;
    /**
     * Kept as a String, so this class stores and returns it verbatim without parsing.
     */
    private String  statusDuration;

    /**
     * All Date fields are mutable, and the accessors pass the same instance in and out. Changing a
     * returned Date changes this record.
     */
    private Date    createdAt;
    private Date    updatedAt;
    private Date    fixedDate;                                             //修复日期
    private Date    closedDate;                                            //关闭日期
    private Date    resolvedDate;                                          //验证日期

    /**
     * Set independently of fixedDate and fixedDuration. Nothing here keeps the three consistent.
     */
    private Integer fixedUserId;                                           //修复人

    private Date    descriptionUpdatedAt;                                  //内容编辑时间

    /**
     * @return the id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id
     *            the id to set
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return the issueId
     */
    public Integer getIssueId() {
        return issueId;
    }

    /**
     * @param issueId
     *            the issueId to set
     */
    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    /**
     * @return the numReopen
     */
    public Integer getNumReopen() {
        return numReopen;
    }

    /**
     * @param numReopen
     *            the numReopen to set
     */
    public void setNumReopen(Integer numReopen) {
        this.numReopen = numReopen;
    }

    /**
     * @return the fixedDuration
     */
    public Integer getFixedDuration() {
        return fixedDuration;
    }

    /**
     * @param fixedDuration
     *            the fixedDuration to set
     */
    public void setFixedDuration(Integer fixedDuration) {
        this.fixedDuration = fixedDuration;
    }

    /**
     * @return the closedDuration
     */
    public Integer getClosedDuration() {
        return closedDuration;
    }

    /**
     * @param closedDuration
     *            the closedDuration to set
     */
    public void setClosedDuration(Integer closedDuration) {
        this.closedDuration = closedDuration;
    }

    /**
     * @return the createdAt
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * @param createdAt
     *            the createdAt to set
     */
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * @return the updatedAt
     */
    public Date getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @param updatedAt
     *            the updatedAt to set
     */
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * @return the respondDuration
     */
    public Integer getRespondDuration() {
        return respondDuration;
    }

    /**
     * @param respondDuration
     *            the respondDuration to set
     */
    public void setRespondDuration(Integer respondDuration) {
        this.respondDuration = respondDuration;
    }

    /**
     * @return the fixedDate
     */
    public Date getFixedDate() {
        return fixedDate;
    }

    /**
     * @param fixedDate
     *            the fixedDate to set
     */
    public void setFixedDate(Date fixedDate) {
        this.fixedDate = fixedDate;
    }

    /**
     * @return the closedDate
     */
    public Date getClosedDate() {
        return closedDate;
    }

    /**
     * @param closedDate
     *            the closedDate to set
     */
    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    /**
     * @return the fixedUserId
     */
    public Integer getFixedUserId() {
        return fixedUserId;
    }

    /**
     * @param fixedUserId
     *            the fixedUserId to set
     */
    public void setFixedUserId(Integer fixedUserId) {
        this.fixedUserId = fixedUserId;
    }

    /**
     * @return the resolvedDate
     */
    public Date getResolvedDate() {
        return resolvedDate;
    }

    /**
     * @param resolvedDate
     *            the resolvedDate to set
     */
    public void setResolvedDate(Date resolvedDate) {
        this.resolvedDate = resolvedDate;
    }

    /**
     * @return the descriptionUpdatedAt
     */
    public Date getDescriptionUpdatedAt() {
        return descriptionUpdatedAt;
    }

    /**
     * @param descriptionUpdatedAt
     *            the descriptionUpdatedAt to set
     */
    public void setDescriptionUpdatedAt(Date descriptionUpdatedAt) {
        this.descriptionUpdatedAt = descriptionUpdatedAt;
    }

    /**
     * @return the statusDuration
     */
    public String getStatusDuration() {
        return statusDuration;
    }

    /**
     * @param statusDuration
     *            the statusDuration to set
     */
    public void setStatusDuration(String statusDuration) {
        this.statusDuration = statusDuration;
    }
}
