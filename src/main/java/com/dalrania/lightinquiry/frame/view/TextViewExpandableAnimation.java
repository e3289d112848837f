package com.dalrania.lightinquiry.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A text that shows its first lines folded; a tap unfolds it, the next tap folds it again.
 */
public class TextViewExpandableAnimation extends TextView implements View.OnClickListener {
    private static final int FOLD_LINES = 3;
    private boolean expanded;

    public TextViewExpandableAnimation(Context context) {
        this(context, null);
    }

    public TextViewExpandableAnimation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLD_LINES);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : FOLD_LINES);
    }
}
