/*
 * RadioGroup subclass that adds no behaviour; buttons placed inside keep the group's usual
 * one-at-a-time checking.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 分段选择条：一组横排的 RadioButton，同一时间只选中一个
 */
public class SegmentedGroup extends RadioGroup {

    public SegmentedGroup(Context context) {
        super(context);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
