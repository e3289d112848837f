/*
 * Ends the progress indicator of a received voice row when its download finishes. Both outcomes
 * change views only through runOnUiThread on the adapter's activity.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.view.View;

import com.dalrania.lightinquiry.ui.emchat.holder.VoiceReceivedHolder;
import com.easemob.EMCallBack;

/**
 * Download of a received voice message: the row's progress bar hides when it ends.
 */
public class DownloadProgressCallback implements EMCallBack {
    private final ChatListAdapter adapter;
    private final VoiceReceivedHolder holder;

    public DownloadProgressCallback(ChatListAdapter adapter, VoiceReceivedHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        // On success the adapter is also refreshed, so the row is rebound with the downloaded
        // content.
        adapter.activity.runOnUiThread(() -> {
            holder.pbSending.setVisibility(View.INVISIBLE);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onError(int code, String message) {
        // On failure only the progress bar is hidden; the rows are not rebound.
        adapter.activity.runOnUiThread(() -> holder.pbSending.setVisibility(View.INVISIBLE));
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
