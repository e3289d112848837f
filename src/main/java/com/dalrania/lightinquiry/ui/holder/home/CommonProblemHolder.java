/*
 * Shows one common-problem guide row and, on a tap of main_contain, opens QuestionDetail with the
 * stored guide through the inherited mContext.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CommonProblemGuide;
import com.dalrania.lightinquiry.ui.aty.advisory.QuestionDetail;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class CommonProblemHolder extends BaseHolder {

    @InjectView(R.id.mImgurl)
    public ImageView mImgurl;
    @InjectView(R.id.mTontent)
    public TextView mTontent;
    @InjectView(R.id.mTime)
    public TextView mTime;

    /**
     * Read at tap time, so setBean has to run on every bind. Otherwise the detail screen gets the
     * guide bound before, or null if none was ever set.
     */
    private CommonProblemGuide bean;

    public CommonProblemHolder(View itemView) {
        super(itemView);
    }
    @OnClick({R.id.main_contain})
    public void onclick(View view) {
        // Ids other than main_contain are ignored.
        switch (view.getId()) {
            case R.id.main_contain:
                QuestionDetail.startAty(mContext, bean);
                break;
        }
    }

    public void setBean(CommonProblemGuide bean) {
        this.bean = bean;
    }
}
