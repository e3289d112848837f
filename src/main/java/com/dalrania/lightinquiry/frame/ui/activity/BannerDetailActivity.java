/*
 * Shows the banner layout with no presenter; both data-binding callbacks from the base activity
 * are empty, so the screen displays only what its layout defines and never reacts to GankIOBean
 * data.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;

public class BannerDetailActivity extends BaseFrameActivity<GankIOBean> {
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_layout_banner_activity;
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }
}
