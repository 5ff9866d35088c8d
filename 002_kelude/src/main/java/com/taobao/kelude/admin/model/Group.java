/*
 * Extends BaseModel with a name and a userId. userId is a boxed Integer, so it stays null until it
 * is set, unlike a primitive int field.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Group extends BaseModel {

    private static final long serialVersionUID = 118865203236113622L;

    private Integer userId;
    private String name;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
