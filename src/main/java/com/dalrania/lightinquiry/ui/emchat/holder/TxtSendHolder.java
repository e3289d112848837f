/*
 * Row holder for a sent text message. It exposes the avatar, the message text, the status icon,
 * the ack and delivered labels and the sending progress bar, which TxtSendHolder$$ViewInjector
 * fills by resource id.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;

/**
 * 文字消息的发送
 */
public class TxtSendHolder extends BaseEMHolder {
    @InjectView(R.id.iv_userhead)
    public ImageView ivUserhead;
    @InjectView(R.id.tv_chatcontent)
    public TextView tvChatcontent;
    @InjectView(R.id.msg_status)
    public ImageView msgStatus;
    @InjectView(R.id.tv_ack)
    public TextView tvAck;
    @InjectView(R.id.tv_delivered)
    public TextView tvDelivered;
    @InjectView(R.id.pb_sending)
    public ProgressBar pbSending;

    /**
     * The row view goes to BaseEMHolder together with a true flag, the same as in the voice
     * holders.
     */
    public TxtSendHolder(View view) {
        super(view,true);
    }

}
