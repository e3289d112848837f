/*
 * Shows search results as a list of article items and opens one in a web view when it is tapped.
 * The base list fragment gets the adapter and presenter from the two factory overrides. The
 * presenter's responses arrive in bindDataToView, which refills mList and refreshes the adapter
 * that shares that list. A host can rerun the query through search once the presenter exists.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.netbean.SearchBean;
import com.dalrania.lightinquiry.netbean.model.InfoModel;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.adapter.SearchInfoAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.dalrania.lightinquiry.ui.presenter.SearchVideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class ArticleFragment extends BaseListFragment<SearchBean> implements VhOnItemOnClickListener {
    private List<InfoModel> mList = new ArrayList<>();
    private SearchInfoAdapter mAdapter;
    private String key;
    private SearchVideoPresenter mPresenter;

    public static Fragment getInstance(String key) {
        ArticleFragment fragment = new ArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter keeps a reference to mList, so bindDataToView changes that same list in
        // place instead of replacing it; this fragment is passed in as the item click listener.
        mAdapter = new SearchInfoAdapter(getActivity(), mList, this);
        return mAdapter;
    }

    @Override
    public BasePresenter getPresenter() {
        mPresenter = new SearchVideoPresenter(this, "", "10");
        return mPresenter;
    }

    @Override
    public void bindDataToView(SearchBean netBean) {
        // bindDataToView relies on getChildAdapter having already assigned mAdapter.
        mList.clear();
        mList.addAll(netBean.getData().getKnowledge_list().getData());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View v, int... position) {
        Intent intent = new Intent();
            intent.setClass(mContext, WebViewNewActivity.class);
            // Only the first value of the varargs position is used, as the index into mList; the
            // item id and a type of 2 go to the web view activity as extras.
            intent.putExtra("id", Integer.valueOf(mList.get(position[0]).getId()));
            intent.putExtra("type", 2);
            mContext.startActivity(intent);

    }

    /**
     * Does nothing until getPresenter has created mPresenter; the key is handed straight to the
     * presenter's page request.
     */
    public void search(String key){
        if (mPresenter!=null)
            mPresenter.getPageData(key);
    }
}
