/* Stand-in for the Aliyun OSS client (com.aliyun.oss.ClientConfiguration): connection settings; the local-folder OSSClient keeps them but has no connections to tune. Written from this project's call sites. */
package com.aliyun.oss;

public class ClientConfiguration {

    private int maxConnections;

    private int connectionTimeout;

    private int socketTimeout;

    private int maxErrorRetry;

    public void setMaxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }
}
