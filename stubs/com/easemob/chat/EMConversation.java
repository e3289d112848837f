// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had), kept in memory: the messages exchanged with one peer, with the count of unread received ones.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String userName;
    private final EMConversationType type;
    private final List<EMMessage> messages = Collections.synchronizedList(new ArrayList<EMMessage>());

    EMConversation(String userName, EMConversationType type) {
        this.userName = userName;
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public void addMessage(EMMessage message) {
        synchronized (messages) {
            for (EMMessage m : messages) if (m.getMsgId().equals(message.getMsgId())) return;
            if (message.direct == EMMessage.Direct.RECEIVE) message.unread = true;
            messages.add(message);
        }
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    /** Messages in memory; every message is kept in memory here. */
    public int getMsgCount() {
        return messages.size();
    }

    public int getAllMsgCount() {
        return messages.size();
    }

    public EMMessage getLastMessage() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** The message at this position, which is then read. */
    public EMMessage getMessage(int position) {
        EMMessage m = messages.get(position);
        m.unread = false;
        return m;
    }

    public int getUnreadMsgCount() {
        int n = 0;
        synchronized (messages) {
            for (EMMessage m : messages) if (m.unread) n++;
        }
        return n;
    }

    public void markAllMessagesAsRead() {
        synchronized (messages) {
            for (EMMessage m : messages) m.unread = false;
        }
    }

    /** Older messages beyond those in memory: there are none, as all are kept in memory. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return new ArrayList<>();
    }

    public void removeMessage(String msgId) {
        synchronized (messages) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMsgId().equals(msgId)) {
                    messages.remove(i);
                    return;
                }
            }
        }
    }
}
