// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had), kept in memory: the chat client. Login keeps the user name; a sent message goes into the
// conversation with its receiver and turns SUCCESS on a worker thread, where the callbacks run. A read acknowledgement has no other side to reach, so it is kept (readAcks).
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private final List<EMEventListener> listeners = new ArrayList<>();
    private final List<String> readAcks = new ArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return instance;
    }

    String currentUser() {
        return currentUser;
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public void login(final String userName, String password, final EMCallBack callback) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (userName == null || userName.isEmpty()) {
                    if (callback != null) callback.onError(1, "user name is empty");
                    return;
                }
                currentUser = userName;
                if (callback != null) callback.onSuccess();
            }
        });
    }

    public EMConversation getConversationByType(String userName, EMConversation.EMConversationType type) {
        synchronized (conversations) {
            EMConversation c = conversations.get(userName);
            if (c == null) conversations.put(userName, c = new EMConversation(userName, type));
            return c;
        }
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public boolean deleteConversation(String userName, boolean isGroup, boolean deleteMessages) {
        return conversations.remove(userName) != null;
    }

    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        if (message.getTo() == null) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) callback.onError(1, "message has no receiver");
            return;
        }
        message.status = EMMessage.Status.INPROGRESS;
        getConversationByType(message.getTo(), EMConversation.EMConversationType.Chat).addMessage(message);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                message.status = EMMessage.Status.SUCCESS;
                if (callback != null) {
                    callback.onProgress(100, null);
                    callback.onSuccess();
                }
            }
        });
    }

    /** Tells the sender of a received message that it was read; kept as "user:msgId". */
    public void ackMessageRead(String username, String messageId) {
        synchronized (readAcks) {
            readAcks.add(username + ":" + messageId);
        }
    }

    /** The read acknowledgements sent so far, "user:msgId", oldest first. */
    public List<String> readAcks() {
        synchronized (readAcks) {
            return new ArrayList<>(readAcks);
        }
    }

    public void setMessageListened(EMMessage message) {
        message.listened = true;
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
