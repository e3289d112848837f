/*
 * Shows the followed XJ items as a paged list on BaseListFragment. It reuses AttentionBokeAdapter,
 * the adapter class of AttentionBokeFragment, and sets itself apart with JUMP_TYPE_XJ. The
 * presenter from getPresenter sends results back through bindDataToView, which replaces the rows,
 * and bindMoreDataToView, which appends them. Clicks and positions are forwarded to the adapter.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseListFragment;
import com.dalrania.lightinquiry.frame.net.bean.AttentionXJBean;
import com.dalrania.lightinquiry.frame.presenter.iml.AttentionXJFragmentPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.AttentionBokeAdapter;

import java.util.ArrayList;
import java.util.List;

public class AttentionXJFragment extends BaseListFragment<AttentionXJBean> {
    private AttentionXJFragmentPresenterIml presenterIml;
    private AttentionBokeAdapter adapter;

    /**
     * The adapter receives this value to tell this list apart from AttentionBokeFragment, which
     * uses 5.
     */
    public static int JUMP_TYPE_XJ=3;

    @Override
    public void setPosition(int position) {
        // This check is needed because setPosition can be called before getChildAdapter has built
        // the adapter.
        if(adapter!=null){
            adapter.setPosition(position);
        }
    }

    @Override
    protected void setOnItemClick(View itemView,int position) {
        adapter.setOnItemClick(itemView,position);
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        List<AttentionXJBean.DataBean>datas=new ArrayList<>();
        adapter=new AttentionBokeAdapter(getActivity(),datas,JUMP_TYPE_XJ);
        return adapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        presenterIml=new AttentionXJFragmentPresenterIml(this);

        return presenterIml;
    }

    @Override
    public void bindDataToView(AttentionXJBean attentionXJBean) {
        // The whole adapter list is replaced with this response's items.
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
}
