/*
 * Holds the views of one sent voice message row: a head image, a play icon, the chat text, a
 * timestamp and the voice length. Its injector fills these fields, keyed by the ids in the
 * annotations.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_Detail_consavation_voice_send extends BaseHolder {
    @InjectView(R.id.iv_userhead)
    public ImageView ivUserhead;
    @InjectView(R.id.voice_play_iv)
    public ImageView voicePlayIv;
    @InjectView(R.id.tv_chatcontent)
    public TextView tvChatcontent;
    @InjectView(R.id.timestamp)
    public TextView timestamp;
    @InjectView(R.id.voice_length)
    public TextView voiceLength;
    public FreeAsk_Detail_consavation_voice_send(View itemView) {
        super(itemView,true);
    }
}
