// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had), kept in memory: a text message's content.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
