/*
 * Holds the views of one picture chat row: the avatar, the picture, and the progress, percentage
 * and status indicators; all are optional, so layouts that lack some of them still bind.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Optional;

import com.dalrania.lightinquiry.R;

public class ImageHolder extends BaseEMHolder {

    @Optional
    @InjectView(R.id.iv_userhead)
    public ImageView ivUserhead;
    @Optional
    @InjectView(R.id.iv_sendPicture)
    public ImageView ivSendPicture;
    // Sending/downloading progress and the failed-send mark of the picture.
    @Optional
    @InjectView(R.id.progressBar)
    public ProgressBar progressBar;
    @Optional
    @InjectView(R.id.percentage)
    public TextView percentage;
    @Optional
    @InjectView(R.id.msg_status)
    public ImageView msgStatus;


    /**
     * Always passes true as isReceive to BaseEMHolder, whatever layout itemView comes from.
     */
    public ImageHolder(final View itemView) {
        super(itemView, true);
    }
}
