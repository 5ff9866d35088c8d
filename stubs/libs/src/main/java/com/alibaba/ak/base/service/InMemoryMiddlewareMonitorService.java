/* Stand-in for the AK platform's MiddlewareMonitorService: keeps the monitors in memory, keyed by middleware key and machine ip. */
package com.alibaba.ak.base.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alibaba.ak.base.common.Result;
import com.alibaba.ak.base.model.MiddlewareMonitor;

public class InMemoryMiddlewareMonitorService implements MiddlewareMonitorService {

    private final Map<String, MiddlewareMonitor> monitors = new ConcurrentHashMap<String, MiddlewareMonitor>();

    @Override
    public Result<MiddlewareMonitor> getMonitor(String middlewareKey, String machineIp) {
        return new Result<MiddlewareMonitor>(monitors.get(key(middlewareKey, machineIp)));
    }

    @Override
    public Result<MiddlewareMonitor> save(MiddlewareMonitor monitor) {
        if (monitor == null || monitor.getMiddlewareKey() == null) {
            Result<MiddlewareMonitor> result = new Result<MiddlewareMonitor>();
            result.setMessage("middleware key is required");
            return result;
        }
        monitors.put(key(monitor.getMiddlewareKey(), monitor.getMachineIp()), monitor);
        return new Result<MiddlewareMonitor>(monitor);
    }

    private static String key(String middlewareKey, String machineIp) {
        return middlewareKey + "@" + machineIp;
    }
}
