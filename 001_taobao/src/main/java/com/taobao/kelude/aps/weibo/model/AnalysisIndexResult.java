/*
 * Outcome of an analysis-index request: whether a new task was started, the analysis id and index
 * record, plus an error code and message. The object starts out successful, and fail records an
 * error and clears the flag in one step. IndexError supplies standard codes and descriptions to
 * pass into fail.
 */
package com.taobao.kelude.aps.weibo.model;

import com.taobao.kelude.common.BaseModel;

public class AnalysisIndexResult extends BaseModel {
    private static final long serialVersionUID = 796823094398001772L;

    private boolean newTask;
    private Integer analysisId;
    private WeiboAnalysisIndex weiboAnalysisIndex;
    private int errCode;
    private String errorMessage;

    public static enum IndexError {
        /**
         * Codes 101 to 103. fail takes a plain int and String, so callers pass code() and
         * description() rather than the enum itself.
         */
        INVALID_URL(101, "Invalid url"), FAIL_CREATE_INDEX(102, "fail to create analysis index"), OCCURE_EXCEPTION(103,
                "occure exception");

        int errCode;
        String desc;

        IndexError(int errCode, String desc) {
            this.errCode = errCode;
            this.desc = desc;
        }

        public int code() {
            return this.errCode;
        }

        public String description() {
            return this.desc;
        }

    }

    /**
     * Defaults to true, so a result never passed to fail reports success with errCode left at 0
     * and errorMessage null.
     */
    private boolean success = true;

    public void fail(int errCode, String errorMessage) {
        this.errCode = errCode;
        this.errorMessage = errorMessage;
        this.success = false;
    }

    public int getErrCode() {
        return errCode;
    }

    /**
     * Changes the code only; unlike fail, it leaves success and errorMessage as they are.
     */
    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isNewTask() {
        return newTask;
    }

    public void setNewTask(boolean newTask) {
        this.newTask = newTask;
    }

    public Integer getAnalysisId() {
        return analysisId;
    }

    public void setAnalysisId(Integer analysisId) {
        this.analysisId = analysisId;
    }

    public WeiboAnalysisIndex getWeiboAnalysisIndex() {
        return weiboAnalysisIndex;
    }

    public void setWeiboAnalysisIndex(WeiboAnalysisIndex weiboAnalysisIndex) {
        this.weiboAnalysisIndex = weiboAnalysisIndex;
    }

    @Override
    public String toString() {
        return "AnalysisIndexResult [newTask=" + newTask + ", analysisId=" + analysisId + ", weiboAnalysisIndex="
                + weiboAnalysisIndex + ", errCode=" + errCode + ", errorMessage=" + errorMessage + ", success="
                + success + "]";
    }

}
