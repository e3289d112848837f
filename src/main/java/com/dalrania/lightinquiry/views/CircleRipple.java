/*
 * Draws a pulsing ripple: three filled concentric discs whose radii swell in steps around a fixed
 * white centre disc. A Handler tick every 100 ms advances a shared step counter, works out the
 * three radius offsets from it and invalidates, and onDraw reads those offsets on the next frame.
 * startAnim schedules the first tick, stopAnim cancels pending ones, and setValue sets the offsets
 * directly.
 */
package com.dalrania.lightinquiry.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.dalrania.lightinquiry.R;

/**
 * 设置圆点的扩散效果
 */
public class CircleRipple extends View {
    /**
     * Each paint fills with its own colour resource; the white paint is drawn last so it covers
     * the centre.
     */
    private Paint mPaint, mBluePaint, mWhitePaint, mBluePaint1;
    private int radius;

    /**
     * Extra pixels added to the inner, middle and outer disc radii; written by the tick handler
     * and by setValue, and read in onDraw.
     */
    private int radian1;
    private int radian2;
    private int radian3;
    /**
     * Growth per step in pixels; nothing in the class changes it.
     */
    private int radian = 10;
    /**
     * Tick counter, 0 until the first tick runs.
     */
    private int step;

    public CircleRipple(Context context) {
        this(context, null);
    }

    public CircleRipple(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRipple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mWhitePaint = new Paint();
        mWhitePaint.setStrokeWidth(6.0F);
        mWhitePaint.setColor(getResources().getColor(R.color.white));
        mWhitePaint.setAntiAlias(true);
        mWhitePaint.setStyle(Paint.Style.FILL);

        // 蓝色的圆
        mPaint = new Paint();
        mPaint.setStrokeWidth(6.0F);
        mPaint.setColor(getResources().getColor(R.color.blue_00a0e9_20));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        mBluePaint1 = new Paint();
        mBluePaint1.setStrokeWidth(6.0F);
        mBluePaint1.setColor(getResources().getColor(R.color.blue_00a0e9_40));
        mBluePaint1.setAntiAlias(true);
        mBluePaint1.setStyle(Paint.Style.FILL);

        mBluePaint = new Paint();
        mBluePaint.setStrokeWidth(6.0F);
        mBluePaint.setColor(getResources().getColor(R.color.blue_00a0e9_70));
        mBluePaint.setAntiAlias(true);
        mBluePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre is taken as (radius, radius) on both axes. Example: width 400 and no padding
        // give radius 200, so at step 3 the discs are 150, 100 and 40 pixels and the white disc is
        // 10.
        radius = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        // Larger discs are drawn first so each smaller one paints over it, leaving visible bands.
        canvas.drawCircle(radius, radius, radius - 140 + radian3, mBluePaint);
        canvas.drawCircle(radius, radius, radius - 160 + radian2, mPaint);
        canvas.drawCircle(radius, radius, radius - 190 + radian1, mBluePaint1);
        // The white disc keeps a fixed radius and hides the middle of the innermost disc.
        canvas.drawCircle(radius, radius, radius - 190, mWhitePaint);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick advances the step, which cycles 0 to 3.
            // The rings grow at 1x, 2x and 3x the step, e.g. radian 10 and step 2 give offsets 20,
            // 40 and 60 pixels.
            step++;
            if (step == 4) {
                step = 0;
            }
            radian1 = radian * step;
            radian2 = radian * step * 2;
            radian3 = radian * step * 3;
            invalidate();
            // Clearing the queue before re-posting leaves a single pending tick, even if startAnim
            // was called more than once.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(1, 100);
        }
    };

    /**
     * Posts the first tick after 100 ms; from then on the handler re-posts itself until stopAnim.
     */
    public void startAnim() {
        mHandler.sendEmptyMessageDelayed(1, 100);
    }

    /**
     * Drops any pending tick; the discs keep their last offsets on screen.
     */
    public void stopAnim() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置加减值
     *
     * @param radian1
     * @param radian2
     * @param radian3
     */
    public void setValue(int radian1, int radian2, int radian3) {
        // Does not invalidate, so the new offsets show on the next redraw, and a running animation
        // overwrites them on its next tick.
        this.radian1 = radian1;
        this.radian2 = radian2;
        this.radian3 = radian3;
    }
}
