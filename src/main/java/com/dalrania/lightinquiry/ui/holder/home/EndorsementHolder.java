/*
 * Row holder exposing five text views, a plain view and the root RelativeLayout, all bound by id.
 * It reacts to no clicks and holds no row data.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class EndorsementHolder extends BaseHolder {

    @InjectView(R.id.mTitle)
    public TextView mTitle;
    @InjectView(R.id.mContent)
    public TextView mContent;
    @InjectView(R.id.mScore)
    public TextView mScore;
    @InjectView(R.id.mMoney)
    public TextView mMoney;
    @InjectView(R.id.mTime)
    public TextView mTime;
    @InjectView(R.id.mView)
    public View mView;
    /**
     * Exposed so callers can work with the whole row container; this holder sets nothing on it
     * itself.
     */
    @InjectView(R.id.main_contain)
    public RelativeLayout mainContain;

    public EndorsementHolder(View itemView, boolean isUserBus) {
        super(itemView, isUserBus);
    }
}
