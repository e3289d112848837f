/*
 * Lists the video items of one brand, chosen by the id given to getInstance. getPresenter reads
 * the id back from the arguments and builds BrandInVideoPresenter with it. A fresh response
 * replaces mData and a further page appends to it; anything other than a BrandDetailBean is
 * ignored. BrandVideoAdapter reads mData directly, and its read callback just redraws the rows.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.dalrania.lightinquiry.bean.BrandDetailBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.adapter.BrandVideoAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.BrandInVideoPresenter;

import java.util.ArrayList;
import java.util.List;

public class BrandVideoFragment extends BaseListFragment<NetBean> {
    private List<BrandDetailBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private BrandVideoAdapter mAdapter;
    private BrandInVideoPresenter mPresenter;
    private int id;

    public static BrandVideoFragment getInstance(int id) {
        BrandVideoFragment fragment = new BrandVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void bindDataToView(NetBean netBean) {
        if (netBean instanceof BrandDetailBean) {
            mData.clear();
            mData.addAll(((BrandDetailBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        if (netBean instanceof BrandDetailBean) {
            // Appends without clearing, so earlier pages stay in place above the new items.
            mData.addAll(((BrandDetailBean) netBean).getData().getData());
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new BrandVideoAdapter(getContext(), mData);
        return mAdapter;
    }

    @Override
    public BasePresenter getPresenter() {
        // Defaults to 0 if the argument is missing; the presenter is built with 2 and this id.
        id = getArguments().getInt("id",0);

        mPresenter = new BrandInVideoPresenter(this,2,id);
        return mPresenter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Relies on super.initView() having created mAdapter through getChildAdapter; if it has
        // not, this call has no adapter to act on.
        mAdapter.setOnisReadListener(new BrandVideoAdapter.OnisReadListener() {
            @Override
            public void onReadClick() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
