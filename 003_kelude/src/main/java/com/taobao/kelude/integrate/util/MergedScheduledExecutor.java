/*
 * Debounces tasks per key on a scheduled pool of daemon threads. The first submission for a key
 * schedules a single run after the latency. Later submissions before that run only replace the
 * stored task, and the run executes whichever task is stored last.
 */
package com.taobao.kelude.integrate.util;

import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 合并执行的延时任务执行器：同一个key提交的任务延时latency毫秒执行，
 * 在执行之前同一key再次提交的任务会与之合并（只执行最后提交的任务）
 *
 * @param <K> 任务的key
 */
public class MergedScheduledExecutor<K> {

    private static final Logger logger = LoggerFactory.getLogger(MergedScheduledExecutor.class);

    private final ScheduledExecutorService scheduler;

    /** key -> 等待执行的任务 */
    private final ConcurrentMap<K, Runnable> pendingTasks = new ConcurrentHashMap<K, Runnable>();

    /** 延时，单位毫秒 */
    private volatile long latency = 0L;

    public MergedScheduledExecutor(int corePoolSize) {
        // Daemon threads do not keep the JVM alive; the pool is never shut down here.
        this.scheduler = Executors.newScheduledThreadPool(corePoolSize,
                new ThreadFactoryBuilder().setNameFormat("merged-scheduler-%d").setDaemon(true).build());
    }

    public void setLatency(int latency) {
        this.latency = latency;
    }

    public void submitTask(final K key, Runnable task) {
        // put returns the previous task, so a run is scheduled only when none was pending:
        // submissions at 0, 50 and 80 ms with latency 100 give one run near 100 ms that executes
        // the 80 ms task. A null key or task throws NullPointerException from ConcurrentHashMap.
        if (pendingTasks.put(key, task) == null) {
            scheduler.schedule(new Runnable() {
                @Override
                public void run() {
                    // The task is removed before it runs, so a submission made while it runs
                    // schedules a fresh run.
                    Runnable latest = pendingTasks.remove(key);
                    if (latest == null) {
                        return;
                    }
                    try {
                        latest.run();
                    } catch (Exception e) {
                        logger.error("merged task of " + key + " failed", e);
                    }
                }
            }, latency, TimeUnit.MILLISECONDS);
        }
    }
}
