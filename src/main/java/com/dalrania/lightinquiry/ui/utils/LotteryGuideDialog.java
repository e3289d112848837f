package com.dalrania.lightinquiry.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.dalrania.lightinquiry.R;

/**
 * How to collect a prize: the guide text, a button that calls the service line (handed to the
 * listener) and a close button. The layout must contain btn_call and close.
 */
public class LotteryGuideDialog extends Dialog {

    private OnLotteryGuideClickListner listener;

    public LotteryGuideDialog(Context context, int layout) {
        super(context, R.style.Translucent_NoTitle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View view = getLayoutInflater().inflate(layout, null);
        view.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onclick();
                }
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setOnLotteryGuideClickListner(OnLotteryGuideClickListner listener) {
        this.listener = listener;
    }

    public interface OnLotteryGuideClickListner {
        void onclick();
    }
}
