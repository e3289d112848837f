/*
 * Holds one row of the message list, with six injected views and the Home item the row shows. A
 * tap on main_contain opens the message detail activity using that item's id, user id, nickname
 * and head icon.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.ui.aty.message.FreeMessageDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

import me.grantland.widget.AutofitTextView;

public class MainHolder extends BaseHolder {

    @InjectView(R.id.head)
    public ImageView mHead;
    @InjectView(R.id.mPhone)
    public TextView mPhone;
    @InjectView(R.id.Mdescimgcontain)
    public LinearLayout Mdescimgcontain;
    @InjectView(R.id.mHandlestate)
    public ImageView mHandlestate;
    @InjectView(R.id.mDesc)
    public AutofitTextView mDesc;
    @InjectView(R.id.mTime)
    public TextView mTime;

    /**
     * Public so the adapter side can assign the row's item; it has to be set before a tap, or
     * reading its fields in onclick throws NullPointerException.
     */
    public Home bean;

    public MainHolder(View rootView) {
        super(rootView);
    }

    @OnClick(R.id.main_contain)
    public void onclick(View v){
        switch (v.getId()){
            case R.id.main_contain:
                FreeMessageDetailAty.startAty(mContext, bean.id, bean.userid, bean.nick, bean.headicon);
                break;
        }
    }
}
