/*
 * Adds nothing to AppCompatImageView; the three constructors only pass through to the superclass,
 * and layouts inflate it through the two-argument one.
 */
package com.dalrania.lightinquiry.frame.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 列表和页面中显示网络图片用的 ImageView（com.dalrania.lightinquiry.views.CusImageView 也指向这里）
 */
public class CusImageView extends AppCompatImageView {

    public CusImageView(Context context) {
        super(context);
    }

    public CusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
