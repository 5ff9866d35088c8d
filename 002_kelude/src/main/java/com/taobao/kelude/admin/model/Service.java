/*
 * Extends BaseModel with five plain properties: stamp, name, identifier and url as strings, and
 * userId as a boxed Integer. The accessors only store and return values; none is validated or
 * derived from another, so userId can be null.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Service extends BaseModel {

    private static final long serialVersionUID = 2238138723625257713L;

    /**
     * Stamp is a String here, so it is not directly comparable with Integer-typed stamp codes.
     */
    private String stamp;
    private String name;
    private String identifier;
    private String url;
    private Integer userId;

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
