/*
 * A TextSwitcher whose two child TextViews come from makeView. next() only installs the slide
 * animations, so the caller must follow it with setText for the change to animate.
 */
package com.dalrania.lightinquiry.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 首页快讯上下滚动的文字：next() 之后的 setText 由下往上滚入
 */
public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private final Context mContext;

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setFactory(this);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextSize(14);
        return textView;
    }

    /** 下一条：新文字从下方滚入，旧文字向上滚出 */
    public void next() {
        // RELATIVE_TO_SELF values are fractions of the view's own height. 1 starts the incoming
        // text one height below, and -1 moves the outgoing text one height up, both over 300 ms.
        setInAnimation(slide(Animation.RELATIVE_TO_SELF, 1f, 0f));
        setOutAnimation(slide(Animation.RELATIVE_TO_SELF, 0f, -1f));
    }

    private Animation slide(int type, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(type, 0f, type, 0f, type, fromY, type, toY);
        animation.setDuration(300);
        return animation;
    }
}
