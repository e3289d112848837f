/*
 * Draws a filled circle centred in the padded content area whose size and opacity pulse endlessly.
 * createAnimation builds, for each index, a float animator that writes scaleFloats and an int
 * animator that writes alphaInts, and every update posts a redraw. onDraw turns those values into
 * a canvas scale and a paint alpha. The circle count is the shorter of the two arrays, so with the
 * arrays as initialised only index 0 is animated and drawn. setAnimationStatus creates the
 * animators on first use; detaching cancels running ones and reattaching restarts them.
 */
package com.dalrania.lightinquiry.ui.view.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.List;

public class BreathingLightView extends View{

    /**
     * Status codes accepted by setAnimationStatus; any other value leaves every animator
     * untouched.
     */
    public final static int START = 100;

    public final static int END = 101;

    public final static int CANCEL = 102;

    private Paint mPaint;

    /**
     * Null until setAnimationStatus first builds the animators, which is why the attach and detach
     * callbacks check it.
     */
    private List<Animator> mAnimators;

    /**
     * Set on detach when any animator was still started, so onAttachedToWindow knows to restart
     * them all.
     */
    private boolean mRestartOnAttach;

    /**
     * Per-circle scale, written by the update listeners and read in onDraw; it starts at 1, so the
     * circle is full size before any animation.
     */
    float[] scaleFloats = {1f, 1f};

    private float circleSpace;

    /**
     * Per-circle paint alpha, 0 to 66 once animated; it starts at 0, so nothing is visible until
     * the alpha animator runs.
     */
    int[] alphaInts = {0};

    long[] delayTime = {0, 0};
    /**
     * Length in milliseconds of one scale and alpha cycle; an XML attribute can override it.
     */
    long allTime = 1000;
    public BreathingLightView(Context context) {
        super(context);
        init(context, null);
    }

    public BreathingLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BreathingLightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circleSpace = DensityUtils.dip2px(context, 4.0F);
        if (attrs != null) {
            // The attribute is read as a float and truncated to whole milliseconds, so 1500.7
            // becomes 1500; without attributes the 1000 ms default stays.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BreathingLightView);
            // attribute at index 1: total animation time
            allTime = (long) ta.getFloat(R.styleable.BreathingLightView_blv_allTime, allTime);
            ta.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the content size, e.g. width 100 with 10 px padding on each side gives x = 40 and
        // cx = 50; the smaller half becomes the radius so the circle fits both dimensions.
        float x = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float y = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        float radius =  Math.min(x, y);
        float cx = getPaddingLeft() + x;
        float cy = getPaddingTop() + y;

        int num = Math.min(alphaInts.length, scaleFloats.length);
        // The alpha in this colour is replaced by setAlpha for each circle, so the opacity comes
        // only from alphaInts.
        mPaint.setColor(Color.parseColor("#00FFFFFF"));
        for (int i = 0; i< num; i++ ) {
            mPaint.setAlpha(alphaInts[i]);
            // Scaling about the centre keeps the shrinking circle centred instead of drifting
            // toward the canvas origin.
            canvas.scale(scaleFloats[i], scaleFloats[i], cx, cy);
            canvas.drawCircle(cx, cy, radius, mPaint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is cleared first, then set only if some animator was started, so animators that
        // were already stopped stay stopped after reattach.
        if (mAnimators != null) {
            mRestartOnAttach = false;
            for (Animator animator : mAnimators) {
                if (animator.isStarted()) {
                    mRestartOnAttach = true;
                    animator.cancel();
                }
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRestartOnAttach && mAnimators != null) {
            // Cleared before restarting, so a later attach without a detach in between does not
            // start them again.
            mRestartOnAttach = false;
            for (Animator animator : mAnimators) {
                animator.start();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only real changes reach View; setting the current visibility again does nothing.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
        }
    }

    /**
     * Each animator is started as soon as it is built, so callers get running animators. Each
     * update listener writes its value into the shared array at the captured index.
     */
    public List<Animator> createAnimation() {
        List<Animator> animators = new ArrayList<>();
        int num = Math.min(alphaInts.length, scaleFloats.length );

        for (int i = 0; i < num; i ++) {
            final int indexScale = i;
            final int indexAlpha = i;
            ValueAnimator mScaleAnim = ValueAnimator.ofFloat(1f, 0.6f);
            mScaleAnim.setInterpolator(new LinearInterpolator());
            mScaleAnim.setDuration(allTime);
            mScaleAnim.setRepeatCount(ValueAnimator.INFINITE);
            mScaleAnim.addUpdateListener(animation -> {
                scaleFloats[indexScale] = (float) animation.getAnimatedValue();
                postInvalidate();
            });
            // Integer-division stagger across one period: with allTime 1000 and num 1 the only
            // delay is 0; three circles would get 0, 333 and 666.
            mScaleAnim.setStartDelay((allTime)/num * i);
            mScaleAnim.start();

            // The alpha rises linearly from 0 to 66 while the scale falls from 1 to 0.6 over the
            // same period, so the circle brightens as it shrinks.
            ValueAnimator mAlphaAnim = ValueAnimator.ofInt(0, 66);
            mAlphaAnim.setInterpolator(new LinearInterpolator());
            mAlphaAnim.setDuration(allTime);
            mAlphaAnim.setRepeatCount(ValueAnimator.INFINITE);
            mAlphaAnim.addUpdateListener(animation -> {
                alphaInts[indexAlpha] = (int) animation.getAnimatedValue();
                postInvalidate();
            });
            mScaleAnim.setStartDelay((allTime)/num * i);
            mAlphaAnim.start();
            animators.add(mScaleAnim);
            animators.add(mAlphaAnim);
        }
        return animators;
    }

    /**
     * The first call builds the animators, which also starts them, even for END or CANCEL. The
     * loop then starts only idle animators for START and touches only running ones for END and
     * CANCEL; end() jumps to the final value, while cancel() leaves the current one.
     */
    public void setAnimationStatus(int animStatus) {
        if (mAnimators == null) {
            mAnimators = createAnimation();
        }
        int size = mAnimators.size();
        for (int index = 0; index < size; index ++) {
            Animator animator = mAnimators.get(index);
            boolean isRunning = animator.isRunning();
            switch (animStatus) {
                case START:
                    if (!isRunning) {
                        animator.start();
                    }
                    break;
                case END:
                    if (isRunning) {
                        animator.end();
                    }
                    break;
                case CANCEL:
                    if (isRunning) {
                        animator.cancel();
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
