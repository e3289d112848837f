/*
 * Holds the header row of a free question thread: a head image, title, tag, car name, time, an
 * image list and an append area. When appendAskContain is clicked, onClick builds an
 * AppendAskEvent of type HEAD from the bound item's ids and posts it on the shared bus, so
 * subscribers elsewhere can react.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.FreeAskMessageDetailRequest;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.event.AppendAskEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

public class FreeAsk_ITEM_HEAD extends BaseHolder {
    @InjectView(R.id.head)
    public ImageView head;
    @InjectView(R.id.titleContent)
    public TextView titleContent;
    @InjectView(R.id.tag)
    public TextView tag;
    @InjectView(R.id.carName)
    public TextView carName;
    @InjectView(R.id.time)
    public TextView time;
    @InjectView(R.id.appendAsk)
    public LinearLayout appendAsk;
    @InjectView(R.id.appendAskContain)
    public FrameLayout appendAskContain;
    /**
     * Row data assigned from outside. It must be set before appendAskContain can be clicked, since
     * onClick reads its ids.
     */
    public FreeAskMessageDetailRequest.Res.DataEntity.PageDataEntity item;

    public FreeAsk_ITEM_HEAD(View itemView) {
        super(itemView, true);
    }

    @Override
    @OnClick({R.id.appendAskContain})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.appendAskContain:
                // Only the type and the three ids are set here. The HEAD type lets subscribers
                // tell this event apart from the expert row's event, which also carries a
                // position, an expert name and a chat id.
                AppendAskEvent appendAskEvent = new AppendAskEvent();
                appendAskEvent.type = AppendAskEvent.HEAD;
                appendAskEvent.inquiryId = item.inquiryId;
                appendAskEvent.userId = item.userId;
                appendAskEvent.expertId = item.expertId;
                BusProvider.getInstance().post(appendAskEvent);
                break;
        }
    }

    @InjectView(R.id.imgContainRv)
    public RecyclerView imgContainRv;
}
