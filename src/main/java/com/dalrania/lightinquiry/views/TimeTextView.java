/*
 * A text view that works as a 60-second countdown button. It shows an idle label until startTime,
 * then disables itself and counts down once per second through a Handler, showing the remaining
 * seconds followed by "s". When the count reaches zero the idle label and the enabled state come
 * back and the counter resets to 60. Colours and the idle label come from resources, replaced by
 * styled attributes when they are set.
 */
package com.dalrania.lightinquiry.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

public class TimeTextView extends TextView {

    /**
     * Seconds left; reset to 60 when the countdown ends or stopTime is called.
     */
    private int sTime = 60;
    private TimeTextView timeTextView;
    private int takeTimeColor, stopTimeColor;
    private String stopText;

    public TimeTextView(Context context) {
        super(context);
        initView(context, null);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        timeTextView = this;
        stopText = getContext().getResources().getString(R.string.send_verfication_code);
        takeTimeColor = getResources().getColor(R.color.master_color);
        stopTimeColor = getResources().getColor(R.color.gray_4c5156);
        // Attributes are present only when the view is inflated from XML; each one falls back to
        // the resource default read above.
        if (attrs != null) {
            TypedArray arrays = context.obtainStyledAttributes(attrs, R.styleable.TimeTextView);
            takeTimeColor = arrays.getColor(R.styleable.TimeTextView_ttv_countingColor, takeTimeColor);
            stopTimeColor = arrays.getColor(R.styleable.TimeTextView_ttv_idleColor, stopTimeColor);
            // keep the default text when the attribute is not set
            String text = arrays.getString(R.styleable.TimeTextView_ttv_idleText);
            if (text != null) {
                stopText = text;
            }

            arrays.recycle();
        }

        setText(stopText);
        setTextColor(stopTimeColor);
    }

    /**
     * The first message is handled without delay, so the text becomes "59s" straight away.
     */
    public void startTime() {
        handler.sendEmptyMessage(1);
        setTextColor(takeTimeColor);
        this.setEnabled(false);
    }

    /**
     * Cancels pending ticks and resets the counter but leaves the text, colour and disabled state
     * as they are; cancleTime restores only the idle text.
     */
    public void stopTime() {
        sTime = 60;
        handler.removeCallbacksAndMessages(null);
    }

    public void cancleTime() {
        setText(stopText);
    }

    /**
     * Returns the seconds left, or 60 when no countdown is running.
     */
    public int getsTime() {
        return sTime;
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            sTime--;
            if (null != timeTextView) {
                timeTextView.setText(String.valueOf(sTime) + "s");
                // When sTime reaches 0, the "0s" set just above is replaced at once by the idle
                // label.
                if (sTime > 0) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    timeTextView.setText(stopText);
                    timeTextView.setEnabled(true);
                    sTime = 60;
                    handler.removeCallbacksAndMessages(null);
                }
            }
        }
    };
}
