/*
 * Extends BaseModel with a single name string, which plain accessors store and return.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Permission extends BaseModel {

    private static final long serialVersionUID = -7932577807180871470L;

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
