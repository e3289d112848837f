/*
 * ListView that prints a line to standard output for each touch event it handles, then returns
 * ListView's own result, so scrolling and item clicks behave as in a plain ListView.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class NoInterceptListView extends ListView {
    public NoInterceptListView(Context context) {
        this(context, null);
    }

    public NoInterceptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The whole getAction value is compared, so only single-pointer down, cancel, up and move
        // events are logged.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println("ListView,onTouchEvent,ACTION_DOWN");
            case MotionEvent.ACTION_CANCEL:
                System.out.println("ListView,onTouchEvent,ACTION_CANCEL");
                break;
            case MotionEvent.ACTION_UP:
                System.out.println("ListView,onTouchEvent,ACTION_UP");
                break;
            case MotionEvent.ACTION_MOVE:
                System.out.println("ListView,onTouchEvent,ACTION_MOVE");
                break;
        }
        return super.onTouchEvent(event);
    }
}
