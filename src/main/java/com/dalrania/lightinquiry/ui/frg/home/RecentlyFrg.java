/*
 * Lists items from MoreFreeAskRequest page by page, and the class is marked deprecated. initData
 * asks for page pagenumber with a RecentlyCallback, and a RecentlyEvent then replaces the
 * adapter's contents with its beans. Scrolling near the end posts a RecentlyLoadMoreEvent on the
 * shared bus, which this same fragment receives and answers by requesting pagenumber again.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.net.request.MoreFreeAskRequest;
import com.dalrania.lightinquiry.ui.adapter.home.RecentlyAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.RecentlyEvent;
import com.dalrania.lightinquiry.ui.event.RecentlyLoadMoreEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

@Deprecated
public class RecentlyFrg extends BaseRecycleViewFragment<RecentlyAdapter> {

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected RecentlyAdapter getAdapter() {
        return new RecentlyAdapter(mContext);
    }

    @Override
    protected void onRefreshing() {

    }

    public int pagenumber = 1;

    @Override
    protected void onLoadMore(int itemsBeforeMore, int maxLastVisiblePosition, int remainCount) {
        // Goes through the bus rather than calling getData directly, so any registered subscriber
        // reacts, including setResource(RecentlyLoadMoreEvent) below.
        BusProvider.getInstance().post(new RecentlyLoadMoreEvent());
    }

    @Override
    protected int getRefreshConfig() {
        return 1;
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_recently;
    }

    @Override
    protected void initData(View v) {
        getData(pagenumber);
    }

    public void getData(int p) {
        // Page and page size are sent as strings, so for pagenumber 1 the request is for page "1"
        // with "20" items.
        MoreFreeAskRequest rc = new MoreFreeAskRequest(mContext, p + "", "20");
        // Logging is off, and a cached response may be used when the network call fails.
        rc.setLog(false).setCacheForFailure(true);
        rc.setCallbacks(new RecentlyCallback(RecentlyFrg.this));
    }

    public ArrayList<Home> homes = new ArrayList<>();

    @Subscribe
    public void setResource(RecentlyEvent e) {
        mAdapter.setSource(e.beans);
    }

    /**
     * This shares the method name above, and Otto picks the overload by the posted event's type.
     */
    @Subscribe
    public void setResource(RecentlyLoadMoreEvent e) {
        getData(pagenumber);
    }
}
