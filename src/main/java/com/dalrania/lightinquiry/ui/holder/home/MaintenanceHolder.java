/*
 * Wraps one item view with an image and two text views, and passes the stored MaintenanceGuide
 * with mContext to QuestionDetail.startAty when the main_contain container is clicked. setBean
 * must be called before a click, as onclick forwards whatever bean holds, null if it was never
 * set.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.MaintenanceGuide;
import com.dalrania.lightinquiry.ui.aty.advisory.QuestionDetail;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

/**
 * 保养指南
 */
public class MaintenanceHolder extends BaseHolder {
    @InjectView(R.id.mImgurl)
    public ImageView mImgurl;
    @InjectView(R.id.mTontent)
    public TextView mTontent;
    @InjectView(R.id.mTime)
    public TextView mTime;
    private MaintenanceGuide bean;

    public void setBean(MaintenanceGuide bean) {
        this.bean = bean;
    }

    public MaintenanceHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.main_contain)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.main_contain:
                QuestionDetail.startAty(mContext, bean);
                break;
            default:
                break;

        }
    }
}
