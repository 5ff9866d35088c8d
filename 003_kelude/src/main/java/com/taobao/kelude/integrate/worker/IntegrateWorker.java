/*
 * Shared base for integration workers. It holds the source and target system and type names, an
 * IntegrateMonitor for run state, and the integrateLogService used to persist IntegrateLog
 * records. Subclasses supply ID lookups for source and target objects. The log builders use those
 * lookups to fill success logs for loaded targets, and error logs whose status follows the
 * exception type. checkSignal lets a running worker pause between units of work, polling the
 * monitor until it is resumed. Saving is skipped whenever logging is disabled.
 */
package com.taobao.kelude.integrate.worker;

import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.util.JsonXmlUtils;
import com.taobao.kelude.integrate.exception.ExtractException;
import com.taobao.kelude.integrate.exception.IntegrateException;
import com.taobao.kelude.integrate.exception.LoadException;
import com.taobao.kelude.integrate.exception.TransformException;
import com.taobao.kelude.integrate.util.IntegrateMonitor;
import com.taobao.kelude.issue.model.IntegrateLog;
import com.taobao.kelude.issue.service.IntegrateLogService;

import java.util.concurrent.Callable;

import javax.annotation.Resource;

import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 集成工作者抽象基类
 * </p>
 * 
 * <p>
 * 集成的过程一般分为2个步骤：数据清洗；生成日志。因此，我们通过把一个集成线程抽象为一个工作者Worker，并把整个集成过程抽象为几个抽象方法，使Worker像流水线一样工作。进而，
 * 我们用一个模版方法把集成工作者的流程整合起来，提供Worker's 实现类使用。
 * </p>
 * 
 * <p>
 * 另外，Worker 同时记录了集成过程中的每一条数据的记录，以便出现异常或事故的时候，排障者能够根据日志定位出集成异常的数据以及原因。
 * 在Worker的call方法中，我们对IntegrateException 及其子类做了自动捕获与处理， 使其并不会对集成过程构成干扰。当然，如果某些运行时异常是没法控制的，建议实现类将其封装为
 * IntegrationException 及其子类， 这将对最大程度的确确保所有数据都被处理，并记录在日志中。
 * </p>
 * 
 * @see RealtimeIntegrateWorker
 * @see BatchIntegrateWorker
 */
public abstract class IntegrateWorker<S, T> implements Callable<Result<Object>> {

    /**
     * Used only to warn when a bean property cannot be read.
     */
    private static final Logger log            = LoggerFactory.getLogger(IntegrateWorker.class);

    /** 源数据类型 */
    protected String            sourceType;

    /** 源数据所在的系统名称，例如：issue，keludeweb */
    protected String            sourceSystem;

    /** 目标数据类型，一般情况下为目标对象的类名 */
    protected String            targetType;

    /** 目标数据所在的系统名称，例如：issue，keludeweb */
    protected String            targetSystem;

    /** 集成过程监视器 */
    protected IntegrateMonitor  monitor        = new IntegrateMonitor(this);

    /** 是否启用了日志记录, 默认为启用 */
    protected boolean           isLogEnabled   = true;

    /**
     * Must be injected before any log is saved or a remote ID is looked up.
     */
    @Resource
    protected IntegrateLogService integrateLogService;

    /**
     * 是否启用了日志记录
     */
    public boolean isLogEnabled() {
        return isLogEnabled;
    }

    /**
     * 修改日志是否启用模式
     * 
     * @default true
     */
    public void setLogEnabled(boolean isLogEnabled) {
        this.isLogEnabled = isLogEnabled;
    }

    /**
     * 由源对象的属性，获取其唯一标示（ID）
     * 
     * @param sourceObj
     * @return
     */
    protected abstract Integer getSourceId(S sourceObj);

    /**
     * 由目标对象的属性，获取其唯一标示（ID）
     * 
     * @param targetObj
     * @return
     */
    protected abstract Integer getTargetId(T targetObj);

    /**
     * 由目标对象的属性，获取源数据的唯一标示（ID）
     * 
     * @param targetObj
     * @return
     */
    protected abstract Integer getSourceIdByTarget(T targetObj);

    public IntegrateMonitor getMonitor() {
        return monitor;
    }

    public void setMode(IntegrateMonitor.Mode mode) {
        // Delegates to the monitor; the mode decides how checkSignal behaves.
        this.getMonitor().setMode(mode);
    }

    /**
     * 监视集成任务是否需要终止或者暂停
     */
    public void checkSignal() {
        // In MANUAL mode a LAUNCHED worker pauses itself at every check, so each unit of work
        // waits for an outside resume. AUTO mode changes nothing here.
        IntegrateMonitor.Mode mode = monitor.getMode();
        IntegrateMonitor.State state = monitor.getState();
        if (mode.equals(IntegrateMonitor.Mode.MANUAL)) {
            if (state.equals(IntegrateMonitor.State.LAUNCHED)) {
                monitor.setState(IntegrateMonitor.State.PAUSED);
            }
        } else if (mode.equals(IntegrateMonitor.Mode.AUTO)) {

        }

        // Re-read because the MANUAL branch may have just changed the state.
        state = monitor.getState();
        // Polls once per second. Only RESUMED ends the wait with no further delay. Any other state
        // change leaves the loop and falls through to the five-second sleep.
        while (state.equals(IntegrateMonitor.State.PAUSED)) {
            sleep(1000L);
            state = monitor.getState();
            if (state.equals(IntegrateMonitor.State.RESUMED)) {
                return;
            }
        }
        // Every check that does not return through a resume costs five seconds, even when the
        // worker was never paused.
        sleep(5000L);
    }

