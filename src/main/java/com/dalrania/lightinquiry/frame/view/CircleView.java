/*
 * Draws a fixed ring in one color and, over it, an arc in a second color that starts at the top
 * and sweeps clockwise by a settable angle, like a circular progress indicator. Every constructor
 * builds both paints once. onDraw works out the radius from the current width on each pass, and
 * setAngle stores the sweep and invalidates so the next draw uses it.
 */
package com.dalrania.lightinquiry.frame.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalrania.lightinquiry.R;

public class CircleView extends View {
    
    private Paint mPaint;
    private Paint mPaintBlack;
    
    private int radius;
    
    /**
     * Sweep in degrees; 180 draws a half ring until setAngle is called.
     */
    private float angle = 180;
    
    public CircleView(Context context) {
        super(context);
        initPaint();
    }
    
    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    
    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
    
    private void initPaint(){
        mPaint = new Paint();
        mPaint.setStrokeWidth(4);
        mPaint.setColor(getResources().getColor(R.color.three_dalrania_b9b9bd));
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        
        mPaintBlack = new Paint();
        mPaintBlack.setStrokeWidth(4);
        mPaintBlack.setAntiAlias(true);
        mPaintBlack.setStyle(Paint.Style.STROKE);
        mPaintBlack.setColor(getResources().getColor(R.color.main_bottom_tab_textcolor_normal));
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius uses only the width, and the circle is centred at (radius, radius); for
        // example, a 100 px wide view with no padding gets a circle centred at 50,50 with radius
        // 45.
        radius = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        canvas.drawCircle(radius, radius, radius - 5, mPaint);
        
        // The arc's bounds are inset 5 px from every edge, so on a square 100 px view the arc
        // traces the same 45 px circle.
        RectF oval2 = new RectF(5, 5, getWidth() - 5, getHeight() - 5);// 设置个新的长方形
        // A start of -90 degrees puts the arc's start at twelve o'clock, and a positive sweep runs
        // clockwise from there.
        canvas.drawArc(oval2, -90, angle, false, mPaintBlack);
    }
    
    public void setAngle(float angle){
        this.angle = angle;
        invalidate();
    }
}
