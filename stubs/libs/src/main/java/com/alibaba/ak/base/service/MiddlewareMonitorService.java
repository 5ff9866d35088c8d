/* Stand-in for the AK platform library (com.alibaba.ak.base.service.MiddlewareMonitorService): the remote store of middleware monitor states. Written from this project's call sites. */
package com.alibaba.ak.base.service;

import com.alibaba.ak.base.common.Result;
import com.alibaba.ak.base.model.MiddlewareMonitor;

public interface MiddlewareMonitorService {

    /** The monitor saved for the middleware on the machine; the result is null when none was saved. */
    Result<MiddlewareMonitor> getMonitor(String middlewareKey, String machineIp);

    Result<MiddlewareMonitor> save(MiddlewareMonitor monitor);
}
