/*
 * Takes its single image URL from the launching intent and makes no request of its own, so it has
 * no presenter and never receives data.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.widget.ImageView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.utils.ImageLoadUtils;

/**
 * 美女图片大图：显示 "imgUrl" 的图片，点一下关闭
 */
public class BelleActivity extends BaseActivity<NetBean> {

    private ImageView mIvBelle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_belle;
    }

    @Override
    protected void initView() {
        super.initView();
        mIvBelle = (ImageView) findViewById(R.id.iv_belle);
        // The URL is read from the intent once, when the view is set up; default_image is passed
        // to the loader as the placeholder.
        ImageLoadUtils.loadImage(this, mIvBelle, getIntent().getStringExtra("imgUrl"), R.drawable.default_image);
        mIvBelle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        // Returning null gives the base activity no presenter to drive.
        return null;
    }
}
