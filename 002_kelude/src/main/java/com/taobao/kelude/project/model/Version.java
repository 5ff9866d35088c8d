/*
 * BaseModel subclass describing a project version: name, source, and expected start and end dates.
 * It defines four status codes from 0 to 3, but this class declares no status field of its own.
 */
package com.taobao.kelude.project.model;

import com.taobao.kelude.common.BaseModel;

import java.util.Date;

public class Version extends BaseModel {

    private static final long serialVersionUID = 5443305191517393525L;

    /** 未发布 */
    public static final Integer STATUS_UNPUBLISHED = 0;
    /** 已发布 */
    public static final Integer STATUS_PUBLISHED   = 1;
    /** 锁定 */
    public static final Integer STATUS_LOCK        = 2;
    /** 归档 */
    public static final Integer STATUS_ARCHIVE     = 3;

    /**
     * Boxed id of the owning project; null until set.
     */
    private Integer projectId;
    private String name;
    private String source;
    /**
     * Date fields are stored by reference, so changing a Date after setting it also changes this
     * object's value.
     */
    private Date expectStartDate;
    private Date expectEndDate;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Date getExpectStartDate() {
        return expectStartDate;
    }

    public void setExpectStartDate(Date expectStartDate) {
        this.expectStartDate = expectStartDate;
    }

    public Date getExpectEndDate() {
        return expectEndDate;
    }

    public void setExpectEndDate(Date expectEndDate) {
        this.expectEndDate = expectEndDate;
    }

}
