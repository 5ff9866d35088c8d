/*
 * Walks a table page by page and revises the fetched rows in parallel. call gets the row count
 * through fetchTotalCount and turns it into a page count. It then fetches each page through
 * batchFetchData as a list of column maps and hands every non-null map to the abstract doRevise on
 * a thread pool. Finally it waits on every future and logs each outcome under the row's extracted
 * ID. Pages run one after another with a short pause between them. revise runs the job on the
 * caller's thread; asyncRevise runs it on a separate thread. A failed count or fetch stops the run
 * with a false result.
 */
package com.taobao.kelude.integrate.worker;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.integrate.util.DataExtractor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 数据修正任务
 */
public abstract class DataRevisionWorker implements DataExtractor, Callable<Result<Boolean>> {

    private static final Logger logger    = LoggerFactory.getLogger(DataRevisionWorker.class);

    /**
     * Milliseconds to sleep between pages.
     */
    private int                 latency   = 100;

    /**
     * Size of the fixed pool that is created anew for each page; it defaults to the processor
     * count.
     */
    private int                 workerNum = Runtime.getRuntime().availableProcessors();

    /**
     * Passed unchanged to fetchTotalCount and batchFetchData; it stays null unless set.
     */
    private String              tableName = null;

    /**
     * A 1-based first page. Earlier pages are skipped because the first offset becomes pageSize *
     * (startPage - 1).
     */
    private int                 startPage = 1;

    /**
     * Rows per page and the divisor for the page count. No setter is shown, so it stays 100.
     */
    private int                 pageSize  = 100;

    public DataRevisionWorker() {
    }

    public DataRevisionWorker(String tableName) {
        this.tableName = tableName;
    }

    /**
     * 同步数据修正，调用方会等待修正工作结束
     */
    public final Result<Boolean> revise() {
        return call();
    }

    /**
     * 异步数据修正
     * 
     * @return
     */
    public final Future<Result<Boolean>> asyncRevise() {
        // Each call makes a fresh single-thread executor. Calling shutdown right after submit
        // still lets the queued task run, and the thread ends once the task finishes.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Future<Result<Boolean>> future = executor.submit(this);
        executor.shutdown();
        return future;
    }

    @Override
    public Result<Boolean> call() {
        // On success this is returned without any result value set; only the failure paths set the
        // result to false.
        Result<Boolean> revisionResult = new Result<Boolean>();

        // 统计待修正的数量
        Result<Integer> countResult = fetchTotalCount(tableName);
        // A missing count is treated the same as a failed count.
        if (!countResult.isSuccess() || countResult.getResult() == null) {
            return failureResult("fail to get count, message=" + countResult.getMessage());
        }

        // 循环条件中先自增，因此从起始页的前一页开始计数
        int page = startPage - 1;
        // Ceiling division: 250 rows with pageSize 100 gives (250 + 99) / 100 = 3 pages. Zero rows
        // gives 0 pages, and the loop never runs.
        int totalPage = (countResult.getResult() + pageSize - 1) / pageSize;
        // With startPage 1 and 3 pages, page is 1, 2 and 3 inside the body, giving offsets 0, 100
        // and 200.
        while ((page++) < totalPage) {
            logger.info("begin to revise data, " + page + "/" + totalPage);
            int limit = pageSize;
            int offset = pageSize * (page - 1);

            // 获取待修正的数据
            Result<List<Map<String, Object>>> dataResult = fetchData(tableName, limit, offset);
            // A fetch failure ends the whole run at this page.
            if (!dataResult.isSuccess() || dataResult.getResult() == null) {
                return failureResult("fetch data fail, message=" + dataResult.getMessage());
            }

            // 修正数据
            List<Map<String, Object>> dataMaps = dataResult.getResult();
            List<Future<Result<Void>>> futures = doRevise(dataMaps);
            logger.info("begin to collect data");
            // collectResult blocks on every future, so the next page is not fetched until all rows
            // of this page have finished.
            collectResult(dataMaps, futures);

            sleep();
        }
        logger.info("finish data revise");
        return revisionResult;
    }

    /**
     * 获取待修正的数据
     * 
     * @param tableName
     * @param limit
     * @param offset
     * @return
     */
    private Result<List<Map<String, Object>>> fetchData(String tableName, Integer limit, Integer offset) {
        // Any exception from batchFetchData becomes a failed Result, so call sees it through
        // isSuccess instead of a throw.
        try {
            return batchFetchData(tableName, limit, offset);
        } catch (Exception e) {
            logger.warn("fetch data exception", e);
            return new Result<List<Map<String, Object>>>("fetch data fail");
        }
    }

    /**
     * Submits one task per non-null map to a new pool. The pool is shut down right away so its
     * threads end once the submitted tasks finish.
     */
    private List<Future<Result<Void>>> doRevise(List<Map<String, Object>> dataMaps) {
        ExecutorService pool = Executors.newFixedThreadPool(workerNum);
        List<Future<Result<Void>>> futures = new ArrayList<Future<Result<Void>>>();
        Iterator<Map<String, Object>> it = dataMaps.iterator();
        while (it.hasNext()) {
            final Map<String, Object> dataMap = it.next();
            if (dataMap == null) {
                // Null maps are removed from the caller's list itself. This keeps list positions
                // matching the futures list, which collectResult pairs by index.
                it.remove();
                continue;
            }

            futures.add(pool.submit(new Callable<Result<Void>>() {

                @Override
                public Result<Void> call() throws Exception {
                    return doRevise(dataMap);
                }
            }));
        }
        pool.shutdown();
        return futures;
    }

    /**
     * Pairs maps and futures by index; future.get waits for each task in turn. A task that throws
     * is logged as a warning and does not stop collection of the remaining tasks.
     */
    private void collectResult(List<Map<String, Object>> maps, List<Future<Result<Void>>> futures) {
        for (int i = 0; i < futures.size(); i++) {
            String dataId = extractId(maps.get(i));
            Future<Result<Void>> future = futures.get(i);
            try {
                Result<Void> reviseResult = future.get();
                logger.info("revise data " + dataId + " success:" + reviseResult.isSuccess() + ", message="
                                + reviseResult.getMessage());
            } catch (Exception e) {
                logger.warn("revise data " + dataId + " exception, ", e);
            }
        }
    }

    /**
     * 从数据中获取数据标识
     * 
     * @param dataMap
     * @return
     */
    protected abstract String extractId(Map<String, Object> dataMap);

    /**
     * 修正数据
     * 
     * @param dataMap
     * @return
     */
    protected abstract Result<Void> doRevise(Map<String, Object> dataMap);

    private void sleep() {
        try {
            Thread.sleep(latency);
        } catch (InterruptedException e) {
        }
    }

    /**
     * Builds a result set to false, with the message added as a failure message.
     */
    private Result<Boolean> failureResult(String message) {
        Result<Boolean> failureResult = new Result<Boolean>();
        failureResult.setResult(false);
        failureResult.addFailureMessage(message);
        return failureResult;
    }

    /**
     * @return the workerNum
     */
    public int getWorkerNum() {
        return workerNum;
    }

    /**
     * @param workerNum the workerNum to set
     */
    public void setWorkerNum(int workerNum) {
        // Not validated. newFixedThreadPool rejects values below 1 when the next page is revised.
        this.workerNum = workerNum;
    }

    /**
     * @return the tableName
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * @param tableName the tableName to set
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * @return the startPage
     */
    public int getStartPage() {
        return startPage;
    }

    /**
     * @param startPage the startPage to set
     */
    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }
}
