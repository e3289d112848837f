/*
 * Eager singleton that drives the bottom TabLayout and its two badges. init must run first,
 * because it stores the tab layout, its context and the injected text views. All other methods use
 * them. Tab changes go through handleTabSelected: the message tab is passed to BaseActivity's
 * login gate and every other index goes straight to ContentManagerScrollVersion. Bus subscribers
 * create badges lazily on their first refresh. They read counts from indexes 0 to 2 of the event's
 * badge list and post follow-up events for each part of the list they read.
 */
package com.dalrania.lightinquiry.ui.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.MessageBadgeEvent;
import com.dalrania.lightinquiry.ui.event.RefreshExpertListEvent;
import com.dalrania.lightinquiry.ui.event.RefreshFreeAskListEvent;
import com.dalrania.lightinquiry.ui.event.RefreshMessageBadgeEvent;
import com.dalrania.lightinquiry.ui.event.RefreshMyBadgeEvent;
import com.dalrania.lightinquiry.ui.event.RefreshSystemListEvent;
import com.dalrania.lightinquiry.ui.event.ResetBadgeViewEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.BadgeView;
import com.dalrania.lightinquiry.ui.widget.TabLayout;
import com.squareup.otto.Subscribe;

@Deprecated
public class BottomManager {
    /**
     * Set to the index asked for in handleTabSelected, even for the message tab when the login
     * gate may restore the earlier tab.
     */
    public int selectIndex;

    Context context;
    TabLayout tabLayout;
    @InjectView(R.id.tv_message)
    TextView messageTextView;
    @InjectView(R.id.tv_my)
    TextView myTextView;

    BadgeView messageBadge;
    BadgeView myBadge;

    /**
     * Only drops both references, so the next refresh builds a new BadgeView against the current
     * text views.
     */
    public void setBadgeInit() {
        if (messageBadge != null)
            messageBadge = null;
        if (myBadge != null)
            myBadge = null;
    }

    public TabLayout getTab() {
        return tabLayout;
    }


    private static BottomManager instance = new BottomManager();


    public static BottomManager getInstance() {
        return instance;
    }

    /**
     * The cast requires bottom to be a TabLayout, or it throws ClassCastException. inject fills
     * messageTextView and myTextView before the listener is set.
     */
    public void init(@NonNull View bottom) {
        tabLayout = (TabLayout) bottom;
        context = tabLayout.getContext();
        ButterKnife.inject(this, bottom);

        tabLayout.setOnSelectedIndexChangedListener((v, index) -> handleTabSelected(v, index));
    }

    /**
     * The message index is routed through doSomethingAfterLogin with restoreTab and selectTab as
     * the two callbacks. Every other index changes the content page at once.
     */
    final void handleTabSelected(View v, int index) {
        if (index == ContentManagerScrollVersion.MESSAGE) {
            BaseActivity.doSomethingAfterLogin(context
                    , () -> restoreTab()
                    , () -> selectTab(index), BottomManager.class);
        } else ContentManagerScrollVersion.getInstance().OnChangeUI(index);
        selectIndex = index;
    }

    /**
     * Goes back to the index the tab layout reports as previously selected.
     */
    final void restoreTab() {
        tabLayout.setSelectedIndex(tabLayout.getPreviewSelectedIndex());
    }

