/*
 * Integrates a single object. call takes the source, either given directly or produced by an
 * extract callback. It transforms the source, loads the target, saves an integration log pairing
 * the source with the loaded target, and returns the target's ID. An IntegrateException at any
 * step is saved as an error log against the source and marks the monitor CRASH. Other exceptions
 * go only to the shared exception log.
 */
package com.taobao.kelude.integrate.worker;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.integrate.exception.ExtractException;
import com.taobao.kelude.integrate.exception.IntegrateException;
import com.taobao.kelude.integrate.exception.LoadException;
import com.taobao.kelude.integrate.exception.TransformException;
import com.taobao.kelude.integrate.util.IntegrateMonitor;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class RealtimeIntegrateWorker<S, T> extends IntegrateWorker<S, T> {

    Logger           logger = LoggerFactory.getLogger(RealtimeIntegrateWorker.class);

    /**
     * Set by the constructor or by the first successful callback. Once it is set, later calls
     * reuse it and do not call the callback again.
     */
    protected S      sourceObj;
    /**
     * Consulted only when sourceObj is still null at call time.
     */
    private Callable<S> extractCallback;

    public S getSourceObj() {
        return sourceObj;
    }

    /**
     * 初始化Worker
     * 
     * @param sourceSystem
     * @param targetSystem
     */
    public RealtimeIntegrateWorker(String sourceSystem, String targetSystem) {
        super();
        this.sourceSystem = sourceSystem;
        this.targetSystem = targetSystem;
    }

    /**
     * 初始化Worker
     * 
     * @param sourceObj
     * @param sourceSystem
     * @param targetSystem
     */
    public RealtimeIntegrateWorker(S sourceObj, String sourceSystem, String targetSystem) {
        this(sourceSystem, targetSystem);
        this.sourceObj = sourceObj;
        // A null source leaves sourceType null; it is filled later from the first source that gets
        // logged.
        if (sourceObj != null) {
            sourceType = sourceObj.getClass().getSimpleName();
        }
    }

    public RealtimeIntegrateWorker(Callable<S> extractCallback, String sourceSystem, String targetSystem) {
        this(sourceSystem, targetSystem);
        this.extractCallback = extractCallback;
    }

    /**
     * 清洗一份数据
     * 
     * @param sourceObj
     * @return
     * @throws TransformException
     */
    protected abstract T transform(S sourceObj) throws TransformException;

    /**
     * 将数据写入目标仓库，实现需要自行catch 相关异常并抛出 {@link IntegrateException}等异常
     * 
     * @param targetObj
     * @return
     * @throws LoadException
     */
    protected abstract T load(T targetObj) throws LoadException;

    /**
     * <p>
     * 实时集成的执行入口，job默认在一个线程中执行
     * </p>
     * 
     * <p>
     * 注意，如果call内未捕获的异常，那么将会终止任务的执行。因此建议子类在实现transform、load、extract这3个方法是，能够按需要catch并raise
     * {@link IntegrateException} 同时需要实现类保证至少要有一次日志记录（即使集成过程没有抛出异常）。
     * </p>
     */
    @Override
    public Result<Object> call() {
        monitor.setState(IntegrateMonitor.State.STARTED);
        Result<Object> result = new Result<Object>();
        try {
            // The callback is tried only while no source is held, and its exceptions are wrapped
            // as extract failures.
            if (sourceObj == null && extractCallback != null) {
                try {
                    sourceObj = extractCallback.call();
                } catch (Exception e) {
                    throw new ExtractException(e);
                }
            }
            // Covers both a null source with no callback and a callback that returned null.
            if (sourceObj == null) throw new ExtractException("extracted obj is null");

            T targetObj = transform(sourceObj);

            // A null transform result becomes a transform failure so that it gets an error log.
            if (targetObj == null) {
                throw new TransformException(sourceObj, "transformed result null");
            }

            T loaded = load(targetObj);

            // generateIntegrateLog reads the loaded object's ID and class, so load must return a
            // non-null target. The saved log is also written to this worker's logger.
            logger.info(generateIntegrateLog(sourceObj, loaded).toString());
            
            // The returned result holds the target ID, not the target object.
            result.setResult(getTargetId(loaded));
            
            monitor.setState(IntegrateMonitor.State.FINISHED);
        } catch (IntegrateException e) {
            // sourceObj may be null here when extraction failed; the extract-failure path does not
            // read it.
            this.generateErrorLog(sourceObj, e);
            monitor.setState(IntegrateMonitor.State.CRASH);
        } catch (Exception e) {
            ExceptionLog.printStackTrace("keludeweb_common", e, "");
            monitor.setState(IntegrateMonitor.State.CRASH);
        }
        return result;
    }
    
    /**
     * Looks up the remote ID for the source this worker holds, so sourceObj must be set.
     */
    protected Integer getRemoteIdBySourceId(){
        return super.getRemoteIdBySourceId(getSourceId(sourceObj));
    }
}
