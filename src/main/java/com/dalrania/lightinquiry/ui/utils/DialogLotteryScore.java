/*
 * Shows a translucent, untitled dialog from dialog_lottery_score whose box image starts wobbling
 * without end as soon as the dialog is constructed.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.dalrania.lightinquiry.R;

public class DialogLotteryScore extends Dialog {

    private Context context;
    private View view;
    ImageView iv;

    public DialogLotteryScore(Context context) {
        super(context, R.style.Translucent_NoTitle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);

        this.context = context;
        view = getLayoutInflater().inflate(R.layout.dialog_lottery_score, null);
        setContentView(view);

        iv = (ImageView) view.findViewById(R.id.iv_box);
        // Swings between 2 and -2 degrees around the absolute pixel point (1, 1); each 150 ms pass
        // reverses direction and repeats forever, giving a 300 ms back-and-forth cycle.
        RotateAnimation rotateAnimation = new RotateAnimation(2, -2, 1, 1);
        rotateAnimation.setDuration(150);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        iv.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }
}
