// Stand-in for the Aliyun OSS v1 SDK (the served SDK has another API): a bucket, by name.
package com.alibaba.sdk.android.oss.storage;

public class OSSBucket {
    final String name;

    public OSSBucket(String name) {
        this.name = name;
    }
}
