/*
 * A click on a chat picture wraps one path in a one-item list and opens ImgDetailAty at index 0 in
 * MODE_NONE, started from the adapter's activity.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.content.Intent;
import android.view.View;

import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.ui.aty.advisory.ImgDetailAty;
import com.easemob.chat.EMMessage;

import java.io.File;
import java.util.ArrayList;

/**
 * Tapping a chat picture opens it full size: the local file if there is one, else its remote url.
 */
public class ImageClickListener implements View.OnClickListener {
    private final ChatListAdapter adapter;
    private final String localFullSizePath;
    private final EMMessage message;
    private final String remoteDir;

    public ImageClickListener(ChatListAdapter adapter, String localFullSizePath, EMMessage message, String remoteDir) {
        this.adapter = adapter;
        this.localFullSizePath = localFullSizePath;
        this.message = message;
        this.remoteDir = remoteDir;
    }

    @Override
    public void onClick(View v) {
        // The local full-size file is used only when its path is set and the file exists.
        // Otherwise the remote url of the message's body is shown, which needs an image body or
        // the cast throws ClassCastException.
        String path = localFullSizePath != null && new File(localFullSizePath).exists()
                ? localFullSizePath
                : ((com.easemob.chat.ImageMessageBody) message.getBody()).getRemoteUrl();
        ArrayList<AdvisoryAsk> images = new ArrayList<>();
        images.add(new AdvisoryAsk(path));
        ImgDetailAty.startAty(adapter.activity, images, 0, ImgDetailAty.MODE_NONE);
    }
}
