/*
 * Serializable holder for one appKey string, which plain accessors set and read.
 */
package com.taobao.kelude.common;

import java.io.Serializable;

public class ClientApp implements Serializable {

    private static final long serialVersionUID = -7305230877809276052L;

    private String appKey;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

}
