/*
 * LinearLayout that prints a line to standard output for each dispatched and each handled touch
 * event, then always defers to LinearLayout's own behaviour. It does not override
 * onInterceptTouchEvent, so which child receives a gesture is decided exactly as in a plain
 * LinearLayout. The printed lines let the order of dispatch and handling be followed alongside
 * other views that log in the same way.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class NoInterceptLinearLayout extends LinearLayout {
    public NoInterceptLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoInterceptLinearLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only down, cancel, up and move are logged; pointer actions carry index bits in getAction
        // and so print nothing.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("NoInterceptLinearLayout,dispatchTouchEvent,ACTION_DOWN");
            case MotionEvent.ACTION_CANCEL:
                System.out.println("NoInterceptLinearLayout,dispatchTouchEvent,ACTION_CANCEL");
                break;
            case MotionEvent.ACTION_UP:
                System.out.println("NoInterceptLinearLayout,dispatchTouchEvent,ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                System.out.println("NoInterceptLinearLayout,dispatchTouchEvent,ACTION_MOVE");
                break;
        }
        // The superclass dispatches to children first and calls onTouchEvent only when no child
        // consumes the event, so the second set of lines appears only in that case.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("LinearLayout,onTouchEvent,ACTION_DOWN");
            case MotionEvent.ACTION_CANCEL:
                System.out.println("LinearLayout,onTouchEvent,ACTION_CANCEL");
                break;
            case MotionEvent.ACTION_UP:
                System.out.println("LinearLayout,onTouchEvent,ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                System.out.println("LinearLayout,onTouchEvent,ACTION_MOVE");
                break;
        }
        // Because the superclass result is returned, the logging does not affect whether the event
        // is consumed.
        return super.onTouchEvent(event);
    }
}
