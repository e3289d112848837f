package com.dalrania.lightinquiry.ui.emchat.adapter;

import com.easemob.EMCallBack;

/**
 * Result of sending a text or voice message: the row is redrawn with the new status.
 */
public class MessageSendCallback implements EMCallBack {
    private final ChatListAdapter adapter;

    public MessageSendCallback(ChatListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        refresh();
    }

    @Override
    public void onError(int code, String message) {
        refresh();
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    private void refresh() {
        adapter.activity.runOnUiThread(adapter::notifyDataSetChanged);
    }
}
