/*
 * Turns vertical drags into calls to move for a layout that reveals a header when its content is
 * pulled. onInterceptTouchEvent records the down position and takes over a gesture only when the
 * list shows its first item, the finger has moved down or the header is already showing, and the
 * movement exceeds 10 pixels. onTouchEvent then passes each move and the final up to the subclass
 * through computeTravel. After each move it resets the reference point, so every reported distance
 * is incremental.
 */
package com.dalrania.lightinquiry.ui.widget.pulllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

//下拉显示
abstract class PullToShowBase extends PullBase {


    private float downY = 0f;

    public PullToShowBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (contentView == null) {
            return true;
        }

        int action = ev.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
        } else if (action == MotionEvent.ACTION_MOVE) {

            if (containAbsListView && ((AbsListView) contentView)
                    .getFirstVisiblePosition() == 0) {
                if ((headerShowing || downY - ev.getRawY() < 0) && Math.abs(downY - ev.getRawY()) > 10) {
                    return true;
                }
            } else {
                headerShowing = false;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // DOWN is consumed only when there is no content view or the content is shorter than this
        // layout; otherwise it falls through to the superclass.
        if (action == MotionEvent.ACTION_DOWN && (contentView == null || contentView.getHeight() < getHeight())) {
            return true;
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
        // Halving damps the pull: a finger that moved 30 pixels down gives downY - rawY = -30 and
        // travel -15, so down is false and the distance is 15.
        int travel = (int) ((downY - movingY) / 2);

        boolean down = travel > 0;
        travel = Math.abs(travel);


        if (containAbsListView
                && ((AbsListView) contentView).getChildCount() != 0
                && ((AbsListView) contentView).getChildAt(0).getTop() != 0) {
            ((AbsListView) contentView).setSelection(0);
        }

        move(travel, down, actionUp);


    }

    public abstract void move(int distance, boolean down, boolean actionUp);
}
