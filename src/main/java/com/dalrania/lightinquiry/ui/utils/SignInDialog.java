package com.dalrania.lightinquiry.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

/**
 * Shown after a successful sign-in on the lottery page: the server's message (the reward) and a
 * button that closes it. The layout must contain tv_content and btn_ok.
 */
public class SignInDialog extends Dialog {

    public SignInDialog(Context context, int layout, String content) {
        super(context, R.style.Translucent_NoTitle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View view = getLayoutInflater().inflate(layout, null);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }
}
