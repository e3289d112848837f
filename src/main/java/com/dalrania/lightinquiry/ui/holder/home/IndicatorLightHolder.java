/*
 * Wraps one item view whose container, when clicked, calls IndicatorLightAty.startAty with
 * mContext and the holder's current bean. The three view fields are filled by the injector. bean
 * is a public field the caller must set before the item can be clicked, since onclick passes
 * whatever it holds at click time, null if never set.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.IndicatorLight;
import com.dalrania.lightinquiry.ui.aty.home.IndicatorLightAty;
import com.dalrania.lightinquiry.ui.base.BaseHolder;

public class IndicatorLightHolder extends BaseHolder {
    @InjectView(R.id.mImage)
    public ImageView mImage;
    @InjectView(R.id.mText)
    public TextView mText;
    @InjectView(R.id.main_contain)
    public LinearLayout mainContain;

    public IndicatorLight bean;

    public IndicatorLightHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.main_contain)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.main_contain:
                IndicatorLightAty.startAty(mContext, bean);
                break;
            default:
                break;
        }
    }
}
