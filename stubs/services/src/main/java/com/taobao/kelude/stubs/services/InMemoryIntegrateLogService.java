/* Stand-in for the remote Kelude integrate-log service (com.taobao.kelude.issue.service.IntegrateLogService): keeps
 * the logs it is given (save) in memory and answers getRelatedIdByTarget from them. The other methods of the remote
 * API are not called by this code and answer null. */
package com.taobao.kelude.stubs.services;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.issue.model.IntegrateLog;
import com.taobao.kelude.issue.service.IntegrateLogService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InMemoryIntegrateLogService implements IntegrateLogService {

    /** saved logs, oldest first */
    private final List<IntegrateLog> logs = Collections.synchronizedList(new ArrayList<IntegrateLog>());

    @Override
    public Result<IntegrateLog> save(IntegrateLog log) {
        if (log == null) {
            return new Result<IntegrateLog>("log is required");
        }
        logs.add(log);
        return new Result<IntegrateLog>(log);
    }

    /**
     * The source id of the latest log whose target is the given type, id and system (stamp); null when there is none.
     */
    @Override
    public Result<Integer> getRelatedIdByTarget(String targetType, Integer targetId, String stamp) {
        synchronized (logs) {
            for (int i = logs.size() - 1; i >= 0; i--) {
                IntegrateLog log = logs.get(i);
                if (log.getSourceId() != null && equal(targetType, log.getTargetType())
                        && equal(targetId, log.getTargetId()) && equal(stamp, log.getTargetSystem())) {
                    return new Result<Integer>(log.getSourceId());
                }
            }
        }
        return new Result<Integer>();
    }

    /** A copy of the saved logs, oldest first. */
    public List<IntegrateLog> getLogs() {
        synchronized (logs) {
            return new ArrayList<IntegrateLog>(logs);
        }
    }

    private static boolean equal(Object expected, Object actual) {
        return expected == null ? actual == null : expected.equals(actual);
    }

    @Override
    public Result<IntegrateLog> getById(Integer id) { return null; }

    @Override
    public Result<IntegrateLog> getByTarget(String targetType, Integer targetId, String stamp) { return null; }

    @Override
    public Result<IntegrateLog> getBySource(String sourceType, Integer sourceId, String stamp) { return null; }

    @Override
    public Result<Boolean> deleteById(Integer id) { return null; }

    @Override
    public Result<IntegrateLog> getByMessageId(String messageId) { return null; }
}
