/*
 * Queues objects in memory and, only when cloudEnv is "corp", drains them on four worker threads.
 * enqueue is the producer side, fed by IntegrateClient.asyncIntegrate; each worker checks
 * needToBeIntegrated, runs integrateDump and records the outcome through the owning client's log.
 * The setters must run before initialize, which reads cloudEnv.
 */
package com.taobao.kelude.integrate.client;

import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.integrate.util.IntegrateDataProcessor;
import com.taobao.kelude.issue.service.IntegrateLogService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.commons.lang.StringUtils;

/**
 * 搜集器
 * 
 * @param <T>
 */
@SuppressWarnings("unchecked")
public class IntegrateDumper<T> {

    public void setCloudEnv(String cloudEnv) {
        this.cloudEnv = cloudEnv;
    }

    // IntegrateLog DAO

    public IntegrateLogService getIntegrateLogService() {
        return integrateLogService;
    }

    public void setIntegrateLogService(IntegrateLogService integrateLogService) {
        this.integrateLogService = integrateLogService;
    }

    private IntegrateClient<T>         integrateClient;
    private      IntegrateDataProcessor<T> integrateDataProcessor;
    private IntegrateLogService integrateLogService;

    public IntegrateDataProcessor<T> getIntegrateDataProcessor() {
        return integrateDataProcessor;
    }

    public void setIntegrateDataProcessor(IntegrateDataProcessor<T> integrateDataProcessor) {
        this.integrateDataProcessor = integrateDataProcessor;
    }

    public IntegrateClient<T> getIntegrateClient() {
        return integrateClient;
    }

    public void setIntegrateClient(IntegrateClient<T> integrateClient) {
        this.integrateClient = integrateClient;
    }

    /**
     * The queue is bounded at maxSyncTask, so at most 1024 objects wait at once.
     */
    private final int    maxSyncTask      = 1024;              // 最大任务数量.
    private final int    dumpWorkerNumber = 4;                 // 工作线程数
    private LinkedBlockingQueue<T> integrateQueue = new LinkedBlockingQueue<T>(maxSyncTask);
    private String cloudEnv;

    public void initialize() throws Exception {

        // With any other cloudEnv no worker starts and enqueue refuses every object, so the queue
        // stays empty.
        if (StringUtils.equals(cloudEnv, "corp")) {
            // 集团工作线程.
            ExecutorService threadPool = Executors.newFixedThreadPool(dumpWorkerNumber);
            Runnable r = new Runnable() {
                public void run() {
                    // Each worker loops forever, blocking on take while the queue is empty; one
                    // Runnable instance is shared by all four threads and holds no fields of its
                    // own.
                    while (true) {
                        try {
                            T obj = integrateQueue.take();
                            // Objects the processor rejects are dropped without any log row.
                            if (integrateDataProcessor.needToBeIntegrated(obj)) {
                                Result<T> result = integrateDataProcessor.integrateDump(obj);

                                if (result.isSuccess()) {
                                    // On success the processed result is logged with the result's
                                    // message passed as the message id and no exception, giving
                                    // status 1; on failure the original object is logged with the
                                    // message as the exception, giving status 0.
                                    integrateClient.log(result.getResult(), result.getMessage(), null);
                                } else {
                                    integrateClient.log(obj, null, result.getMessage());
                                }
                            }
                        } catch (Exception e) {
                            // Printing and continuing keeps the worker alive after one object
                            // fails.
                            ExceptionLog.printStackTrace(e);
                        }
                    }
                }
            };
            for (int i = 0; i < dumpWorkerNumber; i++) {
                threadPool.execute(r);
            }
            // shutdown only stops new submissions; the four already-running loops keep their
            // threads busy.
            threadPool.shutdown();
        }
    }

    public Boolean enqueue(T obj) {
        // 需要进行集成数据的判断
        if (!StringUtils.equals(cloudEnv, "corp")) {
            // 平安云环境，不作处理
            return false;
        }

        if (obj == null) {
            // 对象为空，返回FALSE
            return false;
        }

        try {
            // add throws IllegalStateException once the queue holds 1024 items, which becomes
            // false instead of blocking the caller.
            integrateQueue.add(obj);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
