/*
 * Draws a white fill that grows as a circle from a start point until it covers the view, then
 * keeps the whole view white. startFromLocation turns a screen point into view coordinates, enters
 * the fill-started state and runs an ObjectAnimator on the currentRadius property, whose setter
 * stores the radius and redraws; the animator's end enters the finished state. Each state change
 * is reported to the Context when it implements OnStateChangeListener.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * 揭示背景：startFromLocation 后从屏幕上的起点画一个不断变大的圆，直到铺满本控件。
 * 状态变化（0 未开始、1 开始填充、2 完成）回调给实现了 OnStateChangeListener 的宿主页面
 */
public class RevealBackgroundView extends View {

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 2;

    /**
     * Fill duration in milliseconds.
     */
    private static final int FILL_TIME = 400;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState = STATE_NOT_STARTED;
    private int mCurrentRadius;
    private int mStartX;
    private int mStartY;

    public RevealBackgroundView(Context context) {
        this(context, null);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(Color.WHITE);
    }

    /** @param tapLocationOnScreen 起点在屏幕上的坐标 {x, y} */
    public void startFromLocation(int[] tapLocationOnScreen) {
        int[] self = new int[2];
        getLocationOnScreen(self);
        // Subtracting the view's own screen position gives local coordinates; a null location
        // starts the circle at the view's centre.
        mStartX = tapLocationOnScreen == null ? getWidth() / 2 : tapLocationOnScreen[0] - self[0];
        mStartY = tapLocationOnScreen == null ? getHeight() / 2 : tapLocationOnScreen[1] - self[1];
        changeState(STATE_FILL_STARTED);
        // The final radius reaches the farthest corner: in a 400x800 view started at (100, 200) it
        // is hypot(300, 600), about 670, so every corner is covered by the end.
        int maxRadius = (int) Math.hypot(Math.max(mStartX, getWidth() - mStartX), Math.max(mStartY, getHeight() - mStartY));
        // The property name is matched by reflection to setCurrentRadius, so renaming that setter
        // stops the animation from changing the radius.
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "currentRadius", 0, maxRadius).setDuration(FILL_TIME);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                changeState(STATE_FINISHED);
            }
        });
        animator.start();
    }

    /**
     * Public because ObjectAnimator calls it; each new radius triggers a redraw.
     */
    public void setCurrentRadius(int radius) {
        mCurrentRadius = radius;
        invalidate();
    }

    private void changeState(int state) {
        // A repeated state is neither redrawn nor reported.
        if (mState == state) {
            return;
        }
        mState = state;
        invalidate();
        if (getContext() instanceof OnStateChangeListener) {
            ((OnStateChangeListener) getContext()).onStateChange(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In the not-started state nothing is drawn.
        if (mState == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mFillPaint);
        } else if (mState == STATE_FILL_STARTED) {
            canvas.drawCircle(mStartX, mStartY, mCurrentRadius, mFillPaint);
        }
    }
}
