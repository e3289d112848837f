/*
 * A static information screen that shows the about-us layout, writes a fixed title into the bound
 * title bar, and neither loads nor shows any data.
 */
package com.dalrania.lightinquiry.ui.activity;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

public class AboutUsActivity extends BaseActivity<NetBean> {
    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        super.initView();
        // mLyTitle is used right after super.initView, so it has to be bound by this point.
        mLyTitle.setTitle("关于车乎");
    }

    /**
     * Returning null gives this screen no presenter, so bindDataToView below has nothing to handle
     * and stays empty.
     */
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBean o) {

    }
}
