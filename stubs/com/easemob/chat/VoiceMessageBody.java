// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had), kept in memory: a voice message's content: the recording and its length in seconds.
package com.easemob.chat;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {
    private final int length;

    public VoiceMessageBody(File file, int length) {
        super(file);
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
