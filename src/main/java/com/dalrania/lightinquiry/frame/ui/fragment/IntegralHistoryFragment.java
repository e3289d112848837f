/*
 * Shows the user's points history in a RecyclerView, with a panel for when no data is available.
 * The presenter from getPresenter delivers one response to bindDataToView. A code of 200 gets a
 * new adapter over its data; any other code hides the list and shows the no-data panel. There is
 * no paging, because bindMoreDataToView is empty.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseFrameFragment;
import com.dalrania.lightinquiry.frame.net.bean.IntegralHisatoryBean;
import com.dalrania.lightinquiry.frame.presenter.iml.IntegralHistoryPresenter;
import com.dalrania.lightinquiry.frame.ui.adapter.IntegralHistoryAdapter;

public class IntegralHistoryFragment extends BaseFrameFragment<IntegralHisatoryBean>{

    private RecyclerView recyclerView;
    private RelativeLayout no_data;

    @Override
    public void bindDataToView(IntegralHisatoryBean integralHisatoryBean) {
        if(integralHisatoryBean.code==200){
            // Each response builds a new adapter and sets it on the list, instead of updating an
            // existing one.
            recyclerView.setAdapter(new IntegralHistoryAdapter(getContext(),integralHisatoryBean.getData()));
        }else{

            no_data.setVisibility(View.VISIBLE);
            // After this the list stays hidden for the rest of the fragment's life, because
            // nothing in this class makes it visible again.
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMoreDataToView(IntegralHisatoryBean integralHisatoryBean) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return new IntegralHistoryPresenter(this);
    }

    @Override
    protected void initChildView(View view) {

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        no_data = (RelativeLayout) view.findViewById(R.id.no_data);
        // The panel starts hidden so that it appears only after a response whose code is not 200.
        no_data.setVisibility(View.GONE);
    }

    @Override
    protected void initChildEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_integralhistoryfrg;
    }
}
