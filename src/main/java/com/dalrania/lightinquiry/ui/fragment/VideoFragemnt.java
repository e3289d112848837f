/*
 * A paged video list screen built on BaseListNewFragment. The base class takes its adapter and
 * presenter from the factory methods here. The VideoPresenter's first page arrives in
 * bindDataToView, which replaces mData, and later pages arrive in bindMoreDataToView, which
 * appends to it. Tapping a row opens the video details for that row's id. initView hides the radio
 * group from the shared layout and shows the title instead.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.VideoBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.model.VideoItemModel;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.dalrania.lightinquiry.ui.adapter.VideoAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListNewFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.VideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class VideoFragemnt extends BaseListNewFragment<NetBean> implements VhOnItemOnClickListener {
    private List<VideoItemModel> mData = new ArrayList<>();
    private VideoAdapter mAdapter;
    private VideoPresenter mPresenter;
    @Bind(R.id.rg_group)
    RadioGroup mRgGroup;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new VideoAdapter(getContext(), mData, this);
        return mAdapter;
    }

    @Override
    public BasePresenter getPresenter() {
        mPresenter = new VideoPresenter(this);
        return mPresenter;
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // Responses of any other NetBean type are ignored, and the current list stays as it was.
        if (netBean instanceof VideoBean) {
            mData.clear();
            mData.addAll(((VideoBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        if (netBean instanceof VideoBean) {
            // Pages are appended without clearing. A first page of n rows followed by a next page
            // of m rows gives n+m rows, and a page delivered twice appears twice.
            mData.addAll(((VideoBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View v, int... pos) {
        Bundle bundle = new Bundle();
        // pos[0] indexes mData directly, so the adapter's positions must match this list one to
        // one.
        bundle.putString("id", String.valueOf(mData.get(pos[0]).getId()));
        jumpActivity(bundle, VideoDetailsActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // This must run after super.initView. It hides the radio group and shows the plain title.
        mRgGroup.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
    }
}
