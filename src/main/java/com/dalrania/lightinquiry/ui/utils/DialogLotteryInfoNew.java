/*
 * Builds a translucent, untitled dialog from a layout chosen by the caller, which must contain the
 * image, text, two buttons and close icon ids looked up below. setContent fills the image through
 * Picasso, and fills the text and the next button's label from a string array. The two buttons
 * report to an optional listener, while the close icon dismisses the dialog.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Picasso;

public class DialogLotteryInfoNew extends Dialog {

    private Context context;
    private View view;
    private Button btn_look;
    private ImageView iv_lottery_content;
    private TextView tv_content;
    private Button btn_next;
    private OnDialogBtnClickListener onDismissClickListener;
    private ImageView close;


    public DialogLotteryInfoNew(Context context, int layout) {
        super(context, R.style.Translucent_NoTitle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);

        this.context = context;

        view = getLayoutInflater().inflate(layout, null);

        iv_lottery_content = (ImageView) view.findViewById(R.id.iv_lottery_content);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        btn_look = (Button) view.findViewById(R.id.btn_look);
        btn_next = (Button) view.findViewById(R.id.btn_next);
        close= (ImageView) view.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDismissClickListener != null) {
                    onDismissClickListener.onLookClick();
                }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDismissClickListener != null) {
                    // The current button label is passed on, so the listener sees the text set by
                    // setContent.
                    onDismissClickListener.onNextClick(btn_next.getText().toString());
                }
            }
        });

        setContentView(view);
        // The square image edge is the getScreenW result minus dip2px of 12, divided by 4 with
        // integer division, for example (1080 - 36) / 4 = 261.
        imgSize=(DensityUtils.getScreenW(context)-DensityUtils.dip2px(context,12))/4;

    }
    /**
     * Expects at least four elements: index 1 is the image path loaded into an imgSize square,
     * index 2 is the message and index 3 is the next button's label; index 0 is not read.
     */
    public void setContent(String[] msg) {
        Picasso.with(context).load(msg[1]).resize(imgSize, imgSize).centerCrop().into(iv_lottery_content);
        tv_content.setText(msg[2]);
        btn_next.setText(msg[3]);
        // When the message text contains this marker, the look button is hidden, and nothing here
        // makes it visible again.
        if (msg[2].contains("20积分")) {
            btn_look.setVisibility(View.GONE);
        }
    }

    int imgSize;

    public void setOnDialogBtnClickListener(OnDialogBtnClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;
    }

    public interface OnDialogBtnClickListener {
        void onLookClick();
        void onNextClick(String text);
    }

}
