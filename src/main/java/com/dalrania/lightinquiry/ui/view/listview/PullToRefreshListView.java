/*
 * Turns a ListView into a pull-to-refresh list by watching touches without consuming them. A start
 * point is recorded only while the list is scrolled to the top. On release, a downward pull longer
 * than the threshold sets the refreshing flag and notifies the listener. The flag blocks further
 * refreshes until the caller clears it through onRefreshComplete.
 */
package com.dalrania.lightinquiry.ui.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 下拉刷新列表：列表停在顶部时向下拉过一段距离，松手后回调 OnRefreshListener.onRefresh()，
 * 数据加载完后由调用方调用 onRefreshComplete() 结束刷新状态。
 */
public class PullToRefreshListView extends ListView {

    /**
     * Pull distance, in dp, that starts a refresh when the finger is lifted.
     */
    private static final int PULL_DISTANCE_DP = 60;

    private OnRefreshListener mOnRefreshListener;
    /**
     * Set when a refresh triggers and cleared only by onRefreshComplete.
     */
    private boolean isRefreshing;
    /**
     * Y of the pull's start point; -1 means no start point, because the list was not at its top.
     */
    private float mDownY = -1;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void onRefreshComplete() {
        isRefreshing = false;
    }

    private boolean isAtTop() {
        // True when the first item is showing and its top edge is not above the top padding. An
        // empty list counts as being at the top.
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag that began mid-list gets its start point when it reaches the top, so the
                // scroll back up does not count toward the pull.
                if (mDownY < 0 && isAtTop()) {
                    mDownY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // At density 2 the threshold is 120px. A pull from y 200 to y 350 is 150px, so a
                // refresh starts. A gesture with no start point counts as a 0px pull.
                float pull = mDownY < 0 ? 0 : ev.getY() - mDownY;
                mDownY = -1;
                // The flag is set even without a listener, so any pull that triggers blocks later
                // ones until onRefreshComplete.
                if (!isRefreshing && pull > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    isRefreshing = true;
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                break;
        }
        // The event always goes on to ListView, so normal scrolling and item clicks keep working
        // during the pull.
        return super.onTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
