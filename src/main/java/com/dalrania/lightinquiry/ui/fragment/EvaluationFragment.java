/*
 * Shows a paged list of EvaluationBean rows from EvaluationPresenter. The first page replaces
 * mData, each later page is appended, and both end with a full notify. A read callback from the
 * adapter also triggers a full redraw.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.dalrania.lightinquiry.bean.EvaluationBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.adapter.EvaluationAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.EvaluationPresenter;

import java.util.ArrayList;
import java.util.List;

public class EvaluationFragment extends BaseListFragment<NetBean> {

    private EvaluationAdapter mAdapter;
    /**
     * Never reassigned, only changed in place, because the adapter was built over this reference.
     */
    private List<EvaluationBean.DataBeanX.DataBean> mData = new ArrayList<>();
    private EvaluationPresenter mPresenter;

    @Override
    public void bindDataToView(NetBean data) {
        // getData() must be non-null for an EvaluationBean; other NetBean types are ignored.
        if (data instanceof EvaluationBean) {
            mData.clear();
            mData.addAll(((EvaluationBean) data).getData().getData());
            // The empty check keeps get(0) from throwing on an empty page.
            Log.v("ssss", "      " + mData.size() + "         " + (mData.isEmpty() ? "" : mData.get(0).getHeadline()));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindMoreDataToView(NetBean data) {
        if (data instanceof EvaluationBean) {
            mData.addAll(((EvaluationBean) data).getData().getData());
            Log.v("ssss", "      " + mData.size());
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        return mAdapter = new EvaluationAdapter(getContext(), mData);
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter = new EvaluationPresenter(this);
    }


    @Override
    protected void initView() {
        super.initView();
        // Set only after super.initView, which builds mAdapter through getChildAdapter.
        mAdapter.setOnisReadListener(new EvaluationAdapter.OnisReadListener() {
            @Override
            public void onReadClick() {
                mAdapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
