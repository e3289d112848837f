/*
 * RecyclerViewAdapter calls this from each item view's click handler with the holder's current
 * adapter position.
 */
package com.dalrania.rvhelpperlib.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView的Item点击监听器；parent 是 RecyclerView，itemView 是被点击的Item。
 */
public interface OnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
