/*
 * Adds nothing: both constructors forward to frame.ui.CusImageView, exposing it under the views
 * package.
 */
package com.dalrania.lightinquiry.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 com.dalrania.lightinquiry.frame.ui.CusImageView
 */
public class CusImageView extends com.dalrania.lightinquiry.frame.ui.CusImageView {

    public CusImageView(Context context) {
        super(context);
    }

    public CusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
