/*
 * BaseModel subclass linking an issue id to a target object given by id and type, with plain
 * getters and setters.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class IssueAssociate extends BaseModel {

    private static final long serialVersionUID = -2663864326774010095L;

    private Integer issueId;
    /**
     * The target id is only meaningful together with targetType, since ids of different types may
     * overlap.
     */
    private Integer targetId;
    private String targetType;

    public Integer getIssueId() {
        return issueId;
    }

    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

}