    /**
     * Moves the tab highlight first and then the content page to the same index.
     */
    private void selectTab(int index) {
        tabLayout.setSelectedIndex(index);
        ContentManagerScrollVersion.getInstance().OnChangeUI(index);
    }


    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent loginStatusEvent) {
        // Hands the login event to BaseActivity.afterExcute, tagged with this class.
        BaseActivity.afterExcute(loginStatusEvent, BottomManager.class);
    }

    public int getSelectIndex(){
        return selectIndex;
    }

    @Subscribe
    public void refreshMessageBadge(RefreshMessageBadgeEvent refreshMessageBadgeEvent) {
        // Created on the first refresh only and pinned to the top-right corner of the message text
        // view.
        if (messageBadge == null) {
            messageBadge = new BadgeView(context);
            messageBadge.setTargetView(messageTextView);
            messageBadge.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
        }

        // level sets how many badge entries are read: 0 reads index 0, 1 reads 0 and 1, and 2
        // reads 0 to 2. The list must hold at least level+1 entries. Any other level does nothing.
        // For example, level 1 with counts 3 and 4 shows 7.
        switch (refreshMessageBadgeEvent.level) {
            case 0:
                messageBadge.setBadgeCount(refreshMessageBadgeEvent.badgeViewBeans.get(0).count, false);
                postExpertBadgeEvents(refreshMessageBadgeEvent);
                break;
            case 1:
                messageBadge.setBadgeCount(
                        refreshMessageBadgeEvent.badgeViewBeans.get(0).count + refreshMessageBadgeEvent.badgeViewBeans.get(1).count, false);
                postExpertBadgeEvents(refreshMessageBadgeEvent);
                postFreeAskBadgeEvents(refreshMessageBadgeEvent);
                break;
            case 2:
                // For example, counts 0, 0, 5 take the first branch, while counts 2, 0, 5 show 2,
                // because the system count is never added to the number.
                if (refreshMessageBadgeEvent.badgeViewBeans.get(0).count == 0 &&
                        refreshMessageBadgeEvent.badgeViewBeans.get(1).count == 0
                        && refreshMessageBadgeEvent.badgeViewBeans.get(2).count != 0) {
                    messageBadge.setBadgeCount(0, true);
                } else
                    messageBadge.setBadgeCount(
                            refreshMessageBadgeEvent.badgeViewBeans.get(0).count + refreshMessageBadgeEvent.badgeViewBeans.get(1).count, false);
                postExpertBadgeEvents(refreshMessageBadgeEvent);
                postFreeAskBadgeEvents(refreshMessageBadgeEvent);
                postSystemBadgeEvents(refreshMessageBadgeEvent);
                break;
        }
    }

    /**
     * Posts a list refresh and then the index-0 count tagged ToExpert.
     */
    private void postExpertBadgeEvents(RefreshMessageBadgeEvent refreshMessageBadgeEvent) {
        BusProvider.getInstance().post(new RefreshExpertListEvent());
        BusProvider.getInstance().post(new MessageBadgeEvent(refreshMessageBadgeEvent.badgeViewBeans.get(0).count, MessageBadgeEvent.ToExpert));
    }

    /**
     * Posts a list refresh and then the index-1 count tagged ToMy.
     */
    private void postFreeAskBadgeEvents(RefreshMessageBadgeEvent refreshMessageBadgeEvent) {
        BusProvider.getInstance().post(new RefreshFreeAskListEvent());
        BusProvider.getInstance().post(new MessageBadgeEvent(refreshMessageBadgeEvent.badgeViewBeans.get(1).count, MessageBadgeEvent.ToMy));
    }

    /**
     * The system entry is passed on only as shown or not shown. For example, a count of 5 and a
     * count of 1 give the same true flag.
     */
    private void postSystemBadgeEvents(RefreshMessageBadgeEvent refreshMessageBadgeEvent) {
        boolean isShowSystemBadge = false;
        if (refreshMessageBadgeEvent.badgeViewBeans.get(2).count != 0)
            isShowSystemBadge = true;
        BusProvider.getInstance().post(new RefreshSystemListEvent());
        BusProvider.getInstance().post(new MessageBadgeEvent(isShowSystemBadge, MessageBadgeEvent.ToSystem));
    }

    @Subscribe
    public void resetBadgeView(ResetBadgeViewEvent resetBadgeViewEvent) {
        // Does nothing before a refreshMessageBadge, since only that creates messageBadge.
        if (messageBadge != null)
            messageBadge.setBadgeCount(0, false);
    }

    /**
     * Like the message badge, this is created on first use. It is then set to the event's count
     * with true as the second argument.
     */
    @Subscribe
    public void refreshMyBadge(RefreshMyBadgeEvent refreshMyBadgeEvent) {
        if (myBadge == null) {
            myBadge = new BadgeView(context);
            myBadge.setTargetView(myTextView);
            myBadge.setBadgeGravity(Gravity.TOP | Gravity.RIGHT);
        }

        myBadge.setBadgeCount(refreshMyBadgeEvent.count, true);
    }

    /**
     * Moves only the tab layout's selection and does not touch the content pager directly.
     */
    public void setTabIndex(int position) {
        tabLayout.setSelectedIndex(position);
    }
}
