/* Stand-in for the Aliyun OSS client (com.aliyun.oss.model.BucketInfo). Written from this project's call sites. */
package com.aliyun.oss.model;

public class BucketInfo {

    private final Bucket bucket;

    public BucketInfo(Bucket bucket) {
        this.bucket = bucket;
    }

    public Bucket getBucket() {
        return bucket;
    }
}
