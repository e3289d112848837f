/*
 * Holds a first-level expert reply row: a head image, nickname, touxian text, adoptflag and isAuth
 * images, reply text, an image list, a time and two actions. onClick handles both actions.
 * appendAsk posts an AppendAskEvent of type EXPERT, and adopt posts an AdoptAskEvent. Each event
 * is filled from the bound item and the row's current adapter position and sent on the shared bus.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.FreeAskMessageDetailRequest;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.event.AdoptAskEvent;
import com.dalrania.lightinquiry.ui.event.AppendAskEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

public class FreeAsk_ITEM_LEVEL1_EXPERT extends BaseHolder {
    @InjectView(R.id.head)
    public ImageView head;
    @InjectView(R.id.nickName)
    public TextView nickName;
    @InjectView(R.id.touxian)
    public TextView touxian;
    @InjectView(R.id.adoptflag)
    public ImageView adoptflag;
    @InjectView(R.id.isAuth)
    public ImageView isAuth;
    @InjectView(R.id.appendContent)
    public TextView content;
    @InjectView(R.id.imgContainRv)
    public RecyclerView imgContainRv;
    @InjectView(R.id.time)
    public TextView time;
    @InjectView(R.id.appendAsk)
    public LinearLayout appendAsk;
    @InjectView(R.id.adopt)
    public LinearLayout adopt;
    /**
     * Must be set before any click is possible, as both click branches read it.
     */
    public FreeAskMessageDetailRequest.Res.DataEntity.PageDataEntity item;


    public FreeAsk_ITEM_LEVEL1_EXPERT(View itemView) {
        super(itemView, true);
    }

    @Override
    @OnClick({R.id.appendAsk,R.id.adopt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appendAsk:
                AppendAskEvent appendAskEvent = new AppendAskEvent();
                appendAskEvent.type = AppendAskEvent.EXPERT;
                appendAskEvent.inquiryId = item.inquiryId;
                appendAskEvent.userId = item.userId;
                appendAskEvent.expertId = item.expertId;
                // The position is read at click time, not at bind time, so it reflects where the
                // row sits in the adapter now.
                appendAskEvent.position=getAdapterPosition();
                appendAskEvent.expertName=item.expertNickName;
                appendAskEvent.freeChatId=item.freeChatId;
                BusProvider.getInstance().post(appendAskEvent);
                break;
            case R.id.adopt:
                // Unlike the append event, this one carries no expert id or name, only the
                // inquiry, chat and user ids plus the position.
                AdoptAskEvent e=new AdoptAskEvent();
                e.inquiryId=item.inquiryId;
                e.freeChatId=item.freeChatId;
                e.userId=item.userId;
                e.position=getAdapterPosition();
                BusProvider.getInstance().post(e);
                break;
        }
    }


}
