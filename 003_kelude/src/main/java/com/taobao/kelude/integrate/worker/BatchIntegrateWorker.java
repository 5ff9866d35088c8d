/*
 * Runs a paged extract-transform-load loop. Each pass pulls one page of sources and records them
 * in sourceMap by getSourceId. It then transforms the page, loads the targets, and writes one
 * integration log per loaded target, finding that target's source through getSourceIdByTarget. The
 * total page count is re-read from every extracted page, so the loop goes on until startPage
 * reaches it or a page comes back empty. Monitor state goes to STARTED, then LAUNCHED on each
 * page, and ends as FINISHED or CRASH. An IntegrateException is logged and saved as an error log
 * instead of being thrown.
 */
package com.taobao.kelude.integrate.worker;

import com.taobao.kelude.common.PagedResult;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.integrate.exception.ExtractException;
import com.taobao.kelude.integrate.exception.IntegrateException;
import com.taobao.kelude.integrate.util.IntegrateMonitor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 集成工作者抽象基类
 * </p>
 * 
 * <p>
 * 集成的过程一般分为3个步骤：从数据源中读取数据、数据清洗、写入目标位置。因此，我们通过把一个集成线程抽象为一个工作者，简称Worker，
 * 并把整个集成过程抽象为3个抽象方法（extract、transform、load），用于使Worker像流水线一样工作。进而，
 * 我们用一个模板方法把集成工作者的这3个流程整合起来，提供Worker's 实现类使用。
 * </p>
 * 
 * <p>
 * 另外，Worker 同时记录了集成过程中的每一条数据的记录，以便出现异常或事故的时候，排障者能够根据日志定位出集成异常的数据以及原因。
 * 在Worker的call方法中，我们对IntegrateException 及其子类做了自动捕获与处理， 使其并不会对集成过程构成干扰。当然，如果某些运行时异常是没法控制的，建议实现类将其封装为
 * IntegrationException 及其子类， 这将对最大程度的确保所有数据都被处理，并记录在日志中。
 * </p>
 * 
 * <p>
 * <code>BatchIntegrateWorker</code>适用于对批量数据的集成。其主要逻辑为：
 * <ol>
 * <li>extract(A) -> A 分批抽取一定数量的数据（源数据）</li>
 * <li>transform ({sourceObj}) -> B 将抽取的数据进行处理（数据清洗、类型转换）</li>
 * <li>load ({targetObj}, B -> A) -> {res} 将处理结果写入目标仓库并保证事务成功</li>
 * <li>根据上述两步的结果生成日志</li>
 * </ol>
 * 其中 {res} 为批量生成操作的结果。如果 {res} 与 {sourceObj} 不是一一对应关系，那么日志既不可以简单的根据 {sourceObj} 与
 * {targetObj}去生成日志。我们提供了两种解决办法：
 * <ul>
 * <li>由load方法内部进行日志的生成，而不让worker的call方法去统计日志</li>
 * <li>要求 {targetObj} 与 {sourceObj} 一一对应（例如增加一个对应{T}的{sourceID}属性），然后通过load
 * 方法生成的结果 {res} 反向推导 {sourceObj} 的ID求得整个worker的日志</li>
 * </ul>
 * </p>
 * 
 * @see RealtimeIntegrateWorker
 */
public abstract class BatchIntegrateWorker<S, T> extends IntegrateWorker<S, T> {

    private static final Logger logger = LoggerFactory.getLogger(BatchIntegrateWorker.class);

    /**
     * Holds the current page's sources keyed by source ID. It is filled during extraction and read
     * back when each loaded target is logged. A duplicate ID keeps only the last source with that
     * ID.
     */
    protected Map<Integer, S>  sourceMap;

    /**
     * Rows requested per extract call; setPageSize ignores values of zero or less.
     */
    protected int              pageSize  = 20;

    /**
     * A 1-based page index passed to extract. call advances this field itself, so after a run it
     * no longer holds the starting value.
     */
    protected int              startPage = 1;

