/*
 * Subclass of com.lid.lib.LabelView that adds no behaviour and only offers the context-only
 * constructor.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;

/**
 * 贴在控件角上的斜标签，即 com.lid.lib.LabelView
 */
public class LabelView extends com.lid.lib.LabelView {

    public LabelView(Context context) {
        super(context);
    }
}
