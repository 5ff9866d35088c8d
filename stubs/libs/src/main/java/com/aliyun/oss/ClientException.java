/* Stand-in for the Aliyun OSS client (com.aliyun.oss.ClientException): a failure on the client side (here: local file I/O). Written from this project's call sites. */
package com.aliyun.oss;

public class ClientException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
