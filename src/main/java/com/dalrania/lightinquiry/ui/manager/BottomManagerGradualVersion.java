/*
 * Singleton with a private constructor that wires the bottom MainBottomTabLayout to the content
 * pager and shows badges on two BGABadgeRadioButtons. init reads the pager from
 * ContentManagerScrollVersion, so that manager must be initialized first. Taps on the message tab
 * go through BaseActivity's login gate. Bus subscribers turn counts from the event's badge list
 * into text badges, a dot or a hidden badge, and post follow-up events for each part of the list
 * they read.
 */
package com.dalrania.lightinquiry.ui.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.MessageBadgeEvent;
import com.dalrania.lightinquiry.ui.event.RefreshExpertListEvent;
import com.dalrania.lightinquiry.ui.event.RefreshFreeAskListEvent;
import com.dalrania.lightinquiry.ui.event.RefreshMessageBadgeEvent;
import com.dalrania.lightinquiry.ui.event.RefreshMyBadgeEvent;
import com.dalrania.lightinquiry.ui.event.RefreshSystemListEvent;
import com.dalrania.lightinquiry.ui.event.ResetBadgeViewEvent;
import com.dalrania.lightinquiry.ui.event.UpdateMessageLabelEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.view.MainBottomTabLayout;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

public class BottomManagerGradualVersion {
    private BGABadgeRadioButton messageBadgeButton;
    private BGABadgeRadioButton myBadgeButton;
    private Context context;
    private MainBottomTabLayout tabLayout;
    private LinearLayout virtualTab;

    private static BottomManagerGradualVersion instance = new BottomManagerGradualVersion();

    private BottomManagerGradualVersion() {
    }

    public static BottomManagerGradualVersion getInstance() {
        return instance;
    }

    public MainBottomTabLayout getTab() {
        return tabLayout;
    }

    /**
     * All views are looked up by id inside bottom. The pager link uses getPager, which returns
     * null if ContentManagerScrollVersion.init has not run.
     */
    public void init(@NonNull FrameLayout bottom) {
        tabLayout = ButterKnife.findById(bottom, R.id.tab);
        virtualTab = ButterKnife.findById(bottom, R.id.virtulTab);
        context = bottom.getContext();
        tabLayout.setViewPager(ContentManagerScrollVersion.getInstance().getPager());
        messageBadgeButton = ButterKnife.findById(bottom, R.id.tv_message);
        myBadgeButton = ButterKnife.findById(bottom, R.id.tv_my);
        tabLayout.setOnMessageClick(() -> handleMessageClick());
    }

    /**
     * Passes null and showMessageTab as the two callbacks to the login gate. Separately, it posts
     * UpdateMessageLabelEvent whenever Hawk holds an Account under "account" whose loginState is
     * true.
     */
    final void handleMessageClick() {
        BaseActivity.doSomethingAfterLogin(context
                , null
                , () -> showMessageTab(), BottomManagerGradualVersion.class);

        if (null != Hawk.get("account") && ((Account) Hawk.get("account")).loginState) {
            BusProvider.getInstance().post(new UpdateMessageLabelEvent());
        }
    }


    /**
     * Jumps the pager to page MESSAGE (1) without a smooth scroll.
     */
    final void showMessageTab() {
        tabLayout.getPager().setCurrentItem(ContentManagerScrollVersion.MESSAGE, false);
    }


    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent loginStatusEvent) {
        BaseActivity.afterExcute(loginStatusEvent, BottomManagerGradualVersion.class);
    }

    @Subscribe
    public void refreshMessageBadge(RefreshMessageBadgeEvent refreshMessageBadgeEvent) {
        // Levels 0 and 1 show the raw number even when it is 0, with no cap. Only level 2 hides an
        // empty badge and caps it. For example, 150 shows "99+", 99 shows "99" and 0 hides the
        // badge.
        switch (refreshMessageBadgeEvent.level) {
            case 0:
                messageBadgeButton.showTextBadge("" + refreshMessageBadgeEvent.badgeViewBeans.get(0).count);
                postExpertBadgeEvents(refreshMessageBadgeEvent);
                break;
            case 1:
                messageBadgeButton.showTextBadge(
                        "" + (refreshMessageBadgeEvent.badgeViewBeans.get(0).count + refreshMessageBadgeEvent.badgeViewBeans.get(1).count));
                postExpertBadgeEvents(refreshMessageBadgeEvent);
                postFreeAskBadgeEvents(refreshMessageBadgeEvent);
                break;
            case 2:
                if (refreshMessageBadgeEvent.badgeViewBeans.get(0).count == 0 &&
                        refreshMessageBadgeEvent.badgeViewBeans.get(1).count == 0
                        && refreshMessageBadgeEvent.badgeViewBeans.get(2).count != 0) {
                    // Shows a plain dot when the system entry is the only non-zero count.
                    messageBadgeButton.showCirclePointBadge();
                } else {
                    int count = refreshMessageBadgeEvent.badgeViewBeans.get(0).count + refreshMessageBadgeEvent.badgeViewBeans.get(1).count;
                    if (count > 0) {
                        messageBadgeButton.showTextBadge(count <= 99 ? "" + count : "99+");
                    } else {
                        messageBadgeButton.hiddenBadge();
                    }
                }
                postExpertBadgeEvents(refreshMessageBadgeEvent);
                postFreeAskBadgeEvents(refreshMessageBadgeEvent);
                postSystemBadgeEvents(refreshMessageBadgeEvent);
                break;
        }
    }

    private void postExpertBadgeEvents(RefreshMessageBadgeEvent refreshMessageBadgeEvent) {
        BusProvider.getInstance().post(new RefreshExpertListEvent());
        BusProvider.getInstance().post(new MessageBadgeEvent(refreshMessageBadgeEvent.badgeViewBeans.get(0).count, MessageBadgeEvent.ToExpert));
    }

    private void postFreeAskBadgeEvents(RefreshMessageBadgeEvent refreshMessageBadgeEvent) {
        BusProvider.getInstance().post(new RefreshFreeAskListEvent());
        BusProvider.getInstance().post(new MessageBadgeEvent(refreshMessageBadgeEvent.badgeViewBeans.get(1).count, MessageBadgeEvent.ToMy));
    }

    private void postSystemBadgeEvents(RefreshMessageBadgeEvent refreshMessageBadgeEvent) {
        boolean isShowSystemBadge = false;
        if (refreshMessageBadgeEvent.badgeViewBeans.get(2).count != 0)
            isShowSystemBadge = true;
        BusProvider.getInstance().post(new RefreshSystemListEvent());
        BusProvider.getInstance().post(new MessageBadgeEvent(isShowSystemBadge, MessageBadgeEvent.ToSystem));
    }

    /**
     * Hides the message badge whatever the event holds. The button must already be set by init.
     */
    @Subscribe
    public void resetBadgeView(ResetBadgeViewEvent resetBadgeViewEvent) {
        messageBadgeButton.hiddenBadge();
    }

    /**
     * The event's count is not read, and a dot is always shown.
     */
    @Subscribe
    public void refreshMyBadge(RefreshMyBadgeEvent refreshMyBadgeEvent) {
        myBadgeButton.showCirclePointBadge();
    }

    public void setTabIndex(int position) {

    }
}
