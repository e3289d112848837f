/*
 * Shows a paged list of question search results for one search text and a car brand id, both read
 * from the fragment arguments. initData sets up the list and requests page 1. When scrolling nears
 * the end, onMoreAsked raises the page and requests again, and the new rows are appended. An
 * OnQueryListFrgsRefrshEvent from the bus goes back to page 1 with a new brand id and replaces the
 * rows. After each response either the list or a tip text is shown.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.QuestionSearchRequest;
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

/**
 * 品牌搜索结果列表
 */
public class BrandSearchResultFrg extends BaseFragment implements OnMoreListener, OnRVItemClickListener {

    private String mContent;
    /**
     * Page number of the next request, starting at 1. onMoreAsked raises it, and doNetRequest
     * lowers it again when a page brings no rows, but never below 1.
     */
    private int pageNum_right = 1;
    private String carBrandId;
    @InjectView(R.id.recycleView)
    SuperRecyclerView mRecycleView;
    @InjectView(R.id.noresult)
    TextView mNoResult;
    private SearchResultAdapter mAdapter;
    /**
     * Passed to setupMoreListener as the item threshold at which onMoreAsked is asked for.
     */
    private int ITME_LOAD_MORE = 45;

    @Override
    protected int setLayout() {
        return R.layout.layout_search_result_container;
    }

    @Override
    protected void initData(View view) {
        inflateData();
    }

    private void inflateData() {
        Bundle bundle = getArguments();
        mContent = bundle.getString("content");
        // The brand id is stored as an int argument but sent as a string; a missing key gives 0,
        // so "0" is sent.
        carBrandId = String.valueOf(bundle.getInt("carBrandId"));
        mAdapter = new SearchResultAdapter(getActivity(), R.layout.item_search_result);
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycleView.setLoadingMore(true);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
        mRecycleView.setupMoreListener(this, ITME_LOAD_MORE);
        mRecycleView.getRecyclerView().addOnScrollListener(new ScrollListenerWrapper());
        // Page 1 is requested only when the adapter has no rows.
        if(mAdapter.getItemCount() ==0){
            doNetRequest();
        }
    }

    /**
     * 获取数据
     */
    private void doNetRequest() {
        // Sends the brand id, the search text, the current page, a fixed 50 and the account id;
        // the callback checks the response bean for null before using it.
        QuestionSearchRequest request = new QuestionSearchRequest(getActivity(), carBrandId, mContent, pageNum_right, 50, getAccount().accountId);
        request.setLog(true);
        request.setCallbacks((e, o) -> {
            QuestionSearchRequest.ResponseBean responseBean = o;
            if (null != responseBean) {
                // Only a 200 code with a non-empty page counts as success, and its rows are
                // appended after those already shown. For example, a second page of 50 rows takes
                // the list from 50 to 100 rows.
                if (responseBean.code == 200 && responseBean.data != null && responseBean.data.pageData != null && responseBean.data.pageData.size() > 0) {
                    mAdapter.addDatas(responseBean.data.pageData);
                } else {
                    // An empty or failed page undoes the increment from onMoreAsked, so the next
                    // scroll asks for the same page again; page 1 stays at 1. An
                    // OnClickAllTabEvent with 1 is posted on the bus.
                    if (pageNum_right > 1) pageNum_right -= 1;
                    BusProvider.getInstance().post(new OnClickAllTabEvent(1));
                }
            } else {
                if (pageNum_right > 1) pageNum_right -= 1;
                BusProvider.getInstance().post(new OnClickAllTabEvent(1));
            }
            // The tip replaces the list only when no rows have loaded at all, so a failed later
            // page keeps the rows already shown. FinishOnClickEvent is posted after every
            // response, whether it succeeded or not.
            setStatus(mAdapter.getItemCount() == 0);
            BusProvider.getInstance().post(new FinishOnClickEvent());
        });
    }

    /**
     * 展示状态
     */
    private void setStatus(boolean isShowTipImage) {
        mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
        mNoResult.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
        // SystemTool.checkNet picks the text: a no-questions message when it reports a connection,
        // a network message otherwise.
        mNoResult.setText(SystemTool.checkNet(mContext) ? "暂无相关问题，快去向专家提问吧" : "网络不给力，请检查网络设置");
    }

    /**
     * 接收查询参数并重新请求刷新界面
     */
    @Subscribe
    public void onRefresh(OnQueryListFrgsRefrshEvent event) {
        // A refresh starts again at page 1 with the brand id from the event and keeps the same
        // search text.
        pageNum_right = 1;
        carBrandId = String.valueOf(event.BrandId);
        QuestionSearchRequest request = new QuestionSearchRequest(getActivity(), carBrandId, mContent, pageNum_right, 50, getAccount().accountId);
        request.setLog(true);
        request.setCallbacks((e, o) -> {
            QuestionSearchRequest.ResponseBean responseBean = o;
            if (null != responseBean && responseBean.code == 200 && responseBean.data != null && responseBean.data.pageData != null && responseBean.data.pageData.size() > 0) {
                mRecycleView.setVisibility(View.VISIBLE);
                mNoResult.setVisibility(View.GONE);
                // On success the rows are replaced, not appended, and the list is shown again.
                mAdapter.reSetDatas(responseBean.data.pageData);
            } else if (mRecycleView != null) {
                // On failure the old rows stay in the adapter, but the list is hidden behind the
                // tip text, and the page number does not change.
                mRecycleView.setExceptionStatus();
                mRecycleView.setVisibility(View.GONE);
                mNoResult.setVisibility(View.VISIBLE);
                mNoResult.setText(SystemTool.checkNet(mContext) ? "暂无相关问题，快去向专家提问吧" : "网络不给力，请检查网络设置");
            }
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // The page number goes up before the request is sent, and doNetRequest lowers it again if
        // the request fails.
        pageNum_right += 1;
        doNetRequest();
    }

    @Override
    public void onRVItemClick(View v, int position) {
        // The position indexes the adapter's current rows; that row's question id and nickname
        // open the detail screen.
        QuestionSearchRequest.ResponseBean.DataEntity.PageDataEntity dataEntity = mAdapter.getItem(position);
        FreeAskDetailAty.startAty(mContext, dataEntity.questionID, dataEntity.nickName);
    }

}
