/*
 * Shows the state of a repeated image send in one row. Progress text is written while it sends. On
 * success the progress views are hidden and the list is redrawn; on error the status view shows
 * along with a short failure toast. Every view change is posted to the main thread through the
 * adapter's activity.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.view.View;
import android.widget.Toast;

import com.dalrania.lightinquiry.ui.emchat.holder.ImageHolder;
import com.easemob.EMCallBack;

/**
 * Result of sending an image again: the progress shows in the row, then the row is redrawn.
 */
public class ResendCallback implements EMCallBack {
    private final ChatListAdapter adapter;
    private final ImageHolder holder;

    public ResendCallback(ChatListAdapter adapter, ImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        adapter.activity.runOnUiThread(() -> {
            holder.progressBar.setVisibility(View.GONE);
            holder.percentage.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onError(int code, String message) {
        // Unlike success, an error does not redraw the list, so the row keeps its hidden progress
        // and visible status until the next redraw.
        adapter.activity.runOnUiThread(() -> {
            holder.progressBar.setVisibility(View.GONE);
            holder.percentage.setVisibility(View.GONE);
            holder.msgStatus.setVisibility(View.VISIBLE);
            Toast.makeText(adapter.activity, "发送失败", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onProgress(final int progress, String status) {
        adapter.activity.runOnUiThread(() -> holder.percentage.setText(progress + "%"));
    }
}
