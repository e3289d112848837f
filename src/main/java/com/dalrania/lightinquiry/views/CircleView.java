/*
 * Draws a grey ring with a darker arc over it, and the arc's sweep, set through setAngle, shows
 * part of the circle. initPaint prepares two 6-pixel stroke paints, and onDraw works out the
 * radius again from the current width on every frame.
 */
package com.dalrania.lightinquiry.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalrania.lightinquiry.R;

/**
 * 圆环及弧线
 */
public class CircleView extends View {
    private Paint mPaint, mPaintBlack;
    /**
     * Sweep of the dark arc in degrees; the default of 180 covers half the ring.
     */
    private float angle = 180;
    private int radius;

    public CircleView(Context context) {
        super(context);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setStrokeWidth(6.0F);
        mPaint.setColor(getResources().getColor(R.color.gray_969fa9));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaintBlack = new Paint();
        mPaintBlack.setStrokeWidth(6.0F);
        mPaintBlack.setAntiAlias(true);
        mPaintBlack.setStyle(Paint.Style.STROKE);
        mPaintBlack.setColor(getResources().getColor(R.color.gray_666666));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        radius = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        // Inset by 5 pixels so the 6-pixel stroke, centred on the path, stays inside the view's
        // bounds.
        canvas.drawCircle(radius, radius, radius - 5, mPaint);
        RectF oval2 = new RectF(5.0F, 5.0F, getWidth() - 5, getHeight() - 5);// 设置个新的长方形，扫描测量
        // Android measures angles clockwise from 3 o'clock, so the arc starts at the bottom; a
        // sweep of 90 runs from 6 o'clock to 9 o'clock.
        canvas.drawArc(oval2, 90, angle, false, mPaintBlack);

    }


    /**
     * Redraws at once with the new sweep; a sweep of 360 or more draws the full ring.
     */
    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

}
