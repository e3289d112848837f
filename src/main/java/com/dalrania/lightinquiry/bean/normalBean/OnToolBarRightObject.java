/*
 * Describes the right-hand toolbar action: whether to show text, an icon or both, plus the icon
 * resource, the label and the click listener. Because the constructor is private, instances come
 * only from the static factories.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import android.view.View;

public class OnToolBarRightObject {
    public boolean showText;
    public boolean showIcon;
    public int iconRes;
    public String text;
    public View.OnClickListener onClickListener;

    private OnToolBarRightObject() {
    }

    /**
     * Text-only shortcut: iconRes is -1, showText is true and showIcon is false.
     */
    public static OnToolBarRightObject getInstance(String text, View.OnClickListener onClickListener) {
        return getInstance(text, -1, true, false, onClickListener);
    }

    public static OnToolBarRightObject getInstance(String text, int iconRes, boolean showText, boolean showIcon, View.OnClickListener onClickListener) {
        OnToolBarRightObject object = new OnToolBarRightObject();
        object.text = text;
        object.iconRes = iconRes;
        object.showText = showText;
        object.showIcon = showIcon;
        object.onClickListener = onClickListener;
        return (object);
    }
}
