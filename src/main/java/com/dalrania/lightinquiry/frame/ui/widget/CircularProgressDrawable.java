/*
 * Draws a round button face sized to the smaller side of its bounds, in three passes with one
 * shared Paint: a filled disc, a one-pixel outline and a progress arc. setProgress and setAlpha
 * store their value and invalidate, so an animator that calls setProgress on every frame gets a
 * redraw each time. Colours and ring width are fixed once the Builder creates the drawable.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A round record button: a filled centre, a thin outline and a ring drawn clockwise from the top
 * for the share of "progress" (0..1), which an ObjectAnimator drives through setProgress.
 */
public class CircularProgressDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int ringWidth;
    private int outlineColor;
    private int ringColor;
    private int centerColor;
    /**
     * Fraction of the ring. draw multiplies it by 360 for the sweep, so 1 is a full circle; it is
     * not clamped here.
     */
    private float progress;
    /**
     * Drawable-level alpha, 0..255, that applyColor uses to scale each colour's own alpha.
     */
    private int alpha = 255;

    private CircularProgressDrawable(int ringWidth, int outlineColor, int ringColor, int centerColor) {
        this.ringWidth = ringWidth;
        this.outlineColor = outlineColor;
        this.ringColor = ringColor;
        this.centerColor = centerColor;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float size = Math.min(b.width(), b.height());
        float cx = b.exactCenterX(), cy = b.exactCenterY();
        // Example: 100x100 bounds and ringWidth 8 give r = 42. The disc gets radius 34, the
        // outline sits at 42, and the arc stroke, centred on r, spans 38 to 46, leaving 4 px to
        // the edge.
        float r = size / 2f - ringWidth;
        paint.setStyle(Paint.Style.FILL);
        applyColor(centerColor);
        canvas.drawCircle(cx, cy, r - ringWidth, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        applyColor(outlineColor);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStrokeWidth(ringWidth);
        applyColor(ringColor);
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // Start angle -90 is twelve o'clock and a positive sweep runs clockwise, so progress 0.25
        // gives a 90-degree arc ending at three o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    private void applyColor(int color) {
        paint.setColor(color);
        // setColor has already taken the colour's own alpha; this replaces it with that alpha
        // scaled by the drawable alpha. For example, colour alpha 255 with setAlpha(128) gives
        // 128.
        paint.setAlpha((color >>> 24) * alpha / 255);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Fields start at 0, so a colour that is never set has alpha 0 and draws nothing.
     */
    public static class Builder {
        private int ringWidth;
        private int outlineColor;
        private int ringColor;
        private int centerColor;

        public Builder setRingWidth(int ringWidth) {
            this.ringWidth = ringWidth;
            return this;
        }

        public Builder setOutlineColor(int outlineColor) {
            this.outlineColor = outlineColor;
            return this;
        }

        public Builder setRingColor(int ringColor) {
            this.ringColor = ringColor;
            return this;
        }

        public Builder setCenterColor(int centerColor) {
            this.centerColor = centerColor;
            return this;
        }

        public CircularProgressDrawable create() {
            return new CircularProgressDrawable(ringWidth, outlineColor, ringColor, centerColor);
        }
    }
}
