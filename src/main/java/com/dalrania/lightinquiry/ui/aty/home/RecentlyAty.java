/*
 * Shows recent questions in a paged SuperRecyclerView. onCreate sets up the adapter and the list
 * listeners, then loads the first page. The refresh, load-more and toolbar listeners each hold
 * this activity. Every page request gets a MoreFreeAskCallback that is told whether it was a
 * refresh.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.MoreFreeAskRequest;
import com.dalrania.lightinquiry.ui.adapter.home.MoreAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.DividerItemDecoration;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * 历史问答
 */
public class RecentlyAty extends BaseActivity {

    @InjectView(R.id.recycleView)
    SuperRecyclerView recyclerView;
    MoreAdapter adapter;
    /**
     * The page number is 1-based, and loadData resets it to 1 on every refresh.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_recently);
        // The views must be set up before loadData, so that the first page has an adapter to fill.
        initViews();
        loadData(true);
    }


    private void initViews() {

        adapter = new MoreAdapter(mContext);
        adapter.setOnRVItemClickListener(new MoreItemClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        recyclerView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        recyclerView.setRefreshListener(new RefreshListener(this));
        recyclerView.setupMoreListener(new LoadMoreListener(this), 1);
        recyclerView.setAdapter(adapter);
    }


    /**
     * A refresh always asks for page 1. Otherwise the current page value is sent. Page and size
     * travel as strings, with 20 rows per page.
     */
    final void loadData(final boolean isRefresh) {
        if (isRefresh)
            page = 1;
        MoreFreeAskRequest request = new MoreFreeAskRequest(mContext, page + "", "20");
        request.setLog(false);
        request.setCallbacks(new MoreFreeAskCallback(this, isRefresh));
    }


    @Override
    protected String getToolbarTitle() {
        return "最近问答";
    }

    @Override
    protected void getToolbar(Toolbar toolbar) {
        super.getToolbar(toolbar);
        // The toolbar gets a click listener that holds this activity.
        toolbar.setOnClickListener(new ToolbarClickListener(this));
    }
}
