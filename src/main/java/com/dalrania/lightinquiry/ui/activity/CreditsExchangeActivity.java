/*
 * Screen that only gives BaseActivity its layout: it has no presenter, and bindDataToView ignores
 * whatever data arrives.
 */
package com.dalrania.lightinquiry.ui.activity;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;

public class CreditsExchangeActivity extends BaseActivity<NetBean> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_credits_exchange;
    }

    @Override
    public BasePresenter getPresenter() {
        // With no presenter, this screen never loads any network data.
        return null;
    }

    @Override
    public void bindDataToView(NetBean data) {

    }
}
