package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.view.View;

import com.dalrania.lightinquiry.ui.emchat.holder.ImageHolder;
import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Polls an image that is being sent; once it is no longer in progress the timer stops and the row
 * is redrawn with the final status.
 */
public class ProgressTimerTask extends TimerTask {
    private final ChatListAdapter adapter;
    private final ImageHolder holder;
    private final EMMessage message;
    private final Timer timer;

    public ProgressTimerTask(ChatListAdapter adapter, ImageHolder holder, EMMessage message, Timer timer) {
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        if (message.status == EMMessage.Status.INPROGRESS) {
            return;
        }
        timer.cancel();
        adapter.activity.runOnUiThread(() -> {
            holder.progressBar.setVisibility(View.GONE);
            holder.percentage.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        });
    }
}
