/*
 * Header row holder exposing three text views bound by id. Only the two-argument constructor
 * exists, so callers must supply isUserBus, which is handed straight to BaseHolder.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class EndorsementHeadHolder extends  BaseHolder {
    @InjectView(R.id.mCarNumber)
    public TextView mCarNumber;
    @InjectView(R.id.mMoney)
    public TextView mMoney;
    @InjectView(R.id.mScore)
    public TextView mScore;



    public EndorsementHeadHolder(View itemView, boolean isUserBus) {
        super(itemView, isUserBus);
    }
}
