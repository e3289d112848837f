/*
 * Shows the logged-in account's inquiry messages in a recycler list, and the class is marked
 * deprecated. When onSharePreferenceinitOK is called, and on each pull to refresh, it reads the
 * Account from Hawk and requests that user's messages. Entries with a non-zero totalOrder become
 * HomeMessage rows that replace the adapter's data. A HomeMessageEvent on the Otto bus replaces
 * the data with the event's list directly.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.normalBean.HomeMessage;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.MessageListRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.adapter.home.MessageAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.HomeMessageEvent;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.recyclerViewUtils.DividerItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

@Deprecated
public class MessageFrg extends BaseRecycleViewFragment<MessageAdapter> {

    @Override
    @Nullable
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected MessageAdapter getAdapter() {
        return new MessageAdapter(mContext);
    }

    @Override
    protected int getRefreshConfig() {
        return 0;
    }

    @Override
    protected void onRefreshing() {
        getData();
    }

    @Override
    protected void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

    }

    @Override
    protected int setLayout() {
        return R.layout.item_home_message_layout;
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // super.initWidget runs first, before mRecycler is used to add the vertical divider.
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected String getSharePreferenceName() {
        return Config.Account;
    }

    @Override
    protected void onSharePreferenceinitOK() {
        getData();
    }

    public void getData() {
        Account account = Hawk.get(Config.Account);
        // A request is sent only when an account is stored and its loginState is true. Otherwise a
        // toast is shown and loadCircleFinish is called without any request.
        if (account != null && account.loginState) {
            getData(Integer.valueOf(account.accountId));
        } else {
            Toast.makeText(mContext, "确保已登录，请下拉重试", Toast.LENGTH_SHORT).show();
            loadCircleFinish();
        }
    }

    private void getData(final int userId) {
        MessageListRequest request = new MessageListRequest(mContext, userId);
        request.setCallbacks(new NetHelper.NetCallback<MessageListRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, MessageListRequest.Res response) {
                // A null response or one whose code is not 200 calls loadCircleFinish and leaves
                // the adapter's current list untouched.
                if (response == null || response.code != 200) {
                    loadCircleFinish();
                    return;
                }

                ArrayList<HomeMessage> homeMessages = new ArrayList<>();
                for (MessageListRequest.Res.DataEntity data : response.data) {
                    HomeMessage home = new HomeMessage();
                    // Entries whose totalOrder is 0 get no row.
                    if (data.totalOrder != 0) {
                        home.mId = data.id;
                        home.mContent = data.content;
                        // createTime is treated as seconds and scaled to milliseconds. The 1000L
                        // literal makes the product a long, so 1,500,000,000 becomes
                        // 1,500,000,000,000 without int overflow.
                        home.mTime = DateUtils.getDateByLongVal(mContext, data.createTime * 1000L);
                        home.mTitle = "问诊消息";
                        home.mUrl = "....";
                        home.userId = userId;
                        home.expertId = data.expertId;
                        home.inquiryId = data.inquiryId;
                        homeMessages.add(home);
                    }
                }
                // The whole data source is replaced, not appended to.
                mAdapter.setDataSource(homeMessages);
            }
        });
    }

    @Subscribe
    public void onLoadData(HomeMessageEvent event) {
        // The event's list replaces the adapter data with no login check and no request.
        mAdapter.setDataSource(event.lists);
    }
}
