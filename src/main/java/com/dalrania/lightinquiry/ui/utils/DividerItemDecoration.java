package com.dalrania.lightinquiry.ui.utils;

import android.content.Context;

/**
 * RecyclerView 列表分割线（系统 listDivider），orientation 为 1 (VERTICAL) 或 0 (HORIZONTAL)；
 * 即支持库的 DividerItemDecoration
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
