/* Stand-in for the AK platform library (com.alibaba.ak.base.model.MiddlewareMonitor): the state of one middleware on one machine. Written from this project's call sites. */
package com.alibaba.ak.base.model;

import java.io.Serializable;

public class MiddlewareMonitor implements Serializable {

    private static final long serialVersionUID = 1L;

    private String middlewareKey;

    private String machineIp;

    private String mode;

    private Boolean isDegraded;

    private String status;

    private String other;

    public String getMiddlewareKey() {
        return middlewareKey;
    }

    public void setMiddlewareKey(String middlewareKey) {
        this.middlewareKey = middlewareKey;
    }

    public String getMachineIp() {
        return machineIp;
    }

    public void setMachineIp(String machineIp) {
        this.machineIp = machineIp;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Boolean getIsDegraded() {
        return isDegraded;
    }

    public void setIsDegraded(Boolean isDegraded) {
        this.isDegraded = isDegraded;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
