/*
 * Shows question search results for the "content" argument, fetched 50 per page into a
 * `SuperRecyclerView`. The first page loads when the view is set up. Nearing the end asks for the
 * next page, which is appended. A refresh event refetches page 1 and replaces the list. When the
 * list is empty or a request fails, the list is swapped for a message whose text depends on
 * whether the network is reachable. Tapping a row opens that question's detail screen.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.QuestionSearchRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.adapter.home.SearchResultAdapter;
import com.dalrania.lightinquiry.ui.aty.home.ScrollListenerWrapper;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.FinishOnClickEvent;
import com.dalrania.lightinquiry.ui.event.OnClickAllTabEvent;
import com.dalrania.lightinquiry.ui.event.OnQueryListFrgsRefrshEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.recyclerView.OnRVItemClickListener;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.squareup.otto.Subscribe;

public class AllSearchResultFrg extends BaseFragment implements OnMoreListener, OnRVItemClickListener {
    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.noresult)
    TextView mNoResult;
    private SearchResultAdapter mAdapter;
    private String mContent;
    /**
     * The threshold passed to `setupMoreListener`, which decides when `onMoreAsked` is called.
     */
    private int ITME_LOAD_MORE = 45;
    /**
     * Page numbers start at 1. `onMoreAsked` increments the page before requesting, and a failed
     * or empty page steps it back.
     */
    private int pageNum = 1;

    @Override
    protected int setLayout() {
        return R.layout.layout_search_result_container;
    }

    @Override
    protected void initData(View view) {
        mAdapter = new SearchResultAdapter(getActivity(), R.layout.item_search_result);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setLoadingMore(true);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setupMoreListener(this, ITME_LOAD_MORE);
        mRecycleView.getRecyclerView().addOnScrollListener(new ScrollListenerWrapper());
        mAdapter.setOnRVItemClickListener(this);

        if (mAdapter.getItemCount() == 0) {
            doNetRequest();
        }

    }

    private void doNetRequest() {
        // The query is read from the arguments here and kept in `mContent`, which `onRefresh`
        // reuses. A refresh therefore depends on this method having run first.
        mContent = getArguments().getString("content");
        QuestionSearchRequest request = new QuestionSearchRequest(getActivity(), mContent, pageNum, 50, getAccount().accountId);
        request.setLog(false);
        request.setCallbacks(new NetHelper.NetCallback<QuestionSearchRequest.ResponseBean>() {
            @Override
            public void onCompleted(VolleyError error, QuestionSearchRequest.ResponseBean response) {
                if (response == null || response.code != 200 || response.data == null || response.data.pageData == null || response.data.pageData.size() <= 0 || mRecycleView == null) {
                    // Rolling the page back lets the next scroll retry the same page. For example,
                    // if page 2 comes back empty, `pageNum` returns to 1 and the next
                    // `onMoreAsked` asks for page 2 again. Page 1 never drops below 1.
                    if (pageNum > 1) pageNum--;
                    BusProvider.getInstance().post(new OnClickAllTabEvent(0));
                } else {
                    mAdapter.addDatas(response.data.pageData);
                }
                // The status is decided by the whole list, not by this response. A failed later
                // page keeps earlier results visible, and only an empty list shows the message.
                // `FinishOnClickEvent` is posted after every completion, success or not.
                setStatus(mAdapter.getItemCount() == 0);
                BusProvider.getInstance().post(new FinishOnClickEvent());
            }
        });
    }

    private void setStatus(boolean isShowTipImage) {
        // The views can be null when a response arrives after the binding was reset, so the update
        // is skipped then.
        if (mRecycleView != null && mNoResult != null) {
            mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
            mNoResult.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
            mNoResult.setText(!SystemTool.checkNet(mContext) ? "网络不给力，请检查网络设置" : "暂无相关问题，快去向专家提问吧");
        }
    }

    /**
     * 收到刷新事件后重新请求第一页
     */
    @Subscribe
    public void onRefresh(OnQueryListFrgsRefrshEvent event) {
        pageNum = 1;
        // Unlike `doNetRequest`, this replaces the adapter's data instead of appending, and posts
        // no events. On failure it marks the list's exception status and shows the message even if
        // earlier results existed.
        QuestionSearchRequest request = new QuestionSearchRequest(getActivity(), mContent, pageNum, 50, getAccount().accountId);
        request.setLog(false);
        request.setCallbacks(new NetHelper.NetCallback<QuestionSearchRequest.ResponseBean>() {
            @Override
            public void onCompleted(VolleyError error, QuestionSearchRequest.ResponseBean response) {
                if (response == null || response.code != 200 || response.data == null || response.data.pageData == null || response.data.pageData.size() <= 0 || mRecycleView == null) {
                    if (mRecycleView != null) {
                        mRecycleView.setExceptionStatus();
                        mRecycleView.setVisibility(View.GONE);
                        mNoResult.setVisibility(View.VISIBLE);
                        mNoResult.setText(!SystemTool.checkNet(mContext) ? "网络不给力，请检查网络设置" : "暂无相关问题，快去向专家提问吧");
                    }
                } else {
                    mRecycleView.setVisibility(View.VISIBLE);
                    mNoResult.setVisibility(View.GONE);
                    mAdapter.reSetDatas(response.data.pageData);
                }
            }
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Incremented before the request so `doNetRequest` fetches the next page; the failure path
        // in its callback undoes this.
        pageNum++;
        doNetRequest();
    }

    @Override
    public void onRVItemClick(View v, int position) {
        // The tapped row's question id and nickname are handed to the detail screen.
        QuestionSearchRequest.ResponseBean.DataEntity.PageDataEntity dataEntity = mAdapter.getItem(position);
        FreeAskDetailAty.startAtyNoMoreList(mContext, dataEntity.questionID, dataEntity.nickName);
    }
}
