/*
 * AppCompatTextView subclass that adds no behaviour and offers only the code and XML-inflation
 * constructors.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 列表格子角上的文字标签（如折扣）
 */
public class LabelView_New extends AppCompatTextView {

    public LabelView_New(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML, where attrs carry the layout's text and style
     * attributes.
     */
    public LabelView_New(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
