/*
 * Gift list screen. A GiftPresenter loads pages into mData, the same list given to GiftAdapter in
 * initView. bindDataToView replaces the list with a fresh page, while bindMoreDataToView appends a
 * further page and then ends the SpringView's refresh and load animations. Tapping the title
 * closes the screen.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.GiftBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.adapter.GiftAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.GiftPresenter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:礼物界面
 */
public class GiftActivity extends BaseActivity<NetBean> {
    @Bind(R.id.recycle_list)
    RecyclerView mRecycleList;
    @Bind(R.id.spring_list)
    SpringView mSpringList;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private GiftPresenter mPresenter;
    private List<GiftBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private GiftAdapter mAdapter;

    @Override
    public void bindDataToView(NetBean data) {
        if (data instanceof GiftBean) {
            // The list is cleared and refilled in place because the adapter holds this exact
            // instance, so replacing it would leave the adapter showing stale rows.
            mData.clear();
            mData.addAll(((GiftBean) data).getData().getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindMoreDataToView(NetBean data) {
        // The new page goes after the rows already shown, so 10 rows plus a page of 10 gives 20.
        super.bindMoreDataToView(data);
        closeRefreshView();
        mData.addAll(((GiftBean) data).getData().getData());
        mAdapter.notifyDataSetChanged();
        showSuccessView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift;
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter = new GiftPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GiftAdapter(this, mData);
        mRecycleList.setAdapter(mAdapter);
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void closeRefreshView() {
        // Turns the SpringView back on and ends both its header and footer animations once a page
        // has been bound.
        mSpringList.setEnable(true);
        mSpringList.onFinishFreshAndLoad();
    }
}
