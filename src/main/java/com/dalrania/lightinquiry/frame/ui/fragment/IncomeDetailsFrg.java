/*
 * Only inflates the a_nodetails layout. It has no presenter, its view setup and events are empty,
 * and its data callbacks do nothing, so it loads and binds no data.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseFrameFragment;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;

//收入详情
public class IncomeDetailsFrg extends BaseFrameFragment<GankIOBean> {
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(View view) {

    }

    @Override
    protected void initChildEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_nodetails;
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }
}
