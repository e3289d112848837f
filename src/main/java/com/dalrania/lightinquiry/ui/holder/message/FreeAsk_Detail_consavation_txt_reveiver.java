/*
 * Holds the views of a received text message: the message text, the sender's avatar and a
 * timestamp, each filled from the row layout by its id.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAsk_Detail_consavation_txt_reveiver extends BaseHolder {

    @InjectView(R.id.tv_chatcontent)
    public TextView tvChatcontent;
    @InjectView(R.id.iv_userhead)
    public ImageView ivUserhead;
    @InjectView(R.id.timestamp)
    public TextView timestamp;

    public FreeAsk_Detail_consavation_txt_reveiver(View itemView) {
        super(itemView, true);
    }



}
