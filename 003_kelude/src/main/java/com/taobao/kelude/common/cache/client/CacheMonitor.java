/*
 * Watches the health of the key-value store and decides whether it should be degraded.
 * KVStoreManager calls the static monitor method after each store call, which adds the elapsed
 * milliseconds, or -1 on failure, to a shared counter list. Every scheduled run drains that list.
 * When the store is not degraded, the run turns the entries into a success rate and an average
 * latency and picks OK, WARN or ERROR. When it is degraded, the run performs a live set-then-get
 * test and reports OK only above a score of 90. The result is saved in a MiddlewareMonitor record
 * for this machine's IP, and the degraded flag of LoadingKVCache is set from it.
 */
package com.taobao.kelude.common.cache.client;

import com.alibaba.ak.base.common.Result;
import com.alibaba.ak.base.model.MiddlewareMonitor;
import com.alibaba.ak.base.service.MiddlewareMonitorService;
import com.alibaba.fastjson.JSONObject;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.util.ContextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志格式：
 * 状态级别 <code>CACHE_ERROR</code>-单个调用失败；<code>CACHE_SUMMARY</code>-成功率rt监控。
 */
public class CacheMonitor implements Runnable {

    private static final Logger logger = LoggerFactory.getLogger(CacheMonitor.class);

    private static final String MIDDLEWARE_KEY = "k3_kvstore";

    /**
     * This latency limit, in milliseconds, is used both for the WARN status in run and for the
     * slow-call warning logged by the static monitor method.
     */
    private static final int WRAN_TIMEOUT = 200;

    private static final String LOG_CACHE_SUMMARY = "CACHE_SUMMARY";
    private static final String LOG_CACHE_ERROR = "CACHE_ERROR";
    private static final String LOG_CACHE_OTHER = "CACHE_OTHER";

    /**
     * This is the same synchronized list that KVStoreManager appends to, so store threads and this
     * monitor share it.
     */
    private List<Long>          counter;

    private KVStoreManager      kvStoreManager;

    private MiddlewareMonitorService middlewareMonitorService;

    public CacheMonitor(KVStoreManager kvStoreManager) {
        this.kvStoreManager = kvStoreManager;
        this.counter = kvStoreManager.getCounter();
        this.middlewareMonitorService = kvStoreManager.getMiddlewareMonitorService();
    }

