/*
 * Holds the mode and state of one worker. Both fields are volatile, so a value set by one thread,
 * such as the console's, is visible to the worker thread. The worker and creation time are fixed
 * at construction. The class only stores values and does not enforce any order of state
 * transitions.
 */
package com.taobao.kelude.integrate.util;

import com.taobao.kelude.integrate.worker.IntegrateWorker;

import java.util.Date;

/**
 * 集成过程监视器：记录一个集成工作者（Worker）的运行模式与状态，控制台通过它暂停/恢复Worker
 */
public class IntegrateMonitor {

    /**
     * 运行模式
     */
    public enum Mode {
        /** 自动：Worker一直运行直到结束 */
        AUTO,
        /** 手动：Worker每处理完一批数据就暂停，等待恢复 */
        MANUAL
    }

    /**
     * 运行状态
     */
    public enum State {
        /** 已创建，尚未开始 */
        CREATED,
        /** 已开始 */
        STARTED,
        /** 正在处理一批数据 */
        LAUNCHED,
        /** 已暂停 */
        PAUSED,
        /** 已恢复 */
        RESUMED,
        /** 已完成 */
        FINISHED,
        /** 异常终止 */
        CRASH
    }

    private final IntegrateWorker<?, ?> worker;

    private final Date                  createdAt;

    /**
     * New monitors run automatically until a caller switches them to MANUAL.
     */
    private volatile Mode               mode  = Mode.AUTO;

    private volatile State              state = State.CREATED;

    public IntegrateMonitor(IntegrateWorker<?, ?> worker) {
        this.worker = worker;
        // Stamped once, at construction, not when the worker starts.
        this.createdAt = new Date();
    }

    public IntegrateWorker<?, ?> getWorker() {
        return worker;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        // Any state, or null, is accepted from any current state.
        this.state = state;
    }
}
