/*
 * Draws ripple rings. While running, a self-reposting Runnable records a creation time every
 * mSpeed ms, and onDraw turns each time's age into a radius and an alpha, dropping rings older
 * than mDuration. onDraw keeps scheduling itself about every 10 ms while any ring remains, so
 * rings finish fading after the view stops. stopImmediately cancels the timer and clears all rings
 * at once.
 */
package com.dalrania.lightinquiry.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 水波纹扩散效果:每隔一段时间从中心发出一个圆,在mDuration内扩散到最大半径并逐渐变透明
 */
public class WaveView extends View {
    private long mDuration = 2000;
    private int mSpeed = 500;// 发出新圆的间隔
    private float mMaxRadius;
    private boolean mIsRunning;
    private long mLastCreateTime;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final List<Long> mCircles = new ArrayList<>();// 每个圆的创建时间
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Reposts itself every mSpeed ms. Once mIsRunning is false, the next run does not repost,
     * which ends the chain.
     */
    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // Runs once immediately, so the first ring appears without waiting a full interval.
            mCreateCircle.run();
        }
    }

    public void stopImmediately() {
        mIsRunning = false;
        // Cancels the pending post and drops all rings, so the next frame is blank and the redraw
        // loop stops.
        removeCallbacks(mCreateCircle);
        mCircles.clear();
        invalidate();
    }

    private void newCircle() {
        long now = System.currentTimeMillis();
        // Throttles ring creation, so a quick stop and restart cannot add two rings less than
        // mSpeed ms apart.
        if (now - mLastCreateTime < mSpeed) {
            return;
        }
        mCircles.add(now);
        mLastCreateTime = now;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the shorter side keeps the largest ring inside the view: 400 x 300 gives 150.
        mMaxRadius = Math.min(w, h) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint's alpha is saved here and restored after the loop, so per-ring fading does not
        // change what setColor set.
        int alpha = mPaint.getAlpha();
        Iterator<Long> iterator = mCircles.iterator();
        long now = System.currentTimeMillis();
        while (iterator.hasNext()) {
            long time = now - iterator.next();
            if (time < mDuration) {
                // With the linear default, a ring 1000 ms into a 2000 ms duration gets 0.5: alpha
                // 127 and half the maximum radius.
                float percent = mInterpolator.getInterpolation(time * 1f / mDuration);
                mPaint.setAlpha((int) (255 * (1 - percent)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mMaxRadius * percent, mPaint);
            } else {
                // Removal goes through the iterator because removing from the list during the loop
                // would throw ConcurrentModificationException.
                iterator.remove();
            }
        }
        mPaint.setAlpha(alpha);
        if (mCircles.size() > 0) {
            // Keeps animating only while rings remain; once all have expired, redraws stop until a
            // new ring invalidates the view.
            postInvalidateDelayed(10);
        }
    }
}
