/*
 * Shows the signed-in user's order-ask records in a list loaded page by page, 10 items per page.
 * initData reads the account id and requests page pageNum. The callback turns each PageDataEntity
 * into an OrderAsk and posts the batch as an OrderAskEvent. onLoadData, subscribed to that event,
 * appends the batch to mOrderAsks and hands the whole list to the adapter. onLoadMore advances
 * pageNum and fetches the next page, so pages accumulate in the order they arrive.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.OrderAsk;
import com.dalrania.lightinquiry.net.request.OrderAskListRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.adapter.my.OrderAskAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.OrderAskEvent;
import com.dalrania.lightinquiry.ui.event.OrderAskLoadMore;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class MyOrderAskFrg extends BaseRecycleViewFragment<OrderAskAdapter> {
    /**
     * Page size sent with every request.
     */
    final private int MAX_NUMBER = 10;
    private int mUserId;
    /**
     * Page counter that starts at 1 and is raised by onLoadMore before each further fetch.
     */
    private int pageNum = 1;
    private ArrayList<OrderAskListRequest.Res.DataEntity.PageDataEntity> list = new ArrayList<>();
    private ArrayList<OrderAsk> mOrderAsks = new ArrayList<>();
    @Override
    protected int setLayout() {
        return R.layout.item_my_order_ask;
    }

    @Override
    protected void initData(View view) {
        // With no account nothing is requested and mUserId stays 0.
        if (getAccount() == null) {
            return;
        }
        // accountId must parse as an int, or Integer.valueOf throws NumberFormatException.
        mUserId = Integer.valueOf(getAccount().accountId);
        getData(mUserId);
    }

    public void getData(int userId) {
        OrderAskListRequest request = new OrderAskListRequest(mContext, userId, pageNum, MAX_NUMBER);
        request.setLog(true);
        request.setCallbacks(new NetHelper.NetCallback<OrderAskListRequest.Res>() {
            @Override
            public void onCompleted(VolleyError e, OrderAskListRequest.Res res) {
                // A null response or null data leaves the list unchanged; e is never inspected.
                if (res != null && res.data != null) {
                    ArrayList<OrderAsk> orderAsks = new ArrayList<>();
                    for (int i = 0; i < res.data.pageData.size(); i++) {
                        OrderAskListRequest.Res.DataEntity.PageDataEntity dataEntity = res.data.pageData.get(i);
                        OrderAsk orderAsk = new OrderAsk(dataEntity.id, dataEntity.createTime, dataEntity.title, dataEntity.payPrice,
                                dataEntity.token, dataEntity.status, dataEntity.expertId, dataEntity.userId, dataEntity.problemTypeId,
                                dataEntity.type);
                        orderAsks.add(orderAsk);
                    }
                    // The batch reaches the adapter only by way of the bus and onLoadData, not
                    // directly from here.
                    BusProvider.getInstance().post(new OrderAskEvent(orderAsks));
                }
            }
        });
    }

    @Subscribe
    public void onEventFromRecyclerView(OrderAskLoadMore event) {
        BusProvider.getInstance().post(new OrderAskEvent(list));
    }

    @Subscribe
    public void onLoadData(OrderAskEvent event) {
        // Appends instead of replacing: after pages 1 and 2 of 10 items each, the adapter receives
        // all 20.
        mOrderAsks.addAll(event.orderAsks);
        mAdapter.setDataSource(mOrderAsks);
    }

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected OrderAskAdapter getAdapter() {
        return new OrderAskAdapter(mContext);
    }

    @Override
    protected int getRefreshConfig() {
        return 1;
    }

    @Override
    protected void onRefreshing() {
        // Only ends the refresh indicator after 2000 ms; no data is requested again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadCircleFinish();
            }
        }, 2000);
    }

    @Override
    protected void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        BusProvider.getInstance().post(new OrderAskLoadMore());
        // Incremented before getData so that the request asks for the next page, for example page
        // 2 after the first load-more.
        pageNum++;
        getData(mUserId);
    }
}
