/*
 * Holds a text chat row's avatar and message TextView, both required, and passes true as isReceive
 * to BaseEMHolder.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;

public class TxtReceivedHolder extends BaseEMHolder {

    @InjectView(R.id.iv_userhead)
    public ImageView ivUserhead;
    @InjectView(R.id.tv_chatcontent)
    public TextView tvChatcontent;


    public TxtReceivedHolder(final View itemView) {
        super(itemView,true);
    }
}