    private void sleep(long milliSecends) {
        try {
            Thread.sleep(milliSecends);
        } catch (InterruptedException e) {
        }
    }

    /**
     * 根据异常产生错误日志
     * 
     * @param e
     * @return
     */
    protected IntegrateLog generateErrorLog(IntegrateException e) {
        // Delegates with no source object, for failures not tied to a single object.
        return generateErrorLog(null, e);
    }

    /**
     * 根据源数据和异常产生错误日志
     * 
     * @param sourceObj
     * @param e
     * @return
     */
    protected IntegrateLog generateErrorLog(S sourceObj, IntegrateException e) {
        // The message comes from the exception's dump, and the status and source fields depend on
        // the exception subtype. Any IntegrateException subtype other than the three checked
        // leaves both unset.
        IntegrateLog log = new IntegrateLog();
        log.setMessage(e.dump());
        log.setSourceSystem(sourceSystem);
        log.setTargetSystem(targetSystem);
        if (e instanceof ExtractException) {
            log.setStatus(IntegrateLog.EXTRACT_STATUS);
        } else if (e instanceof TransformException) {
            // Transform and load failures need a non-null sourceObj, because its ID and class name
            // are read here.
            log.setSourceId(getSourceId(sourceObj));
            log.setSourceType(sourceObj.getClass().getSimpleName());
            log.setStatus(IntegrateLog.TRANSFORM_STATUS);
        } else if (e instanceof LoadException) {
            log.setSourceId(getSourceId(sourceObj));
            log.setSourceType(sourceObj.getClass().getSimpleName());
            log.setStatus(IntegrateLog.LOAD_STATUS);
        }
        // Saved before returning, unless logging is disabled.
        saveLog(log);
        return log;
    }

    /**
     * 根据转换后的目标数据产生集成的日志
     * 
     * @param targetObj
     * @return
     */
    protected IntegrateLog generateIntegrateLog(T targetObj) {
        // With no source object, the source ID is read from the target's sourceId property
        // instead.
        return generateIntegrateLog(null, targetObj);
    }

    /**
     * 根据源数据与转换结果生成集成日志
     * 
     * @param sourceObj
     * @param targetObj
     * @return
     */
    protected IntegrateLog generateIntegrateLog(S sourceObj, T targetObj) {
        IntegrateLog log = new IntegrateLog();

        // With no source object, the target's sourceId property is read as a String and parsed, so
        // "42" becomes 42. A missing property leaves the source ID unset.
        if (sourceObj != null) {
            Integer sourceId = getSourceId(sourceObj);
            log.setSourceId(sourceId);
        } else {
            String sourceId = getBeanProperty("sourceId", String.class, targetObj);
            if (sourceId != null) {
                log.setSourceId(Integer.parseInt(sourceId));
            }
        }
        // sourceType is set once and then shared by later logs of this worker.
        if (sourceType == null && sourceObj != null) {
            sourceType = sourceObj.getClass().getSimpleName();
        }
        log.setSourceType(sourceType);
        log.setSourceSystem(sourceSystem);
        log.setTargetId(getTargetId(targetObj));
        log.setTargetSystem(targetSystem);
        // targetType is likewise taken from the first target logged, and later targets reuse that
        // name.
        if (targetType == null) {
            targetType = targetObj.getClass().getSimpleName();
        }
        log.setTargetType(targetType);
        log.setTargetId(getTargetId(targetObj));
        // The message holds both objects as JSON under the keys source and target.
        JSONObject message = new JSONObject();
        message.put("source", sourceObj);
        message.put("target", targetObj);
        log.setMessage(message.toJSONString());
        // Every log built here is marked with load status.
        log.setStatus(IntegrateLog.LOAD_STATUS);
        saveLog(log);
        return log;
    }

    /**
     * Reads a property through commons-beanutils. A null object or any failure yields null, and
     * only failures on a non-null object are logged.
     */
    private <K> K getBeanProperty(String property, Class<K> clazz, Object obj) {
        K value = null;
        try {
            if (obj != null) {
                @SuppressWarnings("unchecked")
                K temp = (K) PropertyUtils.getProperty(obj, property);
                value = temp;
            }
        } catch (Exception e) {
            if (obj != null) {
                log.warn("obj doesn't has id, " + JsonXmlUtils.toJSONString(obj));
            }
        }
        return value;
    }

    @Override
    public String toString() {
        // Prints the class simple name plus the hash code in hex, for example SyncWorker@1b6d3586.
        return getClass().getSimpleName() + "@" + Integer.toHexString(hashCode());
    }

    private void saveLog(IntegrateLog log) {
        // When logging is disabled nothing is saved, but callers still build and return the log
        // object.
        if (isLogEnabled) {
            integrateLogService.save(log);
        }
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public String getTargetSystem() {
        return targetSystem;
    }

    /**
     * 根据本地ID获取远端ID
     * 
     * @param sourceId
     * @return
     */
    protected Integer getRemoteIdBySourceId(Integer sourceId) {
        // Looks up the related ID from saved logs using this worker's sourceType and sourceSystem,
        // so sourceType should already be set.
        Result<Integer> log = integrateLogService.getRelatedIdByTarget(sourceType, sourceId, sourceSystem);
        return log.getResult();
    }

}
