/*
 * Holds the views of a sent text message: the message text, the avatar and a timestamp, each bound
 * from the row layout by its id.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_Detail_consavation_txt_send extends BaseHolder {

    @InjectView(R.id.tv_chatcontent)
    public TextView tvChatcontent;
    @InjectView(R.id.iv_userhead)
    public ImageView ivUserhead;
    @InjectView(R.id.timestamp)
    public TextView timestamp;

    public FreeAsk_Detail_consavation_txt_send(View itemView) {
        super(itemView, true);
    }



}
