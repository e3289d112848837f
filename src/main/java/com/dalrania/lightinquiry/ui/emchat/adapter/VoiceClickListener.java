package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.view.View;

/**
 * Click on a voice row of ChatRVAdapter. Its rows carry only a length and no recording, so the
 * click just marks the row as the selected one.
 */
public class VoiceClickListener implements View.OnClickListener {
    private final ChatRVAdapter adapter;

    public VoiceClickListener(ChatRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
