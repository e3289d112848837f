/*
 * Lists the items of one brand, chosen by the id passed to getInstance, and keeps each row's image
 * count in a parallel list. getPresenter reads that id back from the arguments and builds the
 * presenter with it. bindDataToView and bindMoreDataToView copy each BrandDetailBean response into
 * mData and rebuild imageSumList, so the two lists stay the same length. BrandInformationAdapter
 * receives both lists by reference, and its read callback only redraws the rows.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.dalrania.lightinquiry.bean.BrandDetailBean;
import com.dalrania.lightinquiry.bean.InformationImageSumBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.adapter.BrandInformationAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.BrandInformationPresenter;

import java.util.ArrayList;
import java.util.List;

public class BrandInformationFragment extends BaseListFragment<NetBean> {

    private List<BrandDetailBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private BrandInformationAdapter mAdapter;
    private BrandInformationPresenter mPresenter;
    /**
     * Holds one entry per item of mData, at the same index, for the adapter to read.
     */
    private List<InformationImageSumBean> imageSumList = new ArrayList<>();
    private int id;
    /**
     * Stores the id in the arguments bundle so that getPresenter can read it back later.
     */
    public static BrandInformationFragment getInstance(int id) {
        BrandInformationFragment fragment = new BrandInformationFragment();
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
            imageSumList.clear();
            for (int i = 0; i <mData.size() ; i++) {
                InformationImageSumBean informationImageSumBean = new InformationImageSumBean();
                // An item whose all_img is null counts as 1; for example, items with three images
                // and with a null list give 3 and 1.
                informationImageSumBean.imageSum = mData.get(i).getAll_img()==null? 1 : mData.get(i).getAll_img().size();
                imageSumList.add(informationImageSumBean);
            }
            mAdapter.notifyDataSetChanged();

            Log.v("ssss","    "+imageSumList.size());
        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        if (netBean instanceof BrandDetailBean) {
            mData.addAll(((BrandDetailBean) netBean).getData().getData());
            // The count list is rebuilt over all of mData, not just the appended page, so its size
            // keeps matching mData.
            imageSumList.clear();
            for (int i = 0; i <mData.size() ; i++) {
                InformationImageSumBean informationImageSumBean = new InformationImageSumBean();
                informationImageSumBean.imageSum = mData.get(i).getAll_img()==null? 1 : mData.get(i).getAll_img().size();
                imageSumList.add(informationImageSumBean);
            }
            mAdapter.notifyDataSetChanged();
            Log.v("ssss","    "+imageSumList.size());

        }
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new BrandInformationAdapter(getContext(), mData,imageSumList);
        return mAdapter;
    }

    @Override
    public BasePresenter getPresenter() {
        // Falls back to 0 when no id was supplied; getArguments must be non-null, and getInstance
        // makes sure it is.
        id = getArguments().getInt("id",0);
        mPresenter = new BrandInformationPresenter(this,1,id);
        return mPresenter;
    }
    @Override
    protected void initView() {
        super.initView();
        // mAdapter is used right after super.initView(), so getChildAdapter must already have
        // assigned it by then.
        mAdapter.setOnisReadListener(new BrandInformationAdapter.OnisReadListener() {
            @Override
            public void onReadClick() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
