/* Stand-in for the Aliyun OSS client (com.aliyun.oss.model.OSSObject): a stored object and its content stream. Written from this project's call sites. */
package com.aliyun.oss.model;

import java.io.InputStream;

public class OSSObject {

    private final String bucketName;

    private final String key;

    private final InputStream objectContent;

    public OSSObject(String bucketName, String key, InputStream objectContent) {
        this.bucketName = bucketName;
        this.key = key;
        this.objectContent = objectContent;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    /** The content; the caller closes it. */
    public InputStream getObjectContent() {
        return objectContent;
    }
}
