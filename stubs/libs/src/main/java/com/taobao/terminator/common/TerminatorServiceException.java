/* Stand-in for the TSearch (terminator) client library: the failure of an index call. Written from this project's call sites. */
package com.taobao.terminator.common;

public class TerminatorServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public TerminatorServiceException(String message) {
        super(message);
    }

    public TerminatorServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
