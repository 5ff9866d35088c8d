/* Stand-in for the ODPS (MaxCompute) tunnel SDK: the failure of a tunnel operation. Written from this project's call sites. */
package com.aliyun.odps.tunnel;

public class TunnelException extends Exception {

    private static final long serialVersionUID = 1L;

    public TunnelException(String message) {
        super(message);
    }

    public TunnelException(String message, Throwable cause) {
        super(message, cause);
    }
}
