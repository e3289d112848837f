/*
 * A LinearLayout with no behaviour of its own: each constructor only passes its arguments to the
 * matching LinearLayout constructor.
 */
package com.dalrania.lightinquiry.ui.widget.horizontaltimeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 水平的时间轴
 */
public class HorizontalTimeLine extends LinearLayout {

    public HorizontalTimeLine(Context context) {
        super(context);
    }

    public HorizontalTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalTimeLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
