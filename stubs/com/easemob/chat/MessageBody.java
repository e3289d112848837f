// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had), kept in memory: the content of a message.
package com.easemob.chat;

public abstract class MessageBody {
}
