// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had), kept in memory: the outcome of a login, a send or a download.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
