package com.taobao.kelude.web.akissue;

import com.taobao.kelude.common.annotation.BizLog;

import java.util.Collections;
import java.util.Map;

/** A bean of the AK issue web package, whose @BizLog codes carry the issue stamp of the first argument. */
public class AkIssueApi {

    /**
     * The stamp argument varies between calls, while the return value is always the same map with
     * code 200.
     */
    @BizLog(bizCode = BizLog.BIZ_ISSUE_NEW)
    public Map<String, Object> create(String stamp) {
        return Collections.<String, Object>singletonMap("code", 200);
    }
}