    @Override
    public void run() {
        try {
            // The run copies the list and then clears it, so each run measures only the calls made
            // since the previous run.
            List<Long> data = new ArrayList<>(counter);
            counter.clear();

            String status = null;
            boolean needDegrade = false;
            JSONObject other = new JSONObject();
            if (LoadingKVCache.isDegraded()) {
                // The live test runs on its own single-thread executor. testFuture.get blocks this
                // run, without a timeout, until all 50 round trips finish.
                ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>());
                Future<Integer> testFuture = executor.submit(new CacheTester());
                executor.shutdown();
                Integer testResult = testFuture.get();
                other.put("testResult", testResult);
                // Each passing round trip is worth 2 points, so at least 46 of 50 must pass: 46
                // gives 92, while 45 gives exactly 90 and counts as ERROR.
                if (testResult > 90) {
                    status = "OK";
                    needDegrade = false;
                    logger.info(LOG_CACHE_OTHER + ", cache need upgrade, test result: " + testResult);
                } else {
                    status = "ERROR";
                    needDegrade = true;
                    logger.warn(LOG_CACHE_OTHER + ", cache need degrade, test result:" + testResult);
                }
            } else {
                Long sum = 0L;
                Long success = 0L;
                // An entry of -1 counts as a failure. Every other entry counts as a success, and
                // its milliseconds go into sum.
                for (Long count : data) {
                    if (count != -1L) {
                        sum += count;
                        success++;
                    }
                }
                // With data [10, 30, -1, 20]: success is 3, sum is 60, rate is 3/4*100 = 75.0 and
                // rt is 20.0, so the status is WARN. An empty list gives 0/0 = NaN, and so does an
                // rt with zero successes.
                double rate = round((double) success / data.size() * 100);
                double rt = round((double) sum / success);

                String format = LOG_CACHE_SUMMARY + ", status: %s, success rate: %s %%, rt: %s";
                // Only a success rate under 50% asks for degrading. Any comparison with NaN is
                // false, so a run with no calls falls through to the OK branch.
                if (rate < 50) {
                    status = "ERROR";
                    needDegrade = true;
                    String message = String.format(format, status, rate, rt);
                    logger.error(message);
                } else if (rate < 90 || rt > WRAN_TIMEOUT) {
                    status = "WARN";
                    String message = String.format(format, status, rate, rt);
                    logger.warn(message);
                } else {
                    // Both branches log OK. The NaN branch covers a minute with no recorded calls,
                    // where rate and rt both print as NaN.
                    if (Double.isNaN(rate)) {
                        status = "OK";
                        logger.info(String.format(format, status, rate, rt));
                    } else {
                        status = "OK";
                        logger.info(String.format(format, status, rate, rt));
                    }
                }
                other.put("total", data.size());
                other.put("sucessRate", rate);
                other.put("rt", rt);
                other.put("status", status);
            }

            monitor(status, needDegrade, other);
        } catch (Exception e) {
        	ExceptionLog.printStackTrace("keludeweb_common", e, "cache monitor");
        }
    }

    /**
     * Rounds to three decimals through formatting, so 66.66666 becomes 66.667. NaN and infinite
     * values are returned unchanged.
     */
    private double round(double num) {
        if (Double.isInfinite(num) || Double.isNaN(num)) {
            return num;
        }
        return Double.parseDouble(String.format("%.3f", num));
    }

    /**
     * Loads this machine's record by middleware key and IP. If there is none, it creates one in
     * AUTO mode that starts with the computed degraded flag.
     */
    private void monitor(String status, boolean degraded, JSONObject other) throws InterruptedException, ExecutionException {

        String ip = ContextUtils.getIpAddr();
        MiddlewareMonitor monitor = middlewareMonitorService.getMonitor(MIDDLEWARE_KEY, ip).getResult();
        if (monitor == null) {
            monitor = new MiddlewareMonitor();
            monitor.setMiddlewareKey(MIDDLEWARE_KEY);
            monitor.setMachineIp(ip);
            monitor.setMode("AUTO");
            monitor.setIsDegraded(degraded);
        }
        monitor.setStatus(status);
        monitor.setOther(other.toJSONString());

        // In AUTO mode the computed decision is written to both the record and LoadingKVCache. In
        // any other mode the flag stored in the record is applied instead, so a setting made by
        // hand overrides what this run measured.
        if ("AUTO".equals(monitor.getMode())) {
            monitor.setIsDegraded(degraded);
            LoadingKVCache.setDegraded(degraded);
        } else {
        	LoadingKVCache.setDegraded(monitor.getIsDegraded());
        }

        Result<MiddlewareMonitor> res = middlewareMonitorService.save(monitor);

        // A failed save is only logged. A null response is ignored.
        if (res != null && !res.isSuccess()) {
            logger.error("write monitor fail, " + res.getMessage());
        }
    }

    /**
     * Called after every store operation. A cost of -1 marks a failure and is logged as an error,
     * while costs over 200 ms are logged as warnings. Every cost, including -1, is appended so
     * that the next run counts it.
     */
    public static void monitor(List<Long> counter, String key, long cost, String other) {
        if (cost == -1) {
            logger.error(LOG_CACHE_ERROR + ", get " + key + " error. " + other);
        }
        if (cost > WRAN_TIMEOUT) {
            logger.warn(LOG_CACHE_OTHER + ", get " + key + " use " + cost + " ms, " + other);
        }
        counter.add(cost);

    }

    /**
     * Scores the store from 0 to 100. It runs 50 tasks on 10 threads, and each task writes a value
     * with a 300-second expiry and reads it back.
     */
    private class CacheTester implements Callable<Integer> {
        private AtomicInteger success         = new AtomicInteger(0);

        private static final int TEST_WORKER = 10;
        private static final int TEST_COUNT  = 50;

        @Override
        public Integer call() throws Exception {
            ExecutorService executer = new ThreadPoolExecutor(TEST_WORKER, TEST_WORKER, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
            int count = 0;
            List<Callable<Object>> tasks = new ArrayList<>();
            while (count++ < TEST_COUNT) {
                tasks.add(Executors.callable(new Runnable() {
                    @Override
                    public void run() {
                        // The key and the value are the same string, so a read passes only when it
                        // returns exactly what that task wrote.
                        String data = "test" + String.valueOf(System.currentTimeMillis());
                        boolean set = kvStoreManager.set(data, data, 300);
                        Object ret = kvStoreManager.get(data);
                        boolean get = ret != null && ret.equals(data);
                        if (set && get) {
                            success.incrementAndGet();
                        }
                    }
                }));
            }
            // invokeAll blocks until every task has finished, so the success count is complete
            // before the score is computed.
            executer.invokeAll(tasks);
            executer.shutdown();
            // 100 / TEST_COUNT is integer division, which gives 2, so 50 successes score 100.
            return success.intValue() * (100 / TEST_COUNT);
        }
    }
}
