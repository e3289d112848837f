/*
 * Chat record list for one consultation, marked deprecated. Two bus events set userId and
 * inquiryId and start a query: NoEndAskEvent waits one second and flags isUserNoEnd, while
 * RefreshChatRecordEvent queries at once and flags isUserSend. queryRecord calls stopNet, then
 * starts a request set to loop via setLoop(5000); each successful reply replaces the adapter's
 * chat list. A raised flag makes the next successful reply move to the last message and is then
 * reset, so later loop replies leave the scroll position alone.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryChat;
import com.dalrania.lightinquiry.net.request.RefrshChatRecordRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.adapter.advisory.ExpertChatListAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.NoEndAskEvent;
import com.dalrania.lightinquiry.ui.event.RefreshChatRecordEvent;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

@Deprecated
public class ExpertSubFrg extends BaseRecycleViewFragment<ExpertChatListAdapter> {


    /**
     * -1 means no consultation has been set yet.
     */
    public int userId = -1;
    public int inquiryId = -1;
    public boolean isUserSend = false;
    public boolean isUserNoEnd = false;//是否有未结束的咨询

    /**
     * Every query uses this same range, since nothing in this class changes it.
     */
    public int pageStart = 0;
    public int pageEnd = 20000;

    @Override
    protected int setLayout() {
        return R.layout.item_inquiry_expert_sub;
    }

    @Override
    protected void initData(View view) {


        mRecycler.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Hides the soft keyboard once the user starts dragging the list; the host context
                // must be an AppCompatActivity for this cast.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SystemTool.hideKeyBoard((AppCompatActivity) mContext);
                }
            }
        });
    }

    @Subscribe
    public void onNoEndInquiryQuery(final NoEndAskEvent e) {
        userId = e.userId;
        inquiryId = e.inquiryId;
        // The runnable reads the userId and inquiryId fields when it runs, so an event arriving
        // within that second changes which record is queried.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                queryRecord(userId, inquiryId, pageStart, pageEnd);
            }
        }, 1000);
        // Set at once, before the delayed query has run.
        isUserNoEnd = true;
    }

    @Subscribe
    public void onQueryChatRecordParam(RefreshChatRecordEvent e) {
        userId = e.userId;
        inquiryId = e.inquiryId;
        queryRecord(userId, inquiryId, pageStart, pageEnd);
        isUserSend = true;
    }

    private void queryRecord(final int userId, final int inquiryId, int start, int end) {
        stopNet();
        RefrshChatRecordRequest refrshChatRecordRequest = new RefrshChatRecordRequest(mContext, userId, inquiryId, start, end);
        refrshChatRecordRequest.setLoop(5000);
        refrshChatRecordRequest.setCallbacks(new NetHelper.NetCallback<RefrshChatRecordRequest.Res>() {

            @Override
            public void onCompleted(VolleyError e, RefrshChatRecordRequest.Res res) {
                // Errors, null replies and codes other than 200 change nothing, so the list keeps
                // its last content.
                if (res != null && res.code == 200) {
                    ArrayList<AdvisoryChat> advisoryChats = new ArrayList<>();
                    AdvisoryChat advisoryChat;
                    for (RefrshChatRecordRequest.Res.DataEntity.PageDataEntity entity : res.data.pageData) {
                        advisoryChat = new AdvisoryChat();
                        advisoryChat.id = entity.id;
                        advisoryChat.userId = userId;
                        advisoryChat.inquiryId = inquiryId;
                        // authors 0 marks a message sent by the user.
                        advisoryChat.isUserMessage = entity.authors == 0;
                        advisoryChat.content = entity.content;
                        // createTime is scaled from seconds to milliseconds, so 1500000000 becomes
                        // 1500000000000.
                        advisoryChat.time = DateUtils.getDateByLongVal(mContext, entity.createTime * 1000L);
                        advisoryChats.add(advisoryChat);
                    }
                    mAdapter.setAdvisoryChats(advisoryChats);
                    mAdapter.previousTime = "-1";
                    // isUserNoEnd jumps straight to the last message while isUserSend scrolls
                    // there smoothly; with 12 messages both target position 11.
                    if (isUserNoEnd) {
                        isUserNoEnd = false;
                        //去到底部
                        mRecycler.getRecyclerView().scrollToPosition(mAdapter.getAdvisoryChats().size() - 1);
                    }
                    if (isUserSend) {
                        isUserSend = false;
                        //去到底部
                        mRecycler.getRecyclerView().smoothScrollToPosition(mAdapter.getAdvisoryChats().size() - 1);
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected ExpertChatListAdapter getAdapter() {
        return new ExpertChatListAdapter(mContext);
    }

    @Override
    protected int getRefreshConfig() {
        return 0;
    }

    @Override
    protected void onLoadMore(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

    }

    @Override
    protected void onRefreshing() {
        // Pull to refresh reruns the query with the current ids, which starts a new looping
        // request.
        queryRecord(userId, inquiryId, pageStart, pageEnd);
    }
}
