/*
 * Shows the followed items of the boke kind as a paged list built on BaseListFragment.
 * getPresenter creates a presenter bound to this view, and getChildAdapter creates the adapter
 * with an empty list. The presenter's results then come back through bindDataToView, which
 * replaces the rows, and bindMoreDataToView, which appends them. Item clicks and position changes
 * go to that same adapter.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseListFragment;
import com.dalrania.lightinquiry.frame.net.bean.AttentionXJBean;
import com.dalrania.lightinquiry.frame.presenter.iml.AttentionBokeFragmentPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.AttentionBokeAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttentionBokeFragment extends BaseListFragment<AttentionXJBean> {
    private AttentionBokeFragmentPresenterIml presenterIml;
    private AttentionBokeAdapter adapter;

    /**
     * The adapter receives this value to tell this list apart from AttentionXJFragment, which uses
     * the same adapter class with the value 3.
     */
    public static int JUMP_TYPE_BOKE=5;


    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        List<AttentionXJBean.DataBean>datas=new ArrayList<>();
        // The adapter is kept in a field because the bind, click and position methods below all
        // act on this one instance.
        adapter=new AttentionBokeAdapter(getActivity(),datas,JUMP_TYPE_BOKE);
        return adapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        presenterIml=new AttentionBokeFragmentPresenterIml(this);

        return presenterIml;
    }

    @Override
    public void bindDataToView(AttentionXJBean attentionXJBean) {
        adapter.setDatas(attentionXJBean.getData());
    }

    @Override
    public void bindMoreDataToView(AttentionXJBean attentionXJBean) {
        adapter.addDatas(attentionXJBean.getData());
    }


    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
        deleteMethod();
    }

    @Override
    public void setPosition(int position) {
        // This check is needed because setPosition can arrive before getChildAdapter has created
        // the adapter. In that case the call does nothing.
        if(adapter!=null){
            adapter.setPosition(position);
        }
    }


    @Override
    protected void setOnItemClick(View itemView,int position) {
        adapter.setOnItemClick(itemView,position);
    }
}
