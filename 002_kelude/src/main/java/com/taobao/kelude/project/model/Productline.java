/*
 * BaseModel subclass for a named product line under a company, with plain getters and setters.
 */
package com.taobao.kelude.project.model;

import com.taobao.kelude.common.BaseModel;

public class Productline extends BaseModel {

    private static final long serialVersionUID = 8704601260059330218L;

    /**
     * Points to another product line, letting lines form a tree; null marks no parent.
     */
    private Integer parentId;
    private Integer companyId;
    private String name;

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
