/*
 * Shows the signed-in user's inquiry messages as a list. A refresh or the ready signal of the
 * Config.Account preference calls getData(), which reads the Account from Hawk and checks the
 * login state. It then requests the message list for the numeric account id, turns each entry with
 * a nonzero totalOrder into a HomeMessage and replaces the adapter's data with the result. A
 * HomeMessageEvent on the Otto bus can also replace the list directly with a prepared list,
 * without any request.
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
import com.dalrania.lightinquiry.ui.adapter.home.MessageListAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.HomeMessageEvent;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.recyclerViewUtils.DividerItemDecoration;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * 描    述: 消息列表
 */
@Deprecated
public class MessageListFrg extends BaseRecycleViewFragment<MessageListAdapter> {

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected MessageListAdapter getAdapter() {
        return new MessageListAdapter(mContext);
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
        // Runs after super.initWidget() so the base setup comes first, then adds a vertical
        // divider between rows of mRecycler.
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    @Override
    protected String getSharePreferenceName() {
        // Same Config.Account key that getData() later reads from Hawk to find the account.
        return Config.Account;
    }

    @Override
    protected void onSharePreferenceinitOK() {
        // First load happens once the account preference is ready, so Hawk can be read in
        // getData().
        getData();
    }

    public void getData() {
        Account account = Hawk.get(Config.Account);
        // With no stored account or a logged-out one, a toast asks the user to pull down and
        // retry, the refresh spinner stops and no request is sent.
        if (account == null || !account.loginState) {
            Toast.makeText(mContext, "确保已登录，请下拉重试", Toast.LENGTH_SHORT).show();
            loadCircleFinish();
            return;
        }
        // accountId is a string and must hold a decimal integer, otherwise Integer.valueOf throws
        // NumberFormatException.
        getData(Integer.valueOf(account.accountId));
    }

    private void getData(int userId) {
        MessageListRequest request;
        request = new MessageListRequest(mContext, userId);
        request.setCallbacks(new NetHelper.NetCallback<MessageListRequest.Res>() {
            @Override
            public void onCompleted(VolleyError e, MessageListRequest.Res res) {
                // A null response from a network failure, or any code other than 200, only stops
                // the spinner and leaves the current rows in place.
                if (res == null || res.code != 200) {
                    loadCircleFinish();
                    return;
                }


                ArrayList<HomeMessage> datas = new ArrayList<>();
                for (MessageListRequest.Res.DataEntity data : res.data) {
                    HomeMessage message = new HomeMessage();
                    // Entries with totalOrder equal to 0 are dropped, so the list can come out
                    // shorter than res.data, or even empty.
                    if (data.totalOrder != 0) {
                        message.mId = data.id;
                        message.mContent = data.content;
                        // createTime is in seconds; multiplying by 1000L makes the product long,
                        // so 1500000000 becomes 1500000000000 ms without int overflow.
                        message.mTime = DateUtils.getDateByLongVal(MessageListFrg.this.mContext, data
                                .createTime * 1000L);

                        // Every row gets the same fixed title and url; only id, content, time and
                        // the ids differ.
                        message.mTitle = "问诊消息";
                        message.mUrl = "....";

                        message.userId = userId;
                        message.expertId = data.expertId;
                        message.inquiryId = data.inquiryId;

                        datas.add(message);
                    }

                }

                // Replaces the adapter data wholesale, even with an empty list, so entries
                // filtered out above disappear from the screen.
                mAdapter.setDataSource(datas);
            }
        });
    }

    @Subscribe
    public void onLoadData(HomeMessageEvent event) {

        // The event's list goes to the adapter as is, skipping the totalOrder filter and time
        // formatting done in getData.
        mAdapter.setDataSource(event.lists);

    }
}
