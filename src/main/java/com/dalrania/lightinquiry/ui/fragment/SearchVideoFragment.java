/*
 * Lists the video results of a search, taken only from the forum_list section of a SearchBean
 * response. The base list fragment gets its adapter and presenter from the two factory methods
 * here. search hands the query to the presenter, and each response replaces the contents of mData,
 * which the adapter displays. Tapping a row opens the video details screen with that row's id.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.netbean.SearchBean;
import com.dalrania.lightinquiry.netbean.model.VideoItemModel;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.dalrania.lightinquiry.ui.adapter.VideoAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.SearchVideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoFragment extends BaseListFragment<SearchBean> implements VhOnItemOnClickListener {
    private SearchVideoPresenter mPresenter;
    private List<VideoItemModel> mData = new ArrayList<>();
    private VideoAdapter mAdapter;
    private String key;

    public static Fragment getInstance(String key) {
        SearchVideoFragment fragment = new SearchVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new VideoAdapter(getContext(), mData, this);
        return mAdapter;
    }

    @Override
    public BasePresenter getPresenter() {
        mPresenter = new SearchVideoPresenter(this, " ", "10");
        return mPresenter;
    }

    @Override
    public void bindDataToView(SearchBean netBean) {
        // Each response replaces the previous results instead of appending to them, so the list
        // shows only the latest query's videos.
        mData.clear();
        mData.addAll(netBean.getData().getForum_list().getData());
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(View v, int... pos) {
        Bundle bundle = new Bundle();
        // pos[0] is used directly as an index into mData. The numeric id is converted to a string
        // and passed under "id".
        bundle.putString("id", String.valueOf(mData.get(pos[0]).getId()));
        jumpActivity(bundle, VideoDetailsActivity.class);
    }

    /**
     * Ignored until getPresenter has created mPresenter.
     */
    public void search(String text) {
        if (mPresenter != null) {
            mPresenter.getPageData(text);
        }
    }
}
