/*
 * Base class for composite widgets built on FrameLayout. Every constructor calls the abstract
 * init, so subclasses set up their content in one place whichever constructor inflation uses.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 自定义组合控件的基类：构造时调用 init，子类在 init 中把自己的布局 inflate 到本控件中并初始化
 */
public abstract class BaseWidget extends FrameLayout {

    public BaseWidget(Context context) {
        super(context);
        // init runs inside the super constructor chain, before the subclass's field initializers.
        // A value assigned there can be overwritten by those initializers.
        init(context);
    }

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public abstract void init(Context context);
}
