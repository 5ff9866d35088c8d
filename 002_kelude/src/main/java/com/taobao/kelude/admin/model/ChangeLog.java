/*
 * Extends BaseModel with one createdAt timestamp. The Date reference is stored and returned as
 * given, so the caller and this object share one instance.
 */
package com.taobao.kelude.admin.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

public class ChangeLog extends BaseModel {

    private static final long serialVersionUID = 5495103742569213795L;

    private Date createdAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

}
