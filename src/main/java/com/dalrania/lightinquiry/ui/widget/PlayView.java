/*
 * Draws three evenly spaced bars whose heights oscillate while a looping ValueAnimator runs.
 * startViewAnim replaces any running animator with a new 800 ms linear 0→1 loop that stores the
 * phase and redraws. stopAnim cancels the animator, resets the phase and redraws, so onDraw falls
 * back to fixed half-height bars. Detaching from the window also stops it.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 正在播放的标志：三根竖条，startViewAnim 后高低跳动，stopAnim 后停在静止高度
 * （com.dalrania.lightinquiry.views.PlayView 也指向这里）
 */
public class PlayView extends View {
    private static final int BARS = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Non-null only while animating. onDraw checks this, not mPhase, to choose between moving and
     * static bars.
     */
    private ValueAnimator mAnimator;
    private float mPhase = 0f;

    public PlayView(Context context) {
        this(context, null);
    }

    public PlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#00A0E9"));
    }

    public void startViewAnim() {
        // Cancels any previous animator first, so repeated calls never leave two loops updating
        // mPhase.
        stopAnim();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(800);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stopAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mPhase = 0f;
        invalidate();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Bars and gaps share the width equally: 3 bars plus 2 gaps make 5 slots. For example, 100
        // px gives 20 px bars starting at 0, 40 and 80.
        float barWidth = width / (BARS * 2f - 1);
        // Worked levels at phase 0: sin(0), sin(π/3) and sin(2π/3) give 0.3, about 0.906 and about
        // 0.906 of the height. The absolute sine keeps every level between 0.3 and 1.0.
        for (int i = 0; i < BARS; i++) {
            // 各条相位错开；静止时高度为一半
            float level = mAnimator == null ? 0.5f
                    : 0.3f + 0.7f * (float) Math.abs(Math.sin(Math.PI * (mPhase + i / (float) BARS)));
            float left = getPaddingLeft() + i * 2 * barWidth;
            float bottom = getPaddingTop() + height;
            // Bars grow upward from the bottom padding edge.
            canvas.drawRect(left, bottom - height * level, left + barWidth, bottom, mPaint);
        }
    }
}
