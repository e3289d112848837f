/*
 * A SpringView that reports how far the finger has moved vertically to an optional listener. Every
 * event still goes on to SpringView's own handling.
 */
package com.dalrania.lightinquiry.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.liaoinstan.springview.widget.SpringView;

public class HomeSpringView extends SpringView {

    private OnScrollListener mOnScrollListener;

    private float startY;
    public HomeSpringView(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press point is the reference, so each move reports the total offset from
                // where the finger went down, not the change since the last move. For example,
                // down at y=200 and a move to y=260 give +60; moving upward gives a negative
                // value.
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(ev.getY() - startY);
                }
                break;
        }
        // Called for every action, so the spring pull behaves as it would without the listener.
        return super.dispatchTouchEvent(ev);
    }


    public void setOnscrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        void onScroll(float offset);
    }

}