    /**
     * 设置页码从哪一页开始
     * 
     * @param startPage 起始页（从1开始）
     */
    public void setStartPage(int startPage) {
        // Zero and negative values are ignored, so the previous start page stays.
        if (startPage > 0) {
            this.startPage = startPage;
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        if (pageSize > 0) {
            this.pageSize = pageSize;
        }
    }

    /**
     * 使用数据源所在的系统和目标仓库所在的系统初始化workder
     * 
     * @param sourceSystem
     * @param targetSystem
     */
    protected BatchIntegrateWorker(String sourceSystem, String targetSystem) {
        this.sourceSystem = sourceSystem;
        this.targetSystem = targetSystem;
        // The map is created once per worker and reused across all pages of a run.
        sourceMap = new HashMap<Integer, S>();
    }

    /**
     * 从数据源中提取一批数据
     */
    protected abstract PagedResult<List<S>> extract(int pageIndex, int pageSize);

    /**
     * 清洗一组数据
     * 
     * @param sources
     * @return
     */
    protected abstract List<T> transform(List<S> sources);

    /**
     * 将数据写入目标仓库并保证事务成功, 实现需要自行catch 相关异常并抛出 {@link IntegrateException}等异常
     * 
     * @param targets
     * @return
     */
    protected abstract List<T> load(List<T> targets);

    @Override
    public Result<Object> call() {
        long start = System.currentTimeMillis();
        monitor.setState(IntegrateMonitor.State.STARTED);
        Result<Object> res = new Result<Object>();
        try {
            // Starts at 1 so the loop body runs at least once. Each extracted page then replaces
            // it with the page count that extract reports.
            int totalPage = 1;
            // The loop condition compares the old startPage and then increments it. With totalPage
            // 3 and startPage 1, pages 1, 2 and 3 are read, and the loop stops when 3 < 3 fails.
            do {
                monitor.setState(IntegrateMonitor.State.LAUNCHED);
                // 1. 执行数据抽取，并获取总页数
                PagedResult<List<S>> data = extract(startPage, pageSize);
                // A failed extract ends the whole run through the IntegrateException handler
                // below. The page index and size are carried in the exception.
                if (!data.isSuccess()) {
                    // data.getMessage()需要设定为extract过程中的异常信息，以及产生这个异常的数据及其索引
                    throw new ExtractException(startPage, pageSize, "extract data fail. " + data.getMessage());
                } else if (data.getResult() == null || data.getResult().isEmpty()) {
                    INFO("extract empty data");
                    // An empty page ends the loop early, whatever totalPage is. startPage is not
                    // advanced, because break skips the loop condition.
                    break;
                } else {
                    for (S source : data.getResult()) {
                        // A null source aborts the run as an extract failure instead of being
                        // skipped.
                        if (source == null) throw new ExtractException("source must not be null");
                        // sourceType is fixed from the first source seen and kept for later pages.
                        if (sourceType == null && source != null) {
                            sourceType = source.getClass().getSimpleName();
                        }
                        sourceMap.put(getSourceId(source), source);
                    }
                }
                List<S> sources = data.getResult();
                data.setPageSize(pageSize);
                totalPage = data.getTotalPages();
                INFO("extract %d %s , page:%d/%d", sources.size(), sourceType, startPage, totalPage);

                // 2. 执行数据处理（数据清洗）
                List<T> targets = transform(sources);
                // An empty transform result only warns. The loop still moves to the next page, but
                // this page gets no logging, no sourceMap clearing and no signal check.
                if (targets == null || targets.isEmpty()) {
                    WARN("transform empty result");
                } else {
                    // Only the first target decides targetType. If that target is null, the type
                    // stays unset until a later page.
                    if (targetType == null && targets.get(0) != null) {
                        targetType = targets.get(0).getClass().getSimpleName();
                    }
                    INFO("transform %d %s into %s", targets.size(), sourceType, targetType);
                    // 3. 执行数据入库
                    List<T> loaded = load(targets);
                    // Fewer loaded than transformed is only a warning. For example, 20 targets
                    // with 18 loaded logs "missed 2 targets".
                    if (loaded.size() < targets.size())
                        WARN("missed %d targets", targets.size() - loaded.size());

                    INFO("load %d %s into storage", loaded.size(), targetType);

                    // Each page overwrites the result, so after the loop it holds only the last
                    // loaded page.
                    res.setResult(loaded);

                    // 4. 关联数据生成日志：数据源、目标仓库、集成状态、附加消息
                    for (T target : loaded) {
                        if (target != null) {
                            Integer sourceId = getSourceIdByTarget(target);
                            if (sourceId != null) {
                                S source = sourceMap.get(sourceId);
                                generateIntegrateLog(source, target);
                            }
                        }
                    }
                    // Clearing here keeps the map to one page's sources.
                    sourceMap.clear();
                    // Blocks while the worker is paused; otherwise it waits five seconds before
                    // the next page is extracted.
                    checkSignal();
                }
            } while ((startPage++) < totalPage);
            
            monitor.setState(IntegrateMonitor.State.FINISHED);
            INFO("integrate job done in %d seconds", (System.currentTimeMillis() - start)/1000);
        } catch (IntegrateException e) {
            // The exception is logged here and also saved as an error log that has no source
            // object.
            ERROR("%s", e, e.getMessage());
            this.generateErrorLog(e);
            monitor.setState(IntegrateMonitor.State.CRASH);
        } catch (Exception e) {
            // Other exceptions go only to the shared exception log; no integration error log is
            // saved for them.
            ExceptionLog.printStackTrace("keludeweb_common", e, "");
            monitor.setState(IntegrateMonitor.State.CRASH);
        }
        // Returned even after a crash. It holds the last loaded page that was set, or no result at
        // all.
        return res;
    }

    /**
     * message is a String.format pattern filled from args, and the exception is passed to the
     * logger as the throwable.
     */
    private void ERROR(String message, Exception e, Object... args) {
        logger.error(String.format(message, args), e);
    }

    private void WARN(String message, Object... args) {
        logger.warn(String.format(message, args));
    }

    private void INFO(String message, Object... args) {
        logger.info(String.format(message, args));
    }
}
