/*
 * Draws a ring progress indicator. A full grey background ring sits inside the padding, and a blue
 * arc starting at 12 o'clock sweeps progress/max of the circle in a chosen direction. Progress can
 * be set directly or animated through an ObjectAnimator bound to the "progress" property. The
 * animator reports integer values and its end to an optional callback. Each setter stores its
 * value and requests a redraw, and onDraw reads the shared fields.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 圆环进度条（验证码倒计时）：灰色底环上按 progress / max 画蓝色圆弧，从顶部开始；
 * direction 为 true 时顺时针，false 时逆时针
 */
public class CircleProgressBarNew extends View {

    /** 动画进度回调：onUpdate 传当前进度的整数值，动画结束（或取消）时 onEnd */
    public interface IUpdate {
        void onUpdate(int val);

        void onEnd();
    }

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mForegroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress = 0;
    /**
     * The denominator for the sweep. A value of 0 or less draws no arc.
     */
    private int mMax = 100;
    private boolean mClockwise = true;

    public CircleProgressBarNew(Context context) {
        this(context, null);
    }

    public CircleProgressBarNew(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBarNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 2 * getResources().getDisplayMetrics().density;
        mBackgroundPaint.setStyle(Paint.Style.STROKE);
        mBackgroundPaint.setStrokeWidth(strokeWidth);
        mBackgroundPaint.setColor(Color.parseColor("#E5E5E5"));
        mForegroundPaint.setStyle(Paint.Style.STROKE);
        mForegroundPaint.setStrokeWidth(strokeWidth);
        mForegroundPaint.setColor(Color.parseColor("#00A0E9"));
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public void setDirection(boolean clockwise) {
        mClockwise = clockwise;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    /**
     * 从当前进度动画到 progress 的动画（未开始，由调用者 start）
     *
     * @param delay    开始前的延时（毫秒）
     * @param duration 动画时长（毫秒）
     */
    public ObjectAnimator setProgressWithAnimation(float progress, long delay, long duration, final IUpdate update) {
        // The "progress" name makes the animator call setProgress(float) reflectively, so renaming
        // that setter breaks the animation. The animation starts from the current progress.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", mProgress, progress);
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        if (update != null) {
            // Unboxes the animated Float and truncates it, so 59.7 is reported as 59.
            animator.addUpdateListener(animation -> update.onUpdate((int) (float) (Float) animation.getAnimatedValue()));
            // Animator also calls onAnimationEnd after cancel, so onEnd fires when the animation
            // is cancelled as well.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    update.onEnd();
                }
            });
        }
        // Returned unstarted, so the caller must call start and can cancel it later.
        return animator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the ring by half the stroke width so the stroke is not cut off at the edges. A
        // 2dp stroke at density 3 is 6px, giving a 3px inset.
        float half = mForegroundPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(mRect, mBackgroundPaint);
        // With max 60 and progress 15, the sweep is 90 degrees, a quarter ring.
        float sweep = mMax <= 0 ? 0 : 360f * mProgress / mMax;
        // -90 degrees is 12 o'clock, and a negative sweep draws counter-clockwise from there.
        canvas.drawArc(mRect, -90, mClockwise ? sweep : -sweep, false, mForegroundPaint);
    }
}
