/*
 * Presents a translucent, untitled dialog whose title, body and up to two buttons all come from
 * constructor arguments. An empty or null argument hides its view instead of setting text. Button
 * clicks pass the button's label to an optional listener set later through
 * setOnDialogBtnClickListener.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

public class DialogPriceDetail extends Dialog {

    private Context context;
    private View view;
    private TextView tv_title;
    private TextView tv_content;
    private Button btn_left;
    private Button btn_right;
    private OnDialogBtnClickListener onDismissClickListener;

    /**
     * The layout is set before init runs, and init must run before initListener because init is
     * where the button fields are looked up.
     */
    public DialogPriceDetail(Context context, String title, String content, String leftBtn, String right) {
        super(context, R.style.Translucent_NoTitle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Touches outside the window do not dismiss the dialog.
        setCanceledOnTouchOutside(false);

        this.context = context;

        view = getLayoutInflater().inflate(R.layout.dialog_price_detail, null);

        setContentView(view);

        init(title, content, leftBtn, right);

        initListener();
    }

    /**
     * Sets the selected state on the right button; nothing here clears it.
     */
    public void setRightBtnSelect() {
        btn_right.setSelected(true);
    }

    private void initListener() {
        // The listener is read at click time, so setting it after construction still takes effect;
        // with no listener set, clicks do nothing.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDismissClickListener != null) {
                    onDismissClickListener.onLeftClick(btn_left.getText().toString());
                }
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDismissClickListener != null) {
                    onDismissClickListener.onRightClick(btn_right.getText().toString());
                }
            }
        });
    }

    private void init(String title, String content, String leftBtn, String right) {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        btn_left = (Button) view.findViewById(R.id.btn_left);
        btn_right = (Button) view.findViewById(R.id.btn_right);

        // TextUtils.isEmpty treats null and zero-length text alike, so, for example, a null
        // leftBtn hides the left button and leaves only the right one.
        if (TextUtils.isEmpty(title))
            tv_title.setVisibility(View.GONE);
        else
            tv_title.setText(title);

        if (TextUtils.isEmpty(content))
            tv_content.setVisibility(View.GONE);
        else
            tv_content.setText(content);

        if (TextUtils.isEmpty(leftBtn))
            btn_left.setVisibility(View.GONE);
        else
            btn_left.setText(leftBtn);

        if (TextUtils.isEmpty(right))
            btn_right.setVisibility(View.GONE);
        else
            btn_right.setText(right);
    }

    public void setOnDialogBtnClickListener(OnDialogBtnClickListener onDismissClickListener) {
        this.onDismissClickListener = onDismissClickListener;
    }

    public interface OnDialogBtnClickListener {
        void onLeftClick(String text);

        void onRightClick(String text);
    }
}
