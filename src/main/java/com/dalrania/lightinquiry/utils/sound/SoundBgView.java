/*
 * Draws the record button: a volume bar that rises with setVoiceValue, the icon bitmap over it, a
 * fixed ring around it and, when enabled, rings that spread outward. While the view is visible a
 * Timer enlarges the outermost ring radius every 100 ms and requests a redraw. Detaching from the
 * window stops that Timer, and attaching resumes it. setListener passes touches on to a caller's
 * listener only when they land on the icon.
 */
package com.dalrania.lightinquiry.utils.sound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalrania.lightinquiry.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音按钮背景：音量条、图标和扩散圆环
 */
public class SoundBgView extends View {

    private Timer mTimer;
    private boolean mRestartTimer;
    private int circleVisibility = View.GONE;
    /**
     * Static, so the base radius and ring spacing are shared by all instances, and the most recent
     * init sets them.
     */
    private static float RADIUS;
    private static float SPLIT;
    /**
     * Radius of the outermost spreading ring; it starts at RADIUS and grows by 10 on each tick.
     */
    private float radiusZero;
    private float voiceValue;
    private Paint mPaint;
    private Bitmap bitmap;
    private int cx, cy;
    private int bitmapHeight;

    public SoundBgView(Context context) {
        super(context);
        init(null, 0);
    }

    public SoundBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SoundBgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.SoundBgView, defStyle, 0);
        // The fallback is whatever static value is already held.
        RADIUS = a.getDimension(
                R.styleable.SoundBgView_sbv_radius,
                RADIUS);
        SPLIT = a.getDimension(
                R.styleable.SoundBgView_sbv_split,
                SPLIT);
        a.recycle();
        bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_sound_bg_voice);
        // This replaces any attribute value, so the base ring always sits at half the icon width
        // using integer division, e.g. a 121 px wide icon gives 60.
        RADIUS = bitmap.getWidth() / 2;
        bitmapHeight = bitmap.getHeight();
        radiusZero = RADIUS;
        // Set up the default Paint object
        mPaint = new Paint();
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#389CE1"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;
        cx = paddingLeft + contentWidth / 2;
        cy = paddingTop + contentHeight / 2;

        //画上部音量动画
        float top = cy - bitmap.getHeight() / 3;
        // The bar runs from a third of the icon height above centre to a quarter below, and is
        // half the icon width across, e.g. a 120 px tall icon gives top cy-40 and bottom cy+30.
        float bottom = cy + bitmap.getHeight() / 4;
        float left = cx - bitmap.getWidth() / 4;
        float right = cx + bitmap.getWidth() / 4;

        // Out-of-range volume is pulled back inside: above 1 becomes 0.9 and below 0 becomes 0.1,
        // not the bounds themselves.
        if (voiceValue > 1) {
            voiceValue = 0.9f;
        } else if (voiceValue < 0) {
            voiceValue = 0.1f;
        }
        // The bar grows up from the bottom in proportion to the volume, e.g. 0.5 over the 70 px
        // span above puts the top at cy-5.
        top = bottom - voiceValue * (bottom - top);

        int r = 0x38;
        int g = 0x9c;
        int b = 0xe1;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.rgb(r, g, b));
        canvas.drawRect(left, top, right, bottom, mPaint);
        // 画主图标
        float mLeft = cx - bitmap.getWidth() / 2;
        float mTop = cy - bitmap.getHeight() / 2;
        canvas.drawBitmap(bitmap, mLeft, mTop, mPaint);
        // 画滚动背景圆环
        mPaint.setStrokeWidth(bitmap.getWidth() / 20);
        mPaint.setColor(Color.rgb(r, g, b));
        mPaint.setStyle(Paint.Style.STROKE);
        // The base ring is drawn on every frame; the spreading rings below appear only when
        // setCircleVisibility has made them VISIBLE.
        canvas.drawCircle(cx, cy, RADIUS, mPaint);

        if (circleVisibility != View.VISIBLE)
            return;

        // Rings are drawn from radiusZero inward every SPLIT pixels down to RADIUS, so as
        // radiusZero grows each ring seems to move outward and new ones fill in near the icon.
        for (float c = radiusZero; c >= RADIUS; c -= SPLIT) {
            // Rings more than half a SPLIT beyond the view's half width are skipped. Rings within
            // about one and a third SPLIT inside that edge are drawn at alpha 0x88 and inner ones
            // opaque, so rings fade as they reach the edge.
            if (c > getWidth() / 2 + SPLIT / 2f) {
                continue;
            } else if (c >= getWidth() / 2 + SPLIT / 2f - (SPLIT / 3f) - SPLIT) {
                mPaint.setStrokeWidth(2.5f);
                mPaint.setColor(Color.argb(0x88, r, g, b));
            } else if (c >= getWidth() / 2 + SPLIT / 2f - (SPLIT / 3f)) {
                mPaint.setStrokeWidth(2f);
                mPaint.setColor(Color.argb(0x22, r, g, b));
            } else {
                mPaint.setStrokeWidth(2.5f);
                mPaint.setColor(Color.argb(0xff, r, g, b));
            }
            canvas.drawCircle(cx, cy, c, mPaint);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Showing the view starts the Timer and hiding it stops the Timer, before the base class
        // changes visibility.
        if (visibility == View.VISIBLE) {
            start();
        } else {
            stop();
        }
        super.setVisibility(visibility);
    }

    private void stop() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRestartTimer && getVisibility() == View.VISIBLE) {
            start();
        }
        mRestartTimer = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether the animation was running so onAttachedToWindow can resume it; the Timer
        // is cancelled while the view is detached.
        mRestartTimer = mTimer != null;
        stop();
        super.onDetachedFromWindow();
    }

    private void start() {
        // At most one Timer runs; a repeated start is ignored.
        if (mTimer != null) {
            return;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            public void run() {
                // This runs on the Timer thread, which is why it calls postInvalidate; the first
                // tick comes after 100 ms.
                radiusZero += 10;
                postInvalidate();
            }
        }, 100, 100);
    }

    public void setRadius(int radius) {
    }

    public void setVoiceValue(float voiceValue) {
        // The level is only stored; it shows on the next redraw.
        this.voiceValue = voiceValue;
    }

    public void setCircleVisibility(int visibility) {
        this.circleVisibility = visibility;
        invalidate();

    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public void setListener(final View.OnTouchListener listener) {
        // Every event is rewritten to ACTION_UP. Events outside the icon's rectangle around the
        // last drawn centre are consumed without reaching the listener; events inside are passed
        // on and the listener's result is returned.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handle=true;
                float x = event.getX();
                float y = event.getY();
                if (x < cx - bitmap.getWidth() / 2 || x > cx + bitmap.getWidth() / 2) {
                    event.setAction(MotionEvent.ACTION_UP);
                } else
                if (y < cy - bitmap.getHeight() / 2 || y > cy + bitmap.getHeight() / 2) {
                    event.setAction(MotionEvent.ACTION_UP);
                } else {
                    event.setAction(MotionEvent.ACTION_UP);
                    handle = listener.onTouch(v,event);
                }
                return handle;
            }
        });
    }
}
