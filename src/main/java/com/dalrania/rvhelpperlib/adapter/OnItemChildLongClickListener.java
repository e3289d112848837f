/*
 * Callback the adapters invoke when a registered child view inside an item is long-pressed.
 */
package com.dalrania.rvhelpperlib.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Item子控件长按监听器；返回 true 表示已消费该长按事件。
 */
public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
