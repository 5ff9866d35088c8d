/* Stand-in for the Aliyun OSS client (com.aliyun.oss.OSSException): an error answered by the storage (no such bucket, no such key). Written from this project's call sites. */
package com.aliyun.oss;

public class OSSException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public OSSException(String errorCode, String message) {
        super(errorCode + ": " + message);
        this.errorCode = errorCode;
    }

    /** "NoSuchBucket" or "NoSuchKey". */
    public String getErrorCode() {
        return errorCode;
    }
}
