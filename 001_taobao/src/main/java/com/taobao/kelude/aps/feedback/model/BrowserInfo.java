/*
 * Holds a browser type and version as two independent Strings with plain accessors. Either may be
 * null, and nothing here parses or validates them.
 */
package com.taobao.kelude.aps.feedback.model;

import com.taobao.kelude.common.BaseModel;

/**
 * 从 User-Agent 解析出的浏览器信息.
 */
public class BrowserInfo extends BaseModel {

    private static final long serialVersionUID = 1L;

    /**
     * A String, like browserType in ApsFeedbackBase and FeedbackOts, so the value copies across
     * without conversion.
     */
    private String browserType;

    private String browserVersion;

    public String getBrowserType() {
        return browserType;
    }

    public String getBrowserVersion() {
        return browserVersion;
    }

    public void setBrowserType(String browserType) {
        this.browserType = browserType;
    }

    public void setBrowserVersion(String browserVersion) {
        this.browserVersion = browserVersion;
    }

}
