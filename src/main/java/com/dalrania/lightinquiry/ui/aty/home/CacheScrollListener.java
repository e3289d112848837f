package com.dalrania.lightinquiry.ui.aty.home;

import android.widget.AbsListView;

import com.dalrania.lightinquiry.utils.SystemTool;

/**
 * Scroll of CitySelectAty's list when it was shown from the cache: hides the keyboard on a drag.
 */
class CacheScrollListener implements AbsListView.OnScrollListener {
    private final CitySelectAty aty;

    CacheScrollListener(CitySelectAty aty) {
        this.aty = aty;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            SystemTool.hideKeyBoard(aty);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
