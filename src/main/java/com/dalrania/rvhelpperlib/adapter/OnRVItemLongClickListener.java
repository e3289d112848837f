/*
 * Its return value becomes the item view's OnLongClickListener result in RecyclerViewAdapter.
 */
package com.dalrania.rvhelpperlib.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView的Item长按监听器；返回 true 表示已消费该长按事件。
 */
public interface OnRVItemLongClickListener {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
