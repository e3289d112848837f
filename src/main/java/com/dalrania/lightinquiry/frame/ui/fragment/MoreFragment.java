/*
 * A placeholder fragment that inflates a_more_frg. It has no presenter, and its view setup, events
 * and data callbacks are all empty, so the page shows only what the layout itself contains.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_frg.BaseFrameFragment;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;

public class MoreFragment extends BaseFrameFragment<GankIOBean>{
    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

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
        return R.layout.a_more_frg;
    }

}
