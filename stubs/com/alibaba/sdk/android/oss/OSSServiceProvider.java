// Stand-in for the Aliyun OSS v1 SDK (the served SDK has another API): hands out the service.
package com.alibaba.sdk.android.oss;

public class OSSServiceProvider {
    private static final OSSService service = new OSSService();

    public static OSSService getService() {
        return service;
    }
}
