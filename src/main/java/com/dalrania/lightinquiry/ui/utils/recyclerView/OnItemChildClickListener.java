package com.dalrania.lightinquiry.ui.utils.recyclerView;

import android.view.View;

/**
 * RecyclerView Item子部件点击监听器；onItemChildClick回调中会将具体Item的位置传入；
 */
@Deprecated
public interface OnItemChildClickListener {
    /**
     * 以子部件 && position 组合方式给出RecyclerView中子部件的点击回调；
     * @param v
     * @param position
     */
    void onItemChildClick(View v, int position);
}
