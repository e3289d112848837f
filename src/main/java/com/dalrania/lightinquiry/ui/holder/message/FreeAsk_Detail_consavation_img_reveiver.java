/*
 * Holds the views of a received picture message: a timestamp, the sender's avatar, and the picture
 * itself in a ChatImageView, each bound from the row layout by its id.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.widget.ChatImageView;

public class FreeAsk_Detail_consavation_img_reveiver extends BaseHolder {

    @InjectView(R.id.timestamp)
    public TextView timestamp;
    @InjectView(R.id.iv_userhead)
    public ImageView ivUserhead;
    @InjectView(R.id.iv_sendPicture)
    public ChatImageView ivSendPicture;

    public FreeAsk_Detail_consavation_img_reveiver(View itemView) {
        super(itemView, true);
    }


}
