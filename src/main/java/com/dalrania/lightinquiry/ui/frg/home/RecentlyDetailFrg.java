/*
 * Hosts a recycler list backed by a RecentlyDetailAdapter on the frg_recentlydetail layout. It
 * supplies only the adapter, layout and refresh mode to the base class. It requests no data, and
 * its refresh, load-more and initData hooks are empty, so nothing here fills the list.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.home.RecentlyDetailAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;

public class RecentlyDetailFrg extends BaseRecycleViewFragment<RecentlyDetailAdapter> {
    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RecentlyDetailAdapter getAdapter() {
        return new RecentlyDetailAdapter(mContext);
    }

    @Override
    protected void onRefreshing() {

    }

    @Override
    protected void onLoadMore(int itemsBeforeMore, int maxLastVisiblePosition, int remainCount) {

    }

    @Override
    protected int getRefreshConfig() {
        return 3;
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_recentlydetail;
    }

    @Override
    protected void initData(View v) {

    }
}
