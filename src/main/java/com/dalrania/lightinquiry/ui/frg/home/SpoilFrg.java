/*
 * Pages through an account's spoil list and appends each page to the adapter. initData adds a
 * vertical divider and, only when getAccount() is non-null, loads page pager. onLoadMore posts a
 * SpoilLoadMoreEvent that this fragment itself receives to load the next page. handleResponse
 * turns a successful page into Spoil objects in the shared arrayList, advances pager and posts a
 * SpoilEvent, whose subscriber appends that list through addSource.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Spoil;
import com.dalrania.lightinquiry.net.request.SpoilRequest;
import com.dalrania.lightinquiry.ui.adapter.home.SpoilAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.SpoilEvent;
import com.dalrania.lightinquiry.ui.event.SpoilLoadMoreEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.DividerItemDecoration;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class SpoilFrg extends BaseRecycleViewFragment<SpoilAdapter> {

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected SpoilAdapter getAdapter() {
        return new SpoilAdapter(mContext);
    }

    @Override
    protected void onRefreshing() {

    }

    @Override
    protected void onLoadMore(int itemsBeforeMore, int maxLastVisiblePosition, int remainCount) {
        BusProvider.getInstance().post(new SpoilLoadMoreEvent());
    }

    @Override
    protected int getRefreshConfig() {
        return 1;
    }

    @Override
    protected int setLayout() {
        return R.layout.frg_spoil;
    }

    /**
     * Holds the next page to request, starting at 1 and raised only after a non-empty 200 page. An
     * empty or failed reply leaves it unchanged, so the next load-more asks for the same page.
     */
    public int pager = 1;

    @Override
    protected void initData(View v) {
        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        // Without an account no request is made and the list stays empty.
        if (null != getAccount())
            loadPage(pager);
    }

    private void loadPage(final int page) {
        // The lambda captures page so handleResponse knows which page the reply belongs to, even
        // after pager has moved on.
        new SpoilRequest(mContext, getAccount().accountId, page)
                .setCallbacks((error, response) -> handleResponse(page, error, response));
    }

    @InjectView(R.id.textImage)
    TextView textImageView;

    /**
     * Every outcome resets the recycler status and ends the loading circle. A non-200 code also
     * toasts the server message.
     */
    private void handleResponse(int pag, VolleyError error, SpoilRequest.Res response) {
        if (null != response) {
            // A 200 reply is taken to carry data.pageData.
            if (200 == response.code) {
                if (response.data.pageData.size() > 0) {
                    // The list is reused, so it is emptied here to make the posted event carry
                    // only this page's items.
                    arrayList.clear();
                    for (SpoilRequest.Res.DataEntity.PageDataEntity s : response.data.pageData) {
                        arrayList.add(new Spoil(s.prizeFlowId, s.imgUrl, s.name, s.describe, s.validTime, s.status, s.hrefUrl, s.gratisCode));
                    }
                    pager++;
                    BusProvider.getInstance().post(new SpoilEvent(arrayList));
                } else if (response.data.pageData.size() == 0 && pag == 1) {
                    textImageView.setVisibility(View.VISIBLE);
                }
                if (null != mRecycler)
                    mRecycler.setExceptionStatus();
                loadCircleFinish();
            } else {
                if (null != mRecycler)
                    mRecycler.setExceptionStatus();
                loadCircleFinish();
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        } else {
            if (null != mRecycler)
                mRecycler.setExceptionStatus();
            loadCircleFinish();
        }

    }

    /**
     * Filled afresh by each successful page and handed out in SpoilEvent.
     */
    public ArrayList<Spoil> arrayList = new ArrayList<>();

    @Subscribe
    public void setResouce(SpoilLoadMoreEvent e) {
        loadPage(pager);
    }

    @Subscribe
    public void setResouce(SpoilEvent e) {
        mAdapter.addSource(e.arrayList);
    }
}
