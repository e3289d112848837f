/*
 * Displays a paged list of brands. Responses from BrandPresenter reach bindDataToView for a fresh
 * load, which replaces mBrandList, or bindMoreDataToView for a further page, which appends. Both
 * ignore any response that is not a BrandBean. BrandAdapter reads mBrandList directly, so each
 * path ends with notifyDataSetChanged.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.dalrania.lightinquiry.bean.BrandBean;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.adapter.BrandAdapter;
import com.dalrania.lightinquiry.ui.base.BaseListFragment;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.BrandPresenter;

import java.util.ArrayList;
import java.util.List;

public class BrandFragment extends BaseListFragment<NetBean> {
    private List<BrandBean.DataBeanX.DataBean> mBrandList = new ArrayList<>();
    private BrandAdapter mBrandAdapter;
    private BrandPresenter mPresenter;

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mBrandAdapter = new BrandAdapter(getActivity(), mBrandList);
        return mBrandAdapter;
    }

    @Override
    public BasePresenter getPresenter() {
        mPresenter = new BrandPresenter(this);
        return mPresenter;
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        if (netBean instanceof BrandBean) {
            mBrandList.clear();
            mBrandList.addAll(((BrandBean) netBean).getData().getData());
            // The guard keeps get(0) from running on an empty result; the log shows the size and
            // the first brand's name.
            if (!mBrandList.isEmpty())
                Log.v("ssss","      "+mBrandList.size()+"      "+mBrandList.get(0).getName());
            mBrandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        if (netBean instanceof BrandBean) {
            // Appends without clearing; for example, a first page of 10 followed by a page of 10
            // leaves 20 items.
            mBrandList.addAll(((BrandBean) netBean).getData().getData());
            Log.v("ssss","      "+mBrandList.size());
            mBrandAdapter.notifyDataSetChanged();
        }
    }

}
