/*
 * Feeds vertical finger movement to the abstract move, like the pull-to-show base, but with no
 * damping and no list checks. A gesture is intercepted only while the header is showing and the
 * finger has moved more than 5 pixels; downMoveY keeps the latest intercepted Y.
 */
package com.dalrania.lightinquiry.ui.widget.pulllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

//缩放
abstract class PullToZoomBase extends PullBase {


    private float downY = 0f;


    public float downMoveY = 0f;

    public PullToZoomBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null) {

        }
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            downMoveY = ev.getRawY();
            if (headerShowing && Math.abs(downMoveY - downY) > 5) {

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
        } else if (action == MotionEvent.ACTION_MOVE) {
            computeTravel(event, false);

            downY = event.getRawY();
        } else {
            if (action == MotionEvent.ACTION_UP) {
                computeTravel(event, true);
            }
            return super.onTouchEvent(event);
        }
        return true;
    }


    private void computeTravel(MotionEvent ev, boolean actionUp) {
        float movingY = ev.getRawY();
        // The full offset is used: moving 20 pixels down gives -20, so down is false and the
        // distance is 20. Each move then resets downY, so later calls get only the new offset.
        int travel = (int) (downY - movingY);

        boolean down = travel > 0;
        travel = Math.abs(travel);

        move(travel, down, actionUp);


    }

    public abstract void move(int distance, boolean down, boolean actionUp);
}
