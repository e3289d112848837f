/*
 * TextView subclass that adds no behaviour and offers only the code and XML-inflation
 * constructors.
 */
package com.dalrania.lightinquiry.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 列表底部的“查看更多 / 加载中...”提示。
 */
public class FooterView extends TextView {

    public FooterView(Context context) {
        super(context);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
