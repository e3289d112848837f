/*
 * Shows one advisory question row and opens QuestionDetail for it when main_contain is tapped,
 * using the inherited mContext and the question stored by setBean.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.AdvisoryQuestion;
import com.dalrania.lightinquiry.ui.aty.advisory.QuestionDetail;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class QuestionHolder extends BaseHolder {

    @InjectView(R.id.mImgurl)
    public ImageView mImgurl;
    @InjectView(R.id.mTontent)
    public TextView mTontent;
    @InjectView(R.id.mTime)
    public TextView mTime;

    /**
     * Null until setBean is called, in which case a tap passes null on to startAty.
     */
    private AdvisoryQuestion bean;

    public QuestionHolder(View itemView) {
        super(itemView);
    }

    public void setBean(AdvisoryQuestion bean) {
        this.bean = bean;
    }

    @OnClick({R.id.main_contain})
    public void onclick(View view) {
        // Only main_contain is handled; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.main_contain:
                QuestionDetail.startAty(mContext, bean);
                break;
        }
    }
}
