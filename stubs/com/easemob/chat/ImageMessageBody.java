// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had), kept in memory: an image message's content.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {
    public ImageMessageBody(File file) {
        super(file);
    }

    public String getThumbnailUrl() {
        return getRemoteUrl();
    }
}
