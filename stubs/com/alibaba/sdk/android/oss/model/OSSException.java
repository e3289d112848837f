// Stand-in for the Aliyun OSS v1 SDK (the served SDK has another API): a failed upload.
package com.alibaba.sdk.android.oss.model;

public class OSSException extends Exception {
    public OSSException(String message, Throwable cause) {
        super(message, cause);
    }
}
