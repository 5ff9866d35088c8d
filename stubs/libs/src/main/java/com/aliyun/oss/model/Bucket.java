/* Stand-in for the Aliyun OSS client (com.aliyun.oss.model.Bucket): a bucket, here a sub-folder of the storage folder. Written from this project's call sites. */
package com.aliyun.oss.model;

import java.util.Date;

public class Bucket {

    private final String name;

    private final String location;

    private final Date creationDate;

    public Bucket(String name, String location, Date creationDate) {
        this.name = name;
        this.location = location;
        this.creationDate = creationDate;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "OSSBucket [name=" + name + ", location=" + location + ", creationDate=" + creationDate + "]";
    }
}
