/*
 * Shows one vehicle's violation summary and, on tap, opens EndorsementAty or AddViolationCarAty
 * with the holder's bean.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.ViolationCar;
import com.dalrania.lightinquiry.ui.aty.home.AddViolationCarAty;
import com.dalrania.lightinquiry.ui.aty.home.EndorsementAty;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class ViolationHolder extends BaseHolder {
    /**
     * Must be assigned before the row can be tapped, because onclick passes it unchecked to
     * whichever screen it starts.
     */
    public ViolationCar bean;

    @InjectView(R.id.carLicense)
    public TextView carLicense;

    @InjectView(R.id.nprocessedCount)
    public TextView nprocessedCount;

    @InjectView(R.id.peccancyAmount)
    public TextView peccancyAmount;

    @InjectView(R.id.peccancyDemerit)
    public TextView peccancyDemerit;


    @InjectView(R.id.break_search_title_bg_rl)
    public RelativeLayout titleBg;

    public ViolationHolder(View view, boolean needParam) {
        super(view, needParam);
    }

    @OnClick( {R.id.mainContain, R.id.iv_edit})
    public void onclick(View view) {
        // The id selects the destination: the row body goes to EndorsementAty and the iv_edit icon
        // to AddViolationCarAty, both started with mContext from BaseHolder. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.mainContain:
                EndorsementAty.startAty(mContext, bean);
                break;
            case R.id.iv_edit:
                AddViolationCarAty.startAty(mContext, bean);
                break;
        }

    }
}
