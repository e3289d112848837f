/*
 * TextView that stores a click-mode flag set through setClickModle and checks it on down and up
 * events. Every touch event still goes to TextView's own handling whatever the flag, so click and
 * long-click behaviour comes from the superclass and its listeners.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickAndLongClickTextView extends TextView {
    private boolean isLongClick;

    public ClickAndLongClickTextView(Context context) {
        super(context);
    }

    public ClickAndLongClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickAndLongClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickModle(boolean isLongClick) {
        this.isLongClick = isLongClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!isLongClick) {
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!isLongClick) {
                }
                break;
        }
        // The superclass result decides whether the gesture is consumed.
        return super.onTouchEvent(event);
    }
}
