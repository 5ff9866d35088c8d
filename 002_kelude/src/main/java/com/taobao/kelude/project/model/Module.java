/*
 * BaseModel subclass naming a module within a project, with a description, through plain getters
 * and setters.
 */
package com.taobao.kelude.project.model;

import com.taobao.kelude.common.BaseModel;

public class Module extends BaseModel {

    private static final long serialVersionUID = 4536701336839368773L;

    private Integer projectId;
    /**
     * No uniqueness or non-empty rule is applied to the name here.
     */
    private String name;
    private String description;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
