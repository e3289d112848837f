package com.dalrania.lightinquiry.ui.utils.recyclerView;

import android.view.View;

/**
 * Deprecated; receives the clicked item view together with its position.
 */
@Deprecated
public interface OnRVItemClickListener {
    /**
     * RecyclerView的Item点击回调
     * @param view
     * @param position
     */
    void onRVItemClick(View view, int position);
}
