/*
 * Extends BaseModel with a single url string, which its getter and setter hold and return
 * unchanged.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

public class Attachment extends BaseModel {

    private static final long serialVersionUID = 5272644014408519217L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
