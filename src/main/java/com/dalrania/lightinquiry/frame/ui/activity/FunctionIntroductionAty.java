/*
 * Shows a titled screen with a back button and a pager of three inflated guide layouts. It has no
 * presenter, and both data callbacks do nothing.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.banner.BannerAdapter;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.NetBean;

/**
 * 功能介绍：关于车乎里打开，翻看引导页（guide1~guide3）
 */
public class FunctionIntroductionAty extends BaseFrameActivity<NetBean> {

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_function_introduction_aty;
    }

    @Override
    public void bindDataToView(NetBean data) {

    }

    @Override
    public void bindMoreDataToView(NetBean data) {

    }

    @Override
    protected void initChildView() {
        super.initChildView();
        ((TextView) findViewById(R.id.center_text)).setText("功能介绍");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pages appear in the order the views are added, so guide1 is the first page and guide3
        // the last.
        BannerAdapter adapter = new BannerAdapter();
        adapter.addView(View.inflate(this, R.layout.guide1, null));
        adapter.addView(View.inflate(this, R.layout.guide2, null));
        adapter.addView(View.inflate(this, R.layout.guide3, null));
        ((ViewPager) findViewById(R.id.function_pager)).setAdapter(adapter);
    }
}
