/*
 * Subclass of MyRangeSliderView that adds nothing except two forwarded constructors.
 */
package com.dalrania.lightinquiry.ui.widget.rangeslideview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 签到进度条，同 MyRangeSliderView
 */
public class RangeSliderView extends MyRangeSliderView {

    public RangeSliderView(Context context) {
        super(context);
    }

    public RangeSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
