/*
 * Clears the download callback of the listener's message body on a background thread, then redraws
 * the listener's adapter on the main thread.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter.listener;

import android.os.AsyncTask;

import com.easemob.chat.FileMessageBody;

/**
 * Fetches a voice message again after its download failed, then redraws the list.
 */
public class ResendVoiceTask extends AsyncTask<Void, Void, Void> {
    private final VoicePlayClickListener listener;

    public ResendVoiceTask(VoicePlayClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ((FileMessageBody) listener.message.getBody()).setDownloadCallback(null);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.adapter.notifyDataSetChanged();
    }
}
