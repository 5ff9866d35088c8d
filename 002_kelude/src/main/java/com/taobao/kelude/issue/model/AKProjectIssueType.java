package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

/**
 * Links one akProjectId to one issueTypeId. id, the timestamps and isDeleted belong to that link
 * record.
 */
public class AKProjectIssueType extends BaseModel {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer akProjectId;
    private Integer issueTypeId;
    /**
     * createdAt and updatedAt are mutable Date objects passed in and out by reference. Changing a
     * returned Date changes this record.
     */
    private Date createdAt;
    private Date updatedAt;
    /**
     * isDeleted is an Integer flag, not a Boolean, and stays null until it is set.
     */
    private Integer isDeleted;
    private String  defaultDescription;                         //默认描述模板
    
    public AKProjectIssueType(){
        
    }
    
    /**
     * 
     * @param akProjectId
     * @param issueTypeId
     */
    public AKProjectIssueType(Integer akProjectId, Integer issueTypeId) {
        // Sets only the pair. id, createdAt, updatedAt, isDeleted and defaultDescription remain
        // null until set.
        super();
        this.akProjectId = akProjectId;
        this.issueTypeId = issueTypeId;
    }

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
     * @return the akProjectId
     */
    public Integer getAkProjectId() {
        return akProjectId;
    }

    /**
     * @param akProjectId
     *            the akProjectId to set
     */
    public void setAkProjectId(Integer akProjectId) {
        this.akProjectId = akProjectId;
    }

    /**
     * @return the issueTypeId
     */
    public Integer getIssueTypeId() {
        return issueTypeId;
    }

    /**
     * @param issueTypeId
     *            the issueTypeId to set
     */
    public void setIssueTypeId(Integer issueTypeId) {
        this.issueTypeId = issueTypeId;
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
     * @return the isDeleted
     */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    /**
     * @param isDeleted
     *            the isDeleted to set
     */
    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    
    /**
     * @return the defaultDescription
     */
    public String getDefaultDescription() {
        return defaultDescription;
    }

    
    /**
     * @param defaultDescription the defaultDescription to set
     */
    public void setDefaultDescription(String defaultDescription) {
        this.defaultDescription = defaultDescription;
    }
}
