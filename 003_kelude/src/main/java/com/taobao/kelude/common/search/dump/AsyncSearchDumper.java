/*
 * Dumps objects to the search client in the background and reports failures. Spring calls
 * afterPropertiesSet after the setters, which starts four dump workers and one notify worker. The
 * search client, data loader and observer must be set by then, because the threads read those
 * fields. Callers hand objects to enqueue, which puts them on a bounded queue. Workers take from
 * that queue and dump each object. Ids of failed dumps go to a failure queue, which the notify
 * worker drains every sixty seconds and sends to the observer as a report.
 */
package com.taobao.kelude.common.search.dump;

import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.search.SearchClient;
import com.taobao.kelude.common.search.dataloader.DataLoader;
import com.taobao.kelude.common.search.notify.DumpObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;

public class AsyncSearchDumper<T> implements InitializingBean {
    private static final Logger logger = LoggerFactory.getLogger(AsyncSearchDumper.class);
    private SearchClient<T> searchClient;
    private DumpObserver dumpObserver;
    private DataLoader<T> dataLoader;

    public SearchClient<T> getSearchClient() {
        return searchClient;
    }

    public void setSearchClient(SearchClient<T> searchClient) {
        this.searchClient = searchClient;
    }

    public DumpObserver getDumpObserver() {
        return dumpObserver;
    }

    public void setDumpObserver(DumpObserver dumpObserver) {
        this.dumpObserver = dumpObserver;
    }

    public DataLoader<T> getDataLoader() {
        return dataLoader;
    }

    public void setDataLoader(DataLoader<T> dataLoader) {
        this.dataLoader = dataLoader;
    }

    // max dump task
    private final int maxDumpTask = 1024;
    // dump worker number
    private final int dumpWorkerNumber = 4;
    // dump queue
    private LinkedBlockingQueue<T> dumpQueue = new LinkedBlockingQueue<T>(maxDumpTask);
    // dump failure objects
    private LinkedBlockingQueue<Integer> dumpFailureQueue = new LinkedBlockingQueue<Integer>();
    // 60 second latency
    private final int NOTIFY_LATENCY = 1000 * 60;

    /**
     * The same Runnable is submitted once per worker, so all four threads share the two queues.
     * Each worker blocks on take until an object arrives.
     */
    public void initialize() {
        // initialize dump worker
        ExecutorService threadpool = Executors.newFixedThreadPool(dumpWorkerNumber);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                logger.info(dataLoader.getDataTypeName() + " dump worker started.");
                // No catch here breaks out of the loop. After an interrupt has been logged and
                // reported, the thread goes back to taking from the queue.
                while (true) {
                    try {
                        T obj = dumpQueue.take();
                        boolean succeed = searchClient.dump(obj);
                        if (!succeed) {
                            logger.error(
                                    "dump " + dataLoader.getDataTypeName() + " " + dataLoader.fetchObjectId(obj) + " failed");
                            // Only the id is kept, so the data loader must be able to reload the
                            // object from it when building the report.
                            dumpFailureQueue.add(dataLoader.fetchObjectId(obj));
                        } else {
                            logger.info("dumping " + dataLoader.getDataTypeName() + " " + dataLoader.fetchObjectId(obj));
                        }
                    } catch (InterruptedException e) {
                        logger.error(dataLoader.getDataTypeName()
                                + " dump worker received interrupt exception, exiting worker thread.");
                        ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, "dump error");
                        if (dumpObserver != null) {
                            String content = dataLoader.getDataTypeName() + " dump thread has been interrupted";
                            dumpObserver.sendNotify("Dumper.Died", content);
                        }
                    } catch (Exception e) {
                        ExceptionLog.printStackTrace(ExceptionLog.BUS_SEARCH, e, "dump error");
                    }
                }
            }
        };
        for (int i = 0; i < dumpWorkerNumber; ++i) {
            threadpool.execute(r);
        }
        // Shutdown only stops new tasks from being accepted; the running worker loops keep going.
        threadpool.shutdown();
    }

    /**
     * 获取失败的文档
     */
    private List<Integer> getDumpFailureObjects() {
        List<Integer> ids = new ArrayList<Integer>();
        try {
            // Copies the current failures, then empties the queue, so each id is reported in one
            // cycle only.
            ids.addAll(dumpFailureQueue);
            dumpFailureQueue.clear();
        } catch (Exception e) {
        }
        return ids;
    }

    /**
     * 初始化notify worker，notify扫描dump执行情况，若有dump失败，则发出通知
     */
    public void initializeNotifyWorker() {
        ExecutorService threadpool = Executors.newFixedThreadPool(1);
        Runnable notify = new Runnable() {
            @Override
            public void run() {
                logger.info(dataLoader.getDataTypeName() + " notify worker started");
                while (true) {
                    try {
                        // The sleep comes first, so the first report can appear no earlier than
                        // sixty seconds after startup.
                        Thread.sleep(NOTIFY_LATENCY);
                        // 如果失败队列不为空，则执行相应措施
                        if (!dumpFailureQueue.isEmpty()) {
                            // The drained ids are passed to the data loader, whose report text
                            // becomes the notification body. The base reflective loader returns
                            // null here.
                            String content = dataLoader.getFailureReport(getDumpFailureObjects());
                            dumpObserver.sendNotify("Dump.Failure", content);
                        }
                    } catch (InterruptedException e) {
                        logger.error(dataLoader.getDataTypeName()
                                + " notify worker received interrupt exception, exiting notify worker.");
                        dumpObserver.sendNotify("Notify.Died",
                                dataLoader.getDataTypeName() + " notify thread has been interrupted");
                    } catch (Exception e) {
                        dumpObserver.sendNotify("Notify.Died", dataLoader.getDataTypeName()
                                + " notify thread has encounterred an unknown exception" + e.getMessage());
                    }
                }
            }
        };
        for (int i = 0; i < 1; ++i) {
            threadpool.execute(notify);
        }
        threadpool.shutdown();
    }

    /**
     * Queues an object for asynchronous dumping.
     * 
     * @param obj the object to dump
     */
    public boolean enqueue(T obj) {
        // Null objects are rejected without touching the queue.
        if (obj == null) return false;
        try {
            // When 1024 objects are already waiting, add throws instead of blocking. The exception
            // is swallowed, so the caller just gets false.
            return this.dumpQueue.add(obj);
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        // Dump workers start first, then the notify worker.
        this.initialize();
        this.initializeNotifyWorker();
    }
}
