// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had), kept in memory: the content of a message carrying a file. The file stays local (there is no file
// server), so the remote URL is the local file's URI and a download finishes at once.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {
    final String localUrl;

    FileMessageBody(File file) {
        localUrl = file.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return new File(localUrl).toURI().toString();
    }

    public void setDownloadCallback(EMCallBack callback) {
        if (callback != null) callback.onSuccess();
    }
}
