/*
 * Makes a ViewPager whose swipe paging can be switched off. A flag is consulted before each touch
 * callback, and pages can still change programmatically.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可以禁止手势滑动的 ViewPager：setNoScroll(true) 后不拦截、不处理触摸事件，只能用 setCurrentItem 切换页面
 */
public class InterceptViewpager extends ViewPager {
    /**
     * False by default, so the pager swipes like a plain ViewPager until setNoScroll(true) is
     * called.
     */
    private boolean noScroll = false;

    public InterceptViewpager(Context context) {
        super(context);
    }

    public InterceptViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When noScroll is set, this returns false without calling super, so the pager never takes
        // touches away from its children.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also makes the pager ignore touches that reach it, so a drag cannot
        // move the page.
        return !noScroll && super.onTouchEvent(ev);
    }
}
