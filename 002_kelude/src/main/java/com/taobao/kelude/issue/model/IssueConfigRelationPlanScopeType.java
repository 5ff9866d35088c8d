/*
 * Department scopes a configuration can take: none, all, or a chosen set, each with a numeric
 * index from 0 to 2, a lowercase key and a Chinese label.
 */
package com.taobao.kelude.issue.model;

public enum IssueConfigRelationPlanScopeType {
    
    NONE(0, "none", "无生效部门"),
    ALL(1, "all", "所有部门"),
    SOME(2, "some", "指定部门");
    
    private Integer index;
    private String name;
    private String nameCh;
    
    private IssueConfigRelationPlanScopeType(Integer index, String name, String nameCh) {
        this.index = index;
        this.name = name;
        this.nameCh = nameCh;
    }

    public Integer getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getNameCh() {
        return nameCh;
    }
}
