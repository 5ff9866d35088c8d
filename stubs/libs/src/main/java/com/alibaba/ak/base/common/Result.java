/* Stand-in for the AK platform library (com.alibaba.ak.base.common.Result): the answer envelope of AK services. Written from this project's call sites. */
package com.alibaba.ak.base.common;

import java.io.Serializable;

public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;

    private String message;

    private T result;

    public Result() {
    }

    /** A successful result carrying the given value. */
    public Result(T result) {
        this.success = true;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
