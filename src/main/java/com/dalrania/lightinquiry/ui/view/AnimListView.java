/*
 * Adds no behaviour to PullToRefreshListView. Each constructor passes straight through, so layouts
 * get the pull-to-refresh list under this type name.
 */
package com.dalrania.lightinquiry.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalrania.lightinquiry.ui.view.listview.PullToRefreshListView;

/**
 * 首页问题列表：可下拉刷新的 ListView，行的进入动画由它的 TopInAnimationAdapter 完成。
 */
public class AnimListView extends PullToRefreshListView {

    public AnimListView(Context context) {
        super(context);
    }

    public AnimListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
