/*
 * Wraps one CountDownTimer built in the constructor. start() disables the button and starts the
 * timer; each tick writes the remaining seconds, and onFinish re-enables the button, restores the
 * text and calls the listener.
 */
package com.dalrania.lightinquiry.frame.view;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 验证码按钮倒计时：max 秒内按钮不可点，文字为 text + 剩余秒数；结束后恢复并回调
 */
public class CountDownButtonHelper {

    private final Button button;
    private final String text;
    private final CountDownTimer timer;
    private OnFinishListener listener;

    public CountDownButtonHelper(Button button, String text, int max, int interval) {
        this.button = button;
        this.text = text;
        // max and interval are in seconds. For example, max 60 and interval 1 give about one tick
        // per second for a minute.
        timer = new CountDownTimer(max * 1000L, interval * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up, so 59001 ms left shows 60s rather than 59s.
                CountDownButtonHelper.this.button.setText(CountDownButtonHelper.this.text + (millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                CountDownButtonHelper.this.button.setEnabled(true);
                CountDownButtonHelper.this.button.setText(CountDownButtonHelper.this.text);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public void start() {
        button.setEnabled(false);
        timer.start();
    }

    public interface OnFinishListener {
        void finish();
    }
}
