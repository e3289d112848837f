/*
 * A video list that uses the same VideoPresenter and VideoAdapter as VideoFragemnt, but on the
 * BaseListFragment base and without the title and radio-group views. The first page replaces mData
 * and later pages are appended to it. A tap opens the details screen with the row's id passed as a
 * string.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.bean.VideoBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.model.VideoItemModel;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.dalrania.lightinquiry.ui.adapter.VideoAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.VideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class VideoSonFragemnt extends BaseListFragment<NetBean> implements VhOnItemOnClickListener {
    private List<VideoItemModel> mData = new ArrayList<>();
    private VideoAdapter mAdapter;
    private VideoPresenter mPresenter;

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
        // Only VideoBean responses are used. Other NetBean types leave the list unchanged.
        if (netBean instanceof VideoBean) {
            mData.clear();
            mData.addAll(((VideoBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        if (netBean instanceof VideoBean) {
            // New rows are added after the existing ones, so earlier positions stay valid for
            // onItemClick, which uses pos[0] directly as an index into mData.
            mData.addAll(((VideoBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(View v, int... pos) {
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(mData.get(pos[0]).getId()));
        jumpActivity(bundle, VideoDetailsActivity.class);
    }
}
