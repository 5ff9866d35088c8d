/*
 * Index entries are checked against their source objects in the background, and mismatches are
 * repaired. Ids reach two bounded queues, one for written objects and one for deleted ones, either
 * through the feeder (offer, offerToDelete) or directly (put). Two worker threads drain the queues
 * without end and share one rate limiter. The dump side compares modification times and fields and
 * calls correct on a mismatch or a missing entry; the delete side calls reDelete while an entry
 * still exists. Subclasses supply fetching, comparison and repair, and setIndexName must come
 * before init, which must come before any offer or put.
 */
package com.taobao.kelude.common.search.corrector;

import com.google.common.util.concurrent.RateLimiter;
import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.logger.SearchLogger;
import com.taobao.kelude.common.util.ContextUtils;
import com.taobao.kelude.common.util.ListUtils;
import com.taobao.kelude.integrate.util.MergedScheduledExecutor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BaseIndexCorrector<T> {
    /**
     * Capacity of each queue; once it is reached, the feeder tasks drop the id and put blocks.
     */
    private static final int   BUFFER_SIZE    = 1000;
    /**
     * Permits per second, with a one-minute warm-up, shared by both verifiers.
     */
    private static final int   RATE_LIMIT     = 20;
    private static final int   VERIFY_LATENCY = 5000;

    private String             indexName;
    private MergedScheduledExecutor<Integer> feeder;
    private ThreadPoolExecutor executor;
    private RateLimiter        rateLimiter;
    private LinkedBlockingQueue<Integer> dumpBuffer;
    private LinkedBlockingQueue<Integer> deleteBuffer;

    /**
     * The two verifiers occupy the pool's two threads for good; shutdown only refuses new tasks,
     * so they keep running.
     */
    public void init() {
        ThreadFactory threadFactory = new ThreadFactoryBuilder().setNameFormat(indexName + "-corrector").build();
        feeder = new MergedScheduledExecutor<Integer>(1);
        feeder.setLatency(VERIFY_LATENCY);
        executor = new ThreadPoolExecutor(2, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory);
        dumpBuffer = new LinkedBlockingQueue(BUFFER_SIZE);
        deleteBuffer = new LinkedBlockingQueue(BUFFER_SIZE);
        rateLimiter = RateLimiter.create(RATE_LIMIT, 1, TimeUnit.MINUTES);
        executor.submit(new DumpVerifier());
        executor.submit(new DeleteVerifier());
        executor.shutdown();
    }

    /**
     * Null ids are ignored. If the dump queue is full when the feeder runs the task, the id is
     * logged and dropped instead of waiting.
     */
    public void offer(final Integer id) {
        if (id != null) {
            feeder.submitTask(id, new Runnable() {
                @Override
                public void run() {
                    if (!dumpBuffer.offer(id)) {
                        SearchLogger.printErrorLog("OTHER", indexName, "corrector buffer is full");
                    }
                }
            });
        }
    }

    /**
     * Bypasses the feeder and blocks while the queue is full. An interrupt drops the id after
     * logging, and a null id makes LinkedBlockingQueue.put throw NullPointerException.
     */
    public void put(final Integer id) {
        try {
            dumpBuffer.put(id);
        } catch (InterruptedException e) {
            SearchLogger.printErrorLog("OTHER", indexName, "interrupted");
        }
    }

    /**
     * Works like offer but fills the delete queue.
     */
    public void offerToDelete(final Integer id) {
        if (id != null) {
            feeder.submitTask(id, new Runnable() {
                @Override
                public void run() {
                    if (!deleteBuffer.offer(id)) {
                        SearchLogger.printErrorLog("OTHER", indexName, "corrector buffer is full");
                    }
                }
            });
        }
    }

    /**
     * Waits for a permit before each id, so ids wait in the queue instead of being skipped. If the
     * source is missing, the id is logged and skipped. If the index entry is missing, correct
     * runs. If the index is newer than the source, the id is logged as a skip. Otherwise the
     * subclass verify compares fields, and any IndexDataVerifyException, including a gmtModified
     * mismatch, triggers correct. Interrupts and runtime errors are logged, and the loop moves to
     * the next id.
     */
    private class DumpVerifier implements Runnable {

        @Override
        public final void run() {
            while (true) {
                try {
                    Integer id = dumpBuffer.take();
                    rateLimiter.acquire();
                    long start = System.currentTimeMillis();

                    Result<T> expectedResult = fetchRealObject(id);
                    if (expectedResult.getResult() == null) {
                        SearchLogger.printErrorLog("OTHER", indexName,
                                "expected null, id=" + id + ", message=" + expectedResult.getMessage());
                        continue;
                    }
                    Result<T> indexResult = fetchIndexObject(id);
                    if (indexResult.getResult() == null) {
                        SearchLogger.printErrorLog("VERIFY", indexName, "id=" + id + ", index not exists");
                        doCorrect(id);
                        continue;
                    }

                    T expected = expectedResult.getResult();
                    T actual = indexResult.getResult();
                    try {
                        Date expectedGmtModified = getExpectedGmtModified(expected);
                        Date actualGmtModified = getActualGmtModified(actual);
                        if (verifyGmtModified(expectedGmtModified, actualGmtModified)) {
                            BaseIndexCorrector.this.verify(expected, actual);
                            SearchLogger.printLog("VERIFY", indexName, "OK", (System.currentTimeMillis() - start), 0,
                                    null, "id=" + id);
                            continue;
                        } else {
                            SearchLogger.printLog("VERIFY", indexName, "OK", (System.currentTimeMillis() - start), 0,
                                    null, "id=" + id + ", skip");
                        }
                    } catch (IndexDataVerifyException e) {
                        SearchLogger.printErrorLog("VERIFY", indexName, "id=" + id + ", " + e);
                        doCorrect(id);
                    }

                } catch (InterruptedException e) {
                    SearchLogger.printErrorLog("OTHER", indexName, "InterruptedException");
                } catch (RuntimeException e) {
                    SearchLogger.printErrorLog("OTHER", indexName, "dump verify error, " + e);
                }
            }
        }

    }

    /**
     * Unlike DumpVerifier, it does not wait for a permit: when tryAcquire fails, the id is logged
     * and dropped. An id still found in the index is deleted again and the outcome logged; a
     * missing one is logged as verified.
     */
    private class DeleteVerifier implements Runnable {

        @Override
        public final void run() {
            while (true) {
                try {
                    Integer id = deleteBuffer.take();
                    if (rateLimiter.tryAcquire()) {

                        Result<T> indexResult = fetchIndexObject(id);
                        if (indexResult.getResult() != null) {
                            SearchLogger.printErrorLog("VERIFY", indexName, "id=" + id + ", not deleted");
                            boolean success = reDelete(id).isSuccess();
                            String status = success ? "OK" : "FAIL";
                            SearchLogger.printLog("CORRECT", indexName, status, "reDelete index, id=" + id);
                        } else {
                            SearchLogger.printLog("VERIFY", indexName, "OK", "id=" + id + ", method=remove");
                        }
                    } else {
                        SearchLogger.printErrorLog("OTHER", indexName, "over rate limit, " + ContextUtils.getIpAddr());
                    }

                } catch (InterruptedException e) {
                    SearchLogger.printErrorLog("OTHER", indexName, "InterruptedException");
                } catch (RuntimeException e) {
                    SearchLogger.printErrorLog("OTHER", indexName, "delete verify error, " + e);
                }
            }
        }
    }

    /**
     * Returns false, which skips the field checks, only when both dates exist and the index date
     * is later; both null returns true. In every other case the Object overload must find the
     * dates equal or it throws. For example, source 10:00 with index 10:05 gives false, index
     * 09:55 throws, and one null side throws.
     */
    protected boolean verifyGmtModified(Date expected, Date actual) throws IndexDataVerifyException {
        if (actual == null && expected == null) {
            return true;
        } else if (actual != null && expected != null) {
            if (actual.after(expected)) {
                return false;
            }
        }
        verify("gmtModified", expected, actual);
        return true;
    }

    /**
     * Whitespace is stripped from both sides first, so "a b" matches "ab". A null and a non-null
     * value never match, so null does not match "".
     */
    protected void verify(String field, String expected, String actual) throws IndexDataVerifyException {
        if (expected == null && actual == null) {
            return;
        }
        if (expected != null) {
            expected = expected.replaceAll("\\s", "");
        }
        if (actual != null) {
            actual = actual.replaceAll("\\s", "");
        }
        if (expected != null && !expected.equals(actual)) {
            throw new IndexDataVerifyException(field, expected, actual);
        }
        if (actual != null && !actual.equals(expected)) {
            throw new IndexDataVerifyException(field, expected, actual);
        }
    }

    /**
     * equals is checked from both sides, and exactly one null side throws.
     */
    protected void verify(String field, Object expected, Object actual) throws IndexDataVerifyException {
        if (expected == null && actual == null) {
            return;
        }
        if (expected != null && !expected.equals(actual)) {
            throw new IndexDataVerifyException(field, expected, actual);
        }
        if (actual != null && !actual.equals(expected)) {
            throw new IndexDataVerifyException(field, expected, actual);
        }
    }

    /**
     * Two blank lists pass. Two non-blank lists pass when their sizes are equal and actual
     * contains every expected item, so order is ignored and [1, 2] matches [2, 1]. One blank side
     * throws.
     */
    protected void verify(String field, List<Integer> expected, List<Integer> actual) throws IndexDataVerifyException {
        if (ListUtils.isBlank(expected) && ListUtils.isBlank(actual)) {
            return;
        }
        if (ListUtils.isNotBlank(expected) && ListUtils.isNotBlank(actual)) {
            if (actual.containsAll(expected) && actual.size() == expected.size()) {
                return;
            }
        }
        throw new IndexDataVerifyException(field, expected, actual);
    }

    private void doCorrect(Integer id) {
        correct(id);
        SearchLogger.printLog("CORRECT", indexName, "OK", "id=" + id);
    }

    /**
     * A null result means the source has no such object, and the dump verifier logs the id and
     * skips it.
     */
    protected abstract Result<T> fetchRealObject(Integer id);

    /**
     * A null result means the index lacks the entry, which triggers correct for the dump queue and
     * confirms the deletion for the delete queue.
     */
    protected abstract Result<T> fetchIndexObject(Integer id);

    /**
     * Throws IndexDataVerifyException on any field mismatch, which makes the dump verifier call
     * correct.
     */
    protected abstract void verify(T expected, T actual) throws IndexDataVerifyException;

    protected abstract Result<Void> correct(Integer id);

    protected abstract Result<Void> reDelete(Integer id);

    protected abstract Date getExpectedGmtModified(T obj);

    protected abstract Date getActualGmtModified(T obj);

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexName() {
        return indexName;
    }
}
