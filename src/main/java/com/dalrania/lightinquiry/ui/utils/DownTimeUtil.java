/*
 * Counts down on a button: each tick shows the whole seconds left and disables clicks. At the end
 * it restores the label, enables clicks again and then calls the optional finish callback. The
 * caller still has to start the timer.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.os.CountDownTimer;
import android.widget.Button;

public class DownTimeUtil extends CountDownTimer {

    private Button mView;
    private finishinterface finish;

    public DownTimeUtil(long millisInFuture, long countDownInterval, Button view) {
        super(millisInFuture, countDownInterval);
        this.mView = view;

    }

    //设定结束的接口
    public interface finishinterface {
        public void finishOk();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mView != null) {
            // Integer division drops the fraction, so 59,999 ms left shows as 59.
            mView.setText((millisUntilFinished / 1000) + " 秒");
            mView.setClickable(false);
        }
    }

    @Override
    public void onFinish() {
        if (mView != null) {
            mView.setText("获取验证码");
            mView.setClickable(true);
        }

        if (finish != null) {
            finish.finishOk();

        }
    }

    //设置倒计时结束时的回调
    public void setFinish(finishinterface finish) {
        this.finish = finish;
    }
}
