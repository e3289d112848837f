/*
 * Adds nothing: both constructors forward to ui.widget.PlayView, exposing it under the views
 * package.
 */
package com.dalrania.lightinquiry.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 com.dalrania.lightinquiry.ui.widget.PlayView
 */
public class PlayView extends com.dalrania.lightinquiry.ui.widget.PlayView {

    public PlayView(Context context) {
        super(context);
    }

    public PlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
