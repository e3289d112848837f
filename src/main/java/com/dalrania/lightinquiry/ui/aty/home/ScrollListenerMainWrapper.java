/*
 * Reads only the sign of dy: positive posts STATE_SCROLL_UP, negative posts STATE_SCROLL_DOWN, and
 * a zero dy posts nothing at all.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.support.v7.widget.RecyclerView;

import com.dalrania.lightinquiry.ui.event.ResultlistScrollUpMainEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

/**
 * 保养指南页列表的滑动监听：方向改变时发出 ResultlistScrollUpMainEvent，上滑隐藏、下滑显示咨询入口。
 * The subscriber writes the animator flags back on the event, so each direction is posted once.
 */
public class ScrollListenerMainWrapper extends RecyclerView.OnScrollListener {
    /**
     * A single event object is reused for every post, so any flag written on it stays in force for
     * the scrolls that follow.
     */
    private final ResultlistScrollUpMainEvent mEvent = new ResultlistScrollUpMainEvent(false, false);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !mEvent.isUpAnimator()) {
            mEvent.setState(ResultlistScrollUpMainEvent.STATE_SCROLL_UP);
            BusProvider.getInstance().post(mEvent);
        } else if (dy < 0 && !mEvent.isDownAnimator()) {
            mEvent.setState(ResultlistScrollUpMainEvent.STATE_SCROLL_DOWN);
            BusProvider.getInstance().post(mEvent);
        }
    }
}
