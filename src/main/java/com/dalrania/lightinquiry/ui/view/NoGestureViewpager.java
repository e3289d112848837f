/*
 * ViewPager that writes the static BaseActivity.mIntercept on each touch event before dispatching
 * it: false on down, move and cancel, and true on up. The value is written before the superclass
 * runs, so code reached during dispatch sees it. IllegalArgumentException thrown by ViewPager's
 * dispatch or touch handling is printed and swallowed, and the event is reported as not consumed.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalrania.lightinquiry.ui.base.BaseActivity;

public class NoGestureViewpager extends ViewPager {
    public NoGestureViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoGestureViewpager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is compared whole, so multi-touch pointer actions match none of these cases
        // and leave mIntercept unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                BaseActivity.mIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                BaseActivity.mIntercept = false;
                break;

            case MotionEvent.ACTION_CANCEL:
                BaseActivity.mIntercept = false;

                break;
            case MotionEvent.ACTION_UP:
                BaseActivity.mIntercept = true;

                break;
        }

        try {
         return    super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false after the caught exception tells the parent that this view did not
        // handle the event.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
     return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }
}
