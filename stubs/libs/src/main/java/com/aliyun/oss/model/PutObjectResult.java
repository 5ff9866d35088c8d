/* Stand-in for the Aliyun OSS client (com.aliyun.oss.model.PutObjectResult). Written from this project's call sites. */
package com.aliyun.oss.model;

public class PutObjectResult {

    private final String eTag;

    public PutObjectResult(String eTag) {
        this.eTag = eTag;
    }

    /** Upper-case hex MD5 of the stored content. */
    public String getETag() {
        return eTag;
    }
}
