/*
 * Holds a first-level user row with its reply text and an updateAsk area. Clicking updateAsk makes
 * onClick post an UpdateAskEvent on the shared bus. The event is built from the bound item's chat
 * id, content and inquiry id, plus the row's adapter position read at click time.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.FreeAskMessageDetailRequest;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.event.UpdateAskEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

public class FreeAsk_ITEM_LEVEL1_USER extends BaseHolder {
    @InjectView(R.id.appendContent)
    public TextView content;
    @InjectView(R.id.updateAsk)
    public LinearLayout updateAsk;
    /**
     * Must be assigned before updateAsk is clicked, since onClick reads its fields.
     */
    public FreeAskMessageDetailRequest.Res.DataEntity.PageDataEntity item;


    public FreeAsk_ITEM_LEVEL1_USER(View itemView) {
        super(itemView, true);
    }


    @Override
    @OnClick({R.id.updateAsk})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updateAsk:
                UpdateAskEvent e=new UpdateAskEvent();
                e.freeChatId=item.freeChatId;
                e.content=item.content;
                e.inquiryId=item.inquiryId;
                e.position=getAdapterPosition();
                BusProvider.getInstance().post(e);
                break;
        }
    }
}
