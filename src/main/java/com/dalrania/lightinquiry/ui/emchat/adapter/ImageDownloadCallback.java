/*
 * Shows the state of an image download in one row's views. Progress text is written while the
 * download runs, and on success or error the adapter is told to redraw. Each view change goes
 * through the adapter's activity's runOnUiThread, so it happens on the main thread whichever
 * thread calls back.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.view.View;

import com.dalrania.lightinquiry.ui.emchat.holder.ImageHolder;
import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * Download of a received image: the percentage shows in the row; when done the row is redrawn.
 */
public class ImageDownloadCallback implements EMCallBack {
    private final ChatListAdapter adapter;
    private final EMMessage message;
    private final ImageHolder holder;

    public ImageDownloadCallback(ChatListAdapter adapter, EMMessage message, ImageHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(() -> {
            // The null checks let a holder without progress views still be used; on success both
            // views are hidden before the redraw.
            if (holder.progressBar != null) holder.progressBar.setVisibility(View.GONE);
            if (holder.percentage != null) holder.percentage.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onError(int code, String error) {
        // An error only redraws the list and leaves the progress views as they were.
        adapter.activity.runOnUiThread(adapter::notifyDataSetChanged);
    }

    @Override
    public void onProgress(final int progress, String status) {
        if (holder.percentage != null) {
            adapter.activity.runOnUiThread(() -> holder.percentage.setText(progress + "%"));
        }
    }
}
