/*
 * Unchecked exception that carries only a message, with no cause constructor.
 */
package com.taobao.kelude.common.exception;

/**
 * 未知的运行时异常
 */
public class UnknownException extends RuntimeException {

    private static final long serialVersionUID = 2405412985146498352L;

    public UnknownException(String message) {
        super(message);
    }
}
