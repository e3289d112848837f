/*
 * After inflation, takes the last child as contentView and records whether it is an AbsListView,
 * for subclasses to read. headerShowing starts false and is never changed here.
 */
package com.dalrania.lightinquiry.ui.widget.pulllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * 下拉布局的基类（竖直 LinearLayout）：布局中的最后一个子控件是内容 contentView，其上方是头部；
 * containAbsListView 表示内容是否是列表，headerShowing 表示头部是否正在显示
 */
abstract class PullBase extends LinearLayout {

    protected View contentView;
    protected boolean headerShowing = false;
    protected boolean containAbsListView = false;

    public PullBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A layout with no children leaves contentView null and containAbsListView false.
        if (getChildCount() > 0) {
            contentView = getChildAt(getChildCount() - 1);
            containAbsListView = contentView instanceof AbsListView;
        }
    }
}
