/*
 * Holds the avatar, nickname, text, image list and time views of one free-ask list row, each
 * filled by id from its @InjectView annotation.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class FreeAskItemHolder extends BaseHolder {

    /**
     * Fields stay public so the injector can assign them directly; making them private breaks
     * binding.
     */
    @InjectView(R.id.head)
    public ImageView head;
    @InjectView(R.id.nickName)
    public TextView nickName;
    @InjectView(R.id.appendContent)
    public TextView content;
    @InjectView(R.id.imgContainRv)
    public RecyclerView imgContainRv;
    @InjectView(R.id.time)
    public TextView time;


    public FreeAskItemHolder(View itemView) {
        super(itemView, true);
    }


}
