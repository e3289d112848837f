/*
 * Draws a horizontal bar whose length is a clamped percentage of the view width, in a colour that
 * can be changed.
 */
package com.dalrania.lightinquiry.ui.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 投票选项的百分比条：从左画到宽度的 percentage%（0-100）
 */
public class OptionPercentage extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mPercentage;

    public OptionPercentage(Context context) {
        this(context, null);
    }

    public OptionPercentage(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#00A0E9"));
    }

    public void setPercentage(float percentage) {
        // Clamps to 0..100, so 150 draws a full bar and -5 draws nothing.
        mPercentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    public void setPerColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At width 300 and 40%, the bar runs from x 0 to x 120 across the full height.
        canvas.drawRect(0, 0, getWidth() * mPercentage / 100f, getHeight(), mPaint);
    }
}
