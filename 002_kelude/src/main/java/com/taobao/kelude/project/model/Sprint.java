/*
 * BaseModel subclass holding a sprint's name and creator as plain strings.
 */
package com.taobao.kelude.project.model;

import com.taobao.kelude.common.BaseModel;

public class Sprint extends BaseModel {

    private static final long serialVersionUID = 3733481530400013687L;

    private String name;
    private String creator;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

}
