/*
 * Shows text of 11 or more characters with characters four to seven replaced by ****, and leaves
 * shorter or null text as it is.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 手机号码的中间几位以****显示
 */

public class PhoneTextView extends TextView {
    public PhoneTextView(Context context) {
        super(context);
    }

    public PhoneTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null || text.length() < 11) {
            super.setText(text, type);
        } else {
            String str = text.toString();
            // Keeps indexes 0 to 2 and 7 to 10 and drops anything after index 10, so 123456789012
            // shows as 123****8901. Any spans are lost through toString.
            super.setText(str.substring(0, 3) + "****" + str.substring(7, 11), type);
        }
    }
}
