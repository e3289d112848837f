/*
 * Hosts three message pages in a view pager with a row of three badge radio buttons above it, and
 * keeps the two in step. Clicking a button checks it and jumps the pager without animation.
 * Swiping the pager calls onPagerChange, which checks the matching button. Positions 0, 1 and 2
 * map to the free-ask, expert and system buttons in both directions and in the radioButtons list,
 * so badge events address a button by that same index. Two bus handlers update badges and select
 * the first tab from elsewhere.
 */
package com.dalrania.lightinquiry.ui.frg;

import android.util.SparseArray;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.MessageBadgeEvent;
import com.dalrania.lightinquiry.ui.event.SelectMessageFreeAskTabEvent;
import com.dalrania.lightinquiry.ui.frg.message.ExpertMessageFrg;
import com.dalrania.lightinquiry.ui.frg.message.FreeAskMessageFrg;
import com.dalrania.lightinquiry.ui.frg.message.SystemMessageFrg;
import com.dalrania.lightinquiry.ui.presenter.message.MessageFrgPresenter;
import com.dalrania.lightinquiry.ui.view.InterceptViewpager;
import com.dalrania.lightinquiry.ui.widget.SegmentedGroup;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;

import nucleus.factory.RequiresPresenter;

@RequiresPresenter(MessageFrgPresenter.class)
public class MessageFrg extends BaseFragment<MessageFrgPresenter> {

    @InjectView(R.id.viewpager)
    InterceptViewpager viewPager;
    @InjectView(R.id.rb1)
    BGABadgeRadioButton freeAskRadio;
    @InjectView(R.id.rb2)
    BGABadgeRadioButton expertRadio;
    @InjectView(R.id.rb3)
    BGABadgeRadioButton systemRadio;
    @InjectView(R.id.rbGroup)
    SegmentedGroup segmentedGroup;
    /**
     * Filled in initData in pager order, so index 0 to 2 matches the pager position; it stays null
     * until initData runs.
     */
    ArrayList<BGABadgeRadioButton> radioButtons;

    /**
     * Page fragments and their titles are keyed by pager position, 0 to 2.
     */
    SparseArray<BaseFragment> fragments = new SparseArray<>();
    SparseArray<String> titles = new SparseArray<>();

    @Override
    protected int setLayout() {
        return R.layout.frg_home_message;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        fragments.put(0, new FreeAskMessageFrg());
        fragments.put(1, new ExpertMessageFrg());
        fragments.put(2, new SystemMessageFrg());
        titles.put(0, "我的提问");
        titles.put(1, "专家在线");
        titles.put(2, "系统消息");
        viewPager.setNoScroll(false);
        // With three pages, a limit of 2 on each side keeps every page alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MessagePagerAdapter(this, getChildFragmentManager()));
    }


    @OnClick({R.id.rb1, R.id.rb2, R.id.rb3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb1:
                selectFreeAskTab();
                // setCurrentItem may also fire onPageSelected, which checks the same button again;
                // the repeat does no harm because selecting a tab only sets checked states.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.rb2:
                selectExpertTab();
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.rb3:
                selectSystemTab();
                viewPager.setCurrentItem(2, false);
                break;
        }
    }

    @OnPageChange(value = R.id.viewpager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPagerChange(int position) {
        switch (position) {
            case 0:
                selectFreeAskTab();
                break;
            case 1:
                selectExpertTab();
                break;
            case 2:
                selectSystemTab();
                break;
        }
    }


    /**
     * Each select method sets all three buttons explicitly, so exactly one stays checked whichever
     * one was checked before.
     */
    private void selectExpertTab() {
        freeAskRadio.setChecked(false);
        expertRadio.setChecked(true);
        systemRadio.setChecked(false);
    }

    private void selectFreeAskTab() {
        freeAskRadio.setChecked(true);
        expertRadio.setChecked(false);
        systemRadio.setChecked(false);
    }

    private void selectSystemTab() {
        freeAskRadio.setChecked(false);
        expertRadio.setChecked(false);
        systemRadio.setChecked(true);
    }

    @Override
    protected void initData(View view) {
        radioButtons = new ArrayList<>();
        Collections.addAll(radioButtons, freeAskRadio, expertRadio, systemRadio);
        ((MainActivity) mActivity).notifyHistoryChatListAndBottomLabel(null);
    }

    @Subscribe
    public void onChangeBadgeCount(MessageBadgeEvent event) {
        // A point badge takes priority over the count. Otherwise zero hides the badge and counts
        // above 99 are capped: 150 shows "99" and 7 shows "7".
        if (event.isPoint) {
            radioButtons.get(event.target).showCirclePointBadge();
        } else {
            if (event.count == 0) {
                radioButtons.get(event.target).hiddenBadge();
            } else {
                radioButtons.get(event.target).showTextBadge(event.count <= 99 ? ("" + event.count) : "99");
            }
        }

    }

    @Subscribe
    public void onSelectFreeAskTab(SelectMessageFreeAskTabEvent event) {
        // performClick goes through the click listener bound to this button, so onClick checks it
        // and moves the pager to position 0.
        freeAskRadio.performClick();
    }

}
