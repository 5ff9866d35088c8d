/*
 * Unchecked exception that SearchBuilder throws when a date or other value in a clause can't be
 * processed, keeping the underlying exception as its cause.
 */
package com.taobao.kelude.aps.opensearch;

/**
 * 检索异常，构造检索子句出错时抛出
 */
public class OpenSearchException extends RuntimeException {

    private static final long serialVersionUID = 2149060504930577104L;

    public OpenSearchException() {
        super();
    }

    public OpenSearchException(String message, Throwable cause) {
        super(message, cause);
    }

    public OpenSearchException(String message) {
        super(message);
    }

    public OpenSearchException(Throwable cause) {
        super(cause);
    }

}
