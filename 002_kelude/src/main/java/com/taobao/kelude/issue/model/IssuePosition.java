/*
 * BaseModel subclass that pairs an issue id and a project id with a position number, through plain
 * getters and setters.
 */
package com.taobao.kelude.issue.model;

import com.taobao.kelude.common.BaseModel;

public class IssuePosition extends BaseModel {

    private static final long serialVersionUID = 6660370973570632515L;

    private Integer issueId;
    private Integer projectId;
    /**
     * Boxed and unchecked, so null, negative and duplicate positions within a project are all
     * accepted here.
     */
    private Integer position;

    public Integer getIssueId() {
        return issueId;
    }

    public void setIssueId(Integer issueId) {
        this.issueId = issueId;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

}
