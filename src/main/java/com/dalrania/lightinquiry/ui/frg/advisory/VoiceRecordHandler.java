package com.dalrania.lightinquiry.ui.frg.advisory;

import android.os.Handler;
import android.os.Message;

/**
 * Gets the loudness (0..13) from the voice recorder and shows the matching microphone picture.
 */
public class VoiceRecordHandler extends Handler {
    private final InquiryExpertFrgEM_Emoji frg;

    public VoiceRecordHandler(InquiryExpertFrgEM_Emoji frg) {
        this.frg = frg;
    }

    @Override
    public void handleMessage(Message msg) {
        int level = Math.max(0, Math.min(msg.what, frg.voiceDrawables.length - 1));
        frg.mMicImage.setImageDrawable(frg.voiceDrawables[level]);
    }
}
