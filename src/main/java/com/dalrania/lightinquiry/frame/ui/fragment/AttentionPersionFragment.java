/*
 * Shows the followed persons as a paged list on BaseListFragment. getPresenter links a presenter
 * to this view, and getChildAdapter builds an AttentionPersionAdapter over an empty list. Results
 * replace the rows through bindDataToView or are appended through bindMoreDataToView. Clicks and
 * positions go to the same adapter.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseListFragment;
import com.dalrania.lightinquiry.frame.net.bean.AttentionPersionBean;
import com.dalrania.lightinquiry.frame.presenter.iml.AttentionPersionPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.AttentionPersionAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttentionPersionFragment extends BaseListFragment<AttentionPersionBean> {
    private AttentionPersionPresenterIml presenterIml;
    private AttentionPersionAdapter adapter;
    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        List<AttentionPersionBean.DataBean>datas=new ArrayList<>();
        adapter=new AttentionPersionAdapter(getActivity(),datas);

        return adapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        presenterIml=new AttentionPersionPresenterIml(this);

        return presenterIml;
    }

    @Override
    public void bindDataToView(AttentionPersionBean attentionPersionBean) {
        // This replaces the rows with the list from the response; bindMoreDataToView below appends
        // instead.
        adapter.setDatas(attentionPersionBean.getData());
    }

    @Override
    public void bindMoreDataToView(AttentionPersionBean attentionPersionBean) {
        adapter.addDatas(attentionPersionBean.getData());
    }


    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
        deleteMethod();
    }

    @Override
    protected void setOnItemClick(View itemView,int position) {
        adapter.setOnItemClick(itemView,position);
    }

    @Override
    public void setPosition(int position) {
        // This method needs getChildAdapter to have run first. It has no null check, so with no
        // adapter yet it throws NullPointerException.
        adapter.setPosition(position);
    }
}
