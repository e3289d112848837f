/*
 * Wraps one item view and, when main_contain is clicked, passes mContext and the stored
 * HomeMessage to ExpertAdvisoryAty.startAty. The five view fields come from
 * MessageHolder$$ViewInjector. homeMessage is set only through setHomeMessage, so that call must
 * come before the item can be clicked, or null is forwarded.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.HomeMessage;
import com.dalrania.lightinquiry.ui.aty.home.ExpertAdvisoryAty;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

@Deprecated
public class MessageHolder extends BaseHolder {
    @InjectView(R.id.mImage)
    public ImageView mImage;
    @InjectView(R.id.mTitle)
    public TextView mTitle;
    @InjectView(R.id.unread_msg_number)
    public TextView unread_msg_number;
    @InjectView(R.id.mTime)
    public TextView mTime;
    @InjectView(R.id.mContent)
    public TextView mContent;

    private HomeMessage homeMessage;

    public void setHomeMessage(HomeMessage homeMessage) {
        this.homeMessage = homeMessage;
    }

    public MessageHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.main_contain)
    public void onclcik(View view) {
        switch (view.getId()) {
            case R.id.main_contain:
                ExpertAdvisoryAty.startAty(mContext, homeMessage);
                break;
            default:
                break;
        }
    }
}
