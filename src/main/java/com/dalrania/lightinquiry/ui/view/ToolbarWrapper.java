/*
 * RelativeLayout subclass with no behaviour of its own; its one-argument constructor passes null
 * attributes to the two-argument one.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ToolbarWrapper extends RelativeLayout {

    public ToolbarWrapper(Context context) {
        this(context, null);
    }

    public ToolbarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
