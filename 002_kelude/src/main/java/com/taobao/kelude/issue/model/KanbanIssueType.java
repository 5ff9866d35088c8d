/*
 * Links one kanban to one issue type, optionally within a project given by akProjectId, and is
 * marked deprecated. Unlike the other models here, it does not extend BaseModel, and it keeps
 * isDeleted as a String. The two-argument constructor leaves akProjectId null. In every
 * constructor, id, isDeleted and the timestamps stay null until their setters run.
 */
package com.taobao.kelude.issue.model;

import java.util.Date;

@Deprecated
public class KanbanIssueType {
    private static final long serialVersionUID = -6984512885530975803L;

    private Integer           id;
    private Integer           kanbanId;              // 关联的看板
    private Integer           issueTypeId;           // 关联的需求类型
    /**
     * A String here, while IssueTemplateCustomField keeps its deletion marker as an Integer, so
     * values cannot be copied between the two without conversion.
     */
    private String            isDeleted;
    private Date              createdAt;
    private Date              updatedAt;
    private Integer           akProjectId;

    public KanbanIssueType() {
    }

    public KanbanIssueType(Integer kanbanId, Integer issueTypeId) {
        this.kanbanId = kanbanId;
        this.issueTypeId = issueTypeId;
    }

    /**
     * Use this form when the link belongs to a project; the two-argument form above leaves
     * akProjectId null.
     */
    public KanbanIssueType(Integer kanbanId, Integer issueTypeId, Integer akProjectId) {
        this.kanbanId = kanbanId;
        this.issueTypeId = issueTypeId;
        this.akProjectId = akProjectId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getKanbanId() {
        return kanbanId;
    }

    public void setKanbanId(Integer kanbanId) {
        this.kanbanId = kanbanId;
    }

    public Integer getIssueTypeId() {
        return issueTypeId;
    }

    public void setIssueTypeId(Integer issueTypeId) {
        this.issueTypeId = issueTypeId;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getAkProjectId() {
        return akProjectId;
    }

    public void setAkProjectId(Integer akProjectId) {
        this.akProjectId = akProjectId;
    }
}
