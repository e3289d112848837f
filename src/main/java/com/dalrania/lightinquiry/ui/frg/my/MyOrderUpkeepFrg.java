/*
 * Lists upkeep orders taken from the static MyOrderUpkeep.orderupkeeps, not from a network
 * request. onSharePreferenceinitOK calls getData, which copies that static list into list and
 * posts it as an OrderUpkeepEvent. onLoadData receives that event and passes its items to the
 * adapter. Each load-more posts OrderUpkeepLoadMore, whose subscriber appends the static items
 * again and posts the grown list.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.MyOrderUpkeep;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.adapter.my.OrderUpkeepAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.OrderUpkeepEvent;
import com.dalrania.lightinquiry.ui.event.OrderUpkeepLoadMore;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MyOrderUpkeepFrg extends BaseRecycleViewFragment<OrderUpkeepAdapter> {
    ArrayList<MyOrderUpkeep> list = new ArrayList<>();
    @Override
    protected int setLayout() {
        return R.layout.item_my_order_upkeep;
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected String getSharePreferenceName() {
        return Config.Account;
    }

    @Override
    protected void onSharePreferenceinitOK() {
        // Loading starts from this callback rather than from initData, which is left empty.
        getData();
    }

    @Subscribe
    public void onEventFromRecyclerView(OrderUpkeepLoadMore event) {
        // Appends a full copy each time: with 3 static items, list holds 3 after getData, 6 after
        // the first load-more and 9 after the second.
        list.addAll(MyOrderUpkeep.orderupkeeps);
        BusProvider.getInstance().post(new OrderUpkeepEvent(list));
    }

    private void getData () {
        // Clearing first means repeated calls to getData give one copy of the static items, not
        // several.
        list.clear();
        list.addAll(MyOrderUpkeep.orderupkeeps);
        BusProvider.getInstance().post(new OrderUpkeepEvent(list));
    }

    @Subscribe
    public void onLoadData(OrderUpkeepEvent event) {
        mAdapter.setDataSource(event.orderUpkeeps);
    }

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected OrderUpkeepAdapter getAdapter() {
        return new OrderUpkeepAdapter(mContext) ;
    }

    @Override
    protected int getRefreshConfig() {
        return 1;
    }

    /**
     * Refresh does nothing here; the list changes only through getData and load-more.
     */
    @Override
    protected void onRefreshing() {
    }

    @Override
    protected void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        BusProvider.getInstance().post(new OrderUpkeepLoadMore());
    }
}
