/*
 * Connects a row of tab views to an InterceptViewpager. Child i switches to page i, and a
 * page-change listener marks the matching child selected, so clicks and programmatic page changes
 * both keep the tabs in sync. When a message listener is set, the tv_message child hands the
 * decision to that listener instead of switching pages. setViewPager must be called after the
 * children exist, because listeners are attached only to the children present at that moment.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;

/**
 * Bottom tabs of the old home: the n-th child selects page n of the pager. The message tab
 * (tv_message) calls the message click listener instead, which decides whether to switch.
 */
public class MainBottomTabLayout extends LinearLayout {

    private InterceptViewpager mPager;
    private OnMessageClickListener mOnMessageClick;

    public MainBottomTabLayout(Context context) {
        super(context);
    }

    public MainBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptViewpager getPager() {
        return mPager;
    }

    public void setOnMessageClick(OnMessageClickListener listener) {
        mOnMessageClick = listener;
    }

    public void setViewPager(InterceptViewpager pager) {
        mPager = pager;
        // Binds each child's index at this point. Children added later get no click listener, and
        // the index assumes the children match the page order.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> {
                // Re-applies the current page's selection so the message tab does not look
                // selected, then lets the listener decide what to do. Without a listener, this tab
                // switches pages like the others.
                if (v.getId() == R.id.tv_message && mOnMessageClick != null) {
                    selectTab(mPager.getCurrentItem());
                    mOnMessageClick.onMessageClick();
                } else {
                    // false turns off the smooth-scroll animation. The listener added below then
                    // updates the tab states.
                    mPager.setCurrentItem(index, false);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Syncs the tabs with the pager's starting page, because onPageSelected does not fire for
        // the page already shown.
        selectTab(pager.getCurrentItem());
    }

    /**
     * Marks only the child at position as selected, and checked where it is Checkable. A position
     * with no matching child leaves every tab unselected.
     */
    private void selectTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(i == position);
            }
        }
    }

    public interface OnMessageClickListener {
        void onMessageClick();
    }
}
