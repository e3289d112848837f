package com.dalrania.rvhelpperlib.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Item子控件点击监听器；parent 是 RecyclerView 或 AdapterView，position 是子控件所在Item的位置。
 */
public interface OnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
