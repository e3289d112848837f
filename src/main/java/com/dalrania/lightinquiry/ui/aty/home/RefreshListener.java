/*
 * Each pull-to-refresh gesture calls RecentlyAty.loadData with true; the load-more listener passes
 * false.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh of RecentlyAty: reloads from page 1.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final RecentlyAty aty;

    RefreshListener(RecentlyAty aty) {
        this.aty = aty;
    }

    @Override
    public void onRefresh() {
        aty.loadData(true);
    }
}
