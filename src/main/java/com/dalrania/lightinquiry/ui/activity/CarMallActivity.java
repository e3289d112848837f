/*
 * A static screen that loads the car-mall layout and writes a fixed title into the bound title
 * bar. It has no presenter, and bindDataToView does nothing.
 */
package com.dalrania.lightinquiry.ui.activity;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

public class CarMallActivity extends BaseActivity<NetBean> {
    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;

    @Override
    public void bindDataToView(NetBean o) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_mall;
    }

    /**
     * Returning null leaves this screen without a presenter, which matches the empty
     * bindDataToView above.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        // mLyTitle must already be bound by the time super.initView returns, since it is used
        // right away.
        mLyTitle.setTitle("车品商城");
    }
}
