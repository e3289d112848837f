/*
 * ViewPager that writes the shared static BaseActivity.mIntercept before each normal dispatch:
 * false on down, move and cancel, and true on up. The flag is therefore true only after a gesture
 * in this pager ends with a lift, until the next touch begins.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dalrania.lightinquiry.ui.base.BaseActivity;

public class SmileViewpager extends ViewPager {
    public SmileViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmileViewpager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // getAction is not masked, so secondary-pointer down and up events match no case and leave
        // the flag unchanged.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                BaseActivity.mIntercept = false;
                break;
            case MotionEvent.ACTION_MOVE:
                BaseActivity.mIntercept = false;
                break;
            case MotionEvent.ACTION_UP:
                BaseActivity.mIntercept = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                BaseActivity.mIntercept = false;
                break;
        }


        return super.dispatchTouchEvent(ev);
    }
}
