/*
 * Row holder for a sent voice message. It holds the avatar, the voice icon, the length label, the
 * status icon, the sending progress bar and the bubble container, which
 * VoiceSendHolder$$ViewInjector fills by resource id.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;

/**
 * 语音消息的发送
 */
public class VoiceSendHolder extends BaseEMHolder {
    @InjectView(R.id.head)
    public ImageView head;
    @InjectView(R.id.voice)
    public ImageView voice;
    @InjectView(R.id.length)
    public TextView length;
    @InjectView(R.id.status)
    public ImageView status;
    @InjectView(R.id.pb_sending)
    public ProgressBar pbSending;
    @InjectView(R.id.chat_contain)
    public LinearLayout chat_contain;

    /**
     * The row view goes to BaseEMHolder with a true flag, as in the other holders.
     */
    public VoiceSendHolder(View view) {
        super(view, true);
    }

}
