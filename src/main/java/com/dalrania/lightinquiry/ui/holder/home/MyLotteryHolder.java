/*
 * Wraps one item tied to a GetMyPrizeRecordsRequest.Res.DataEntity and turns clicks into events on
 * the bus from BusProvider. The constructor attaches listeners to btn and main_content, so those
 * views must already be bound when super(itemView) returns. The listeners read entity, which
 * setBean supplies and which must be set before any click. The three empty nested classes are
 * event types that subscribers tell apart by class alone.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.GetMyPrizeRecordsRequest;
import com.dalrania.lightinquiry.ui.adapter.my.MyLotterAdapter;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

public class MyLotteryHolder extends BaseHolder {

    @InjectView(R.id.btn)
    public ImageView btn;

    @InjectView(R.id.tv_time)
    public TextView tv_time;

    @InjectView(R.id.tv_real_code)
    public TextView tv_real_code;

    @InjectView(R.id.tv_code_title)
    public TextView tv_code_title;

    @InjectView(R.id.tv_title)
    public TextView tv_title;

    @InjectView(R.id.iv_icon)
    public ImageView iv_icon;

    @InjectView(R.id.main_content)
    public RelativeLayout main_content;

    GetMyPrizeRecordsRequest.Res.DataEntity entity;

    public void setBean(GetMyPrizeRecordsRequest.Res.DataEntity bean) {
        this.entity = bean;
    }


    public MyLotteryHolder(View itemView) {
        super(itemView);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only TYPE_PHONE records react to btn: a prizeType equal to TYPE_PHONE posts
                // CallPhone, and any other value posts nothing.
                if(entity.prizeType == MyLotterAdapter.TYPE_PHONE){
                    BusProvider.getInstance().post(new CallPhone());
                }
            }
        });
        main_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // main_content maps TYPE_DIALOG to ShowDialog and TYPE_PHONE to ShowPhoneDialog
                // and ignores other types, so a phone prize posts ShowPhoneDialog here but
                // CallPhone from btn.
                if(entity.prizeType == MyLotterAdapter.TYPE_DIALOG){
                    BusProvider.getInstance().post(new ShowDialog());
                }else if(entity.prizeType == MyLotterAdapter.TYPE_PHONE){
                    BusProvider.getInstance().post(new ShowPhoneDialog());
                }
            }
        });
    }
    public static class CallPhone{

    }
    public static class ShowDialog{

    }

    public static class ShowPhoneDialog{

    }
}
