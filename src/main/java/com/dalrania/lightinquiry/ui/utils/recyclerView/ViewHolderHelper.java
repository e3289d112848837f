/*
 * Extends the library item helper with a child-click setter whose listener receives only the child
 * view and position, wrapped into the library's three-argument form; null clears it.
 */
package com.dalrania.lightinquiry.ui.utils.recyclerView;

import android.view.View;
import android.view.ViewGroup;

/**
 * Item子控件辅助类，即 com.dalrania.rvhelpperlib.adapter.ViewHolderHelper；
 * 这里的子控件点击监听器不带 parent 参数。
 */
public class ViewHolderHelper extends com.dalrania.rvhelpperlib.adapter.ViewHolderHelper {

    public ViewHolderHelper(ViewGroup adapterView, View convertView) {
        super(adapterView, convertView);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        setOnItemChildClickListener(onItemChildClickListener == null ? null
                : (com.dalrania.rvhelpperlib.adapter.OnItemChildClickListener) (parent, childView, position) -> onItemChildClickListener.onItemChildClick(childView, position));
    }
}
