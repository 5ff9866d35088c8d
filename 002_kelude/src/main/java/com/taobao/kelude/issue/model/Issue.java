/*
 * BaseModel subclass describing an issue by project, template, status, stamp, subject,
 * description, assignees and user id. UNION_STAMPS lists the stamp values that mark aggregated
 * issues. The class itself never compares stamp against that list. It has plain getters and
 * setters with no validation.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Arrays;
import java.util.List;

public class Issue extends BaseModel {

    private static final long serialVersionUID = -6914070850458966014L;

    /** 聚合事项的标记 */
    public static final List<String> UNION_STAMPS = Arrays.asList("UnionReq", "UnionTask", "UnionBug");

    /**
     * All id fields are boxed Integers, so null means unset rather than 0.
     */
    private Integer projectId;
    private Integer templateId;
    private Integer statusId;
    /**
     * Free-form marker string; UNION_STAMPS comes from Arrays.asList, so that list is fixed-size
     * and adding or removing entries at runtime throws UnsupportedOperationException.
     */
    private String stamp;
    private String subject;
    private String description;
    /**
     * A single assignee id; the separate assignedToIds string below is not kept in step with it by
     * this class.
     */
    private Integer assignedToId;
    /**
     * Several assignees held as one string; this class does not parse or split it.
     */
    private String assignedToIds;
    private Integer userId;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getAssignedToId() {
        return assignedToId;
    }

    public void setAssignedToId(Integer assignedToId) {
        this.assignedToId = assignedToId;
    }

    public String getAssignedToIds() {
        return assignedToIds;
    }

    public void setAssignedToIds(String assignedToIds) {
        this.assignedToIds = assignedToIds;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
