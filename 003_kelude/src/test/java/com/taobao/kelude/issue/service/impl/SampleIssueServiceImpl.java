package com.taobao.kelude.issue.service.impl;

import com.taobao.kelude.common.ClientApp;

/** A service bean of the issue service implementation package, as the invocation-log aspect expects them. */
public class SampleIssueServiceImpl {

    /**
     * Overloads with and without a ClientApp, so both call shapes reach the aspect.
     */
    public String getTitle(Integer id, ClientApp clientApp) {
        return "issue " + id;
    }

    public String getTitle(Integer id) {
        return "issue " + id;
    }
}
