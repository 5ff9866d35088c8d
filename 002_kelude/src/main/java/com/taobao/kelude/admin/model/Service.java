package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Service extends BaseModel {

    private static final long serialVersionUID = 2238138723625257713L;

    private String stamp;
    private String name;
    private String identifier;
    private String url;
    private Integer userId;

    public String getStamp() {
        return stamp;
    }

    public String getName() {
        return name;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getUrl() {
        return url;
    }

    public Integer getUserId() {
        return userId;
    }

}
