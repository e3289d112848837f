/*
 * Shows three message-category rows, two with numeric unread badges and one with a plain dot.
 * Tapping a row opens MessageAty with that category's title in the bundle. An Otto subscription
 * listens for events carrying unread counts and shows or hides each badge to match.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Event;
import com.dalrania.lightinquiry.net.request.GetMyAllSystemMsgRequest;
import com.dalrania.lightinquiry.ui.aty.message.MessageAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.squareup.otto.Subscribe;

public class NotifyFrg extends BaseFragment {

    /**
     * These literal Chinese titles are the values MessageAty receives under the "title" key:
     * comment messages, likes, and system messages.
     */
    public static final String TITLE = "评论消息";
    public static final String TITLE1 = "赞我的";
    public static final String TITLE2 = "系统消息";

    /**
     * Bound by NotifyFrg$$ViewInjector. The first two badges are TextViews showing a count, while
     * the third is an ImageView whose visibility is all that changes.
     */
    @InjectView(R.id.tv_answer_me) TextView ivSystemRedPoint;
    @InjectView(R.id.list_item_layout) RelativeLayout listItemLayout;
    @InjectView(R.id.tv_answer_me1) TextView ivSystemRedPoint1;
    @InjectView(R.id.list_item_layout1) RelativeLayout listItemLayout1;
    @InjectView(R.id.iv_system_red_point2) ImageView ivSystemRedPoint2;
    @InjectView(R.id.list_item_layout2) RelativeLayout listItemLayout2;

    @Override
    protected int setLayout() {
        return R.layout.frg_notify;
    }

    @Override
    protected void initData(View view) {

    }

    /**
     * Picks the title by the clicked view's id. An id outside the three cases does nothing.
     */
    @OnClick({R.id.list_item_layout, R.id.list_item_layout1,R.id.list_item_layout2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.list_item_layout:
                onReadGoTarget(TITLE);
                break;
            case R.id.list_item_layout1:
                onReadGoTarget(TITLE1);
                break;
            case R.id.list_item_layout2:
                onReadGoTarget(TITLE2);
                break;
        }
    }

    /**
     * The title is passed in a fresh Bundle to readyGo, with MessageAty as the destination.
     */
    private void onReadGoTarget(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        readyGo(MessageAty.class,bundle);
    }

    /**
     * Ignores every event whose arg is not MESSAGE_NOTIFY_SUB_RED_POINT. For a matching event, the
     * payload is cast to DataEntity without a check. A commentSpecialNoReadCount of 3 shows the
     * badge with "3". A count of 0 hides it, though its text is still set to "0".
     */
    @Subscribe public void onReceiveRedPoint(Event event) {
        if (event.arg == Event.MESSAGE_NOTIFY_SUB_RED_POINT){
            GetMyAllSystemMsgRequest.Rep.DataEntity data = (GetMyAllSystemMsgRequest.Rep.DataEntity) event.getObject();
            ivSystemRedPoint.setVisibility(data.commentSpecialNoReadCount ==0 ? View.GONE : View.VISIBLE);
            ivSystemRedPoint.setText(data.commentSpecialNoReadCount + "");
            ivSystemRedPoint1.setVisibility(data.noReadApplaudMeCount ==0 ? View.GONE : View.VISIBLE);
            ivSystemRedPoint1.setText(data.noReadApplaudMeCount + "");
            // The system-message dot gets only a visibility change and no count text.
            ivSystemRedPoint2.setVisibility(data.noReadSystemMessageCount ==0 ? View.GONE : View.VISIBLE);
        }

    }

}
