/*
 * Holds an operating system type as an Integer and its version as a String, with plain accessors
 * and no parsing or validation.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

/**
 * 从 User-Agent 解析出的操作系统信息.
 */
public class OsInfo extends BaseModel {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer, matching osType in ApsFeedbackBase and FeedbackOts, so it copies across without
     * conversion.
     */
    private Integer osType;

    private String osVersion;

    public Integer getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsType(Integer osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

}
