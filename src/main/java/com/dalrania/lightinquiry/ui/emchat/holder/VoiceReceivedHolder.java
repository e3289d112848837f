/*
 * Row holder for a received voice message. It holds the avatar, the voice icon, the length label,
 * the bubble layout, the unread mark, the progress bar and the sender id label.
 * VoiceReceivedHolder$$ViewInjector fills these by resource id.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;

/**
 * 语音消息的接收
 */
public class VoiceReceivedHolder extends BaseEMHolder {
    @InjectView(R.id.head)
    public ImageView head;
    @InjectView(R.id.voice)
    public ImageView voice;
    @InjectView(R.id.length)
    public TextView length;
    @InjectView(R.id.rl)
    public RelativeLayout rl;
    @InjectView(R.id.unread)
    public ImageView unread;
    @InjectView(R.id.pb_sending)
    public ProgressBar pbSending;
    @InjectView(R.id.userid)
    public TextView userid;

    /**
     * The row view goes to BaseEMHolder with a true flag, as in the other holders.
     */
    public VoiceReceivedHolder(View view) {
        super(view, true);
    }

}
