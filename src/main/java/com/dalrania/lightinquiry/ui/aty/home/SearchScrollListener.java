/*
 * Hides the soft keyboard when its list enters the touch-scroll state, that is when a finger
 * starts dragging it; flinging and idle do nothing. The two constructors only limit which
 * activities can be passed, and both store it as a plain Activity.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.app.Activity;
import android.widget.AbsListView;

import com.dalrania.lightinquiry.utils.SystemTool;

/**
 * Scroll of the search result list (CarBrandAty, CitySelectAty): hides the keyboard once the user drags.
 */
class SearchScrollListener implements AbsListView.OnScrollListener {
    private final Activity aty;

    SearchScrollListener(CarBrandAty aty) {
        this.aty = aty;
    }

    SearchScrollListener(CitySelectAty aty) {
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
