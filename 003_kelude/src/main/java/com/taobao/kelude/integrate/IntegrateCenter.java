/*
 * Runs integration workers on a shared thread pool and tracks each one through its monitor, for
 * progress display and manual control. Workers are autowired and submitted. Their monitors then go
 * into a queue shown on the dashboard and, for async runs, into a map keyed by worker.toString()
 * that console uses to pause, resume or switch mode. A background loop started in init removes
 * finished monitors older than one minute, every 60 seconds. init must run before any other
 * method, since it creates the pool, queue, map and dashboard.
 */
package com.taobao.kelude.integrate;

import com.taobao.kelude.common.EnvConfig;
import com.taobao.kelude.common.Result;
import com.taobao.kelude.common.exception.ExceptionLog;
import com.taobao.kelude.common.util.DateUtils;
import com.taobao.kelude.integrate.util.IntegrateMonitor;
import com.taobao.kelude.integrate.util.IntegrateMonitor.Mode;
import com.taobao.kelude.integrate.util.IntegrateMonitor.State;
import com.taobao.kelude.integrate.worker.IntegrateWorker;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.stereotype.Component;

/**
 * 集成引擎中心，统一管理集成任务
 * 
 */
@Component
public class IntegrateCenter {
    Logger                                           logger = LoggerFactory
                                                                .getLogger(IntegrateCenter.class);

    /** 用于任务异步执行的线程池 */
    private ExecutorService                          executor;
    /** 仪表盘，包含环境，启动时间，集成任务明细等信息 */
    private Map<String, Object>                      dashboard;
    /** 监控列表 */
    private Queue<IntegrateMonitor>                  monitors;
    /** 监控列表，以键值对的形式存储 */
    private Map<String, IntegrateMonitor>            monitorHash;

    @Resource
    private EnvConfig                                envConfig;
    @Resource
    private AutowireCapableBeanFactory beanFactory;

    public Map<String, IntegrateMonitor> getMonitorHash() {
        return monitorHash;
    }

    public Map<String, Object> getDashboard() {
        return dashboard;
    }

    /**
     * 初始化
     */
    @PostConstruct
    public void init() {
        dashboard = new HashMap<String, Object>();
        monitors = new LinkedBlockingQueue<IntegrateMonitor>();
        dashboard.put("env", envConfig.getEnv());
        dashboard.put("startedAt", DateUtils.formatToDateTime(new Date()));
        dashboard.put("monitors", monitors);
        monitorHash = new ConcurrentHashMap<String, IntegrateMonitor>();
        // Two threads per processor, so 4 processors give 8 threads; the cleanup loop below holds
        // one of them for the pool's lifetime.
        executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2);
        logger.info(this.getClass().getSimpleName() + "initialized");
        this.executor.submit(new Runnable() {
            public void run() {
                while (!executor.isShutdown() && !Thread.currentThread().isInterrupted()) {
                    logger.info("integrate worker size:" + monitors.size());
                    Date limitedDate = DateUtils.addMinutes(new Date(), -1);
                    for (Iterator<IntegrateMonitor> it = monitors.iterator(); it.hasNext();) {
                        IntegrateMonitor monitor = it.next();
                        Date createdAt = monitor.getCreatedAt();
                        // Only monitors created over a minute ago and already FINISHED are
                        // dropped, from both the queue and the map.
                        if (createdAt.before(limitedDate)) {
                            State state = monitor.getState();
                            String hash = monitor.getWorker().toString();
                            if (state.equals(State.FINISHED)) {
                                monitorHash.remove(hash);
                                it.remove();
                            }
                        }
                    }
                    // Past 100 entries the whole collection is emptied, whether its monitors are
                    // finished or not.
                    if (monitors.size() > 100) {
                        logger.warn("monitor overflow, clear");
                        monitors.clear();
                    }
                    if (monitorHash.size() > 100) {
                        logger.warn("monitor hash overflow");
                        monitorHash.clear();
                    }
                    try {
                        Thread.sleep(60000);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and ends the loop. After shutdown() alone,
                        // the loop exits at its next check, up to a minute later.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        });
    }

    @PreDestroy
    public void destroy() {
        this.executor.shutdown();
    }

    public <T, P> void asyncIntegrate(IntegrateWorker<T, P> worker) {
        // Autowiring happens before submission so the worker's injected fields are set when it
        // starts.
        beanFactory.autowireBean(worker);
        executor.submit(worker);
        // The monitor is registered after submission, so the worker may already be running before
        // console can find it.
        monitors.add(worker.getMonitor());
        monitorHash.put(worker.toString(), worker.getMonitor());
    }

    public <T, P> Result<Object> integrate(IntegrateWorker<T, P> worker) {
        beanFactory.autowireBean(worker);
        // Blocks the caller until the worker finishes; its monitor goes into the queue but not
        // into the map, so console cannot reach it.
        Future<Result<Object>> future = executor.submit(worker);
        monitors.add(worker.getMonitor());
        Result<Object> res = new Result<Object>();
        try {
            res = future.get();
        } catch (InterruptedException e) {
            // On either failure the caller gets a new Result carrying only a failure message.
            res.addFailureMessage("InterruptedException occurs");
        } catch (ExecutionException e) {
            res.addFailureMessage("ExecutionException occurs");
            ExceptionLog.printStackTrace("keludeweb_common", e, "");
        }
        return res;
    }

    public Object console(String action, String hash) {
        IntegrateMonitor monitor = monitorHash.get(hash);
        Map<String, Object> lastAction = new HashMap<String, Object>();
        if (monitor != null) {
            if ("switchMode".equals(action)) {
                Mode mode = monitor.getMode();
                // switchMode toggles AUTO to MANUAL with state PAUSED, and MANUAL to AUTO with
                // state RESUMED; any other mode is left unchanged.
                if (mode.equals(Mode.AUTO)) {
                    monitor.setMode(Mode.MANUAL);
                    monitor.setState(State.PAUSED);
                } else if (mode.equals(Mode.MANUAL)) {
                    monitor.setMode(Mode.AUTO);
                    monitor.setState(State.RESUMED);
                }
            } else if ("pause".equals(action)) {
                monitor.setState(State.PAUSED);
            } else if ("resume".equals(action)) {
                monitor.setState(State.RESUMED);
            } else {
                lastAction.put("message", "unknown action");
            }
        } else {
            lastAction.put("message", "worker not found");
        }
        // The worker and action are recorded even for unknown actions or missing workers, and the
        // whole shared dashboard is returned.
        lastAction.put("worker", hash);
        lastAction.put("action", action);
        dashboard.put("lastAction", lastAction);
        return dashboard;
    }

}
