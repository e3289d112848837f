/*
 * Extends the MaterialEditText library widget and only forwards its three constructors, so layouts
 * can name the control under the app's own package.
 */
package com.dalrania.lightinquiry.ui.widget.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Material Design 风格的输入框（浮动标签、清除按钮、字数统计），即 MaterialEditText 库的同名控件
 */
public class MaterialEditText extends com.rengwuxian.materialedittext.MaterialEditText {

    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }
}
