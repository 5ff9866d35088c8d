/*
 * Extends BaseModel with a roleId, a userId and a target described by two separate fields: a
 * numeric targetId and a targetType string. Each id is a boxed Integer and stays null until it is
 * set.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Member extends BaseModel {

    private static final long serialVersionUID = -3892948156228771947L;

    private Integer roleId;
    private Integer userId;
    private Integer targetId;
    /**
     * Free-form string; nothing here restricts it to a fixed set of type names or ties it to
     * targetId.
     */
    private String targetType;

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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
