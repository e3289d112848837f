/*
 * Passes the tapped cell's name to the adapter's listener. The listener is read at click time, so
 * one set after binding still applies; with none set, the tap does nothing.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.view.View;

/**
 * 热门格子的点击：把显示的名称交给 StringListAdapter 的 listener。
 */
class StringItemClickListener implements View.OnClickListener {
    private final StringListAdapter adapter;
    private final String name;

    StringItemClickListener(StringListAdapter adapter, String name) {
        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onClick(name);
        }
    }
}
