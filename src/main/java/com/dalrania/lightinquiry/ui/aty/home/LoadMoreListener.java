/*
 * Ignores the three counts the list passes and calls loadData(false), the non-refresh path, on
 * every load-more request.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import com.malinskiy.superrecyclerview.OnMoreListener;

/**
 * Load-more of RecentlyAty: requests the next page.
 */
class LoadMoreListener implements OnMoreListener {
    private final RecentlyAty aty;

    LoadMoreListener(RecentlyAty aty) {
        this.aty = aty;
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        aty.loadData(false);
    }
}
