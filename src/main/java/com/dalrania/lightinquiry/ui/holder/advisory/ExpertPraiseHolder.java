/*
 * Shows one applauded answer entry and, when its root layout is tapped, announces that entry on
 * the event bus rather than opening a screen itself. setBean stores the entry during binding.
 * onclick then wraps whatever entry is stored at that moment in a GotoFreeAskDetail event and
 * posts it through BusProvider for other code to act on.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.ExpertDatumRequest_v1_6;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

public class ExpertPraiseHolder extends BaseHolder {
    @InjectView(R.id.tv_num_praise)
    public TextView tv_num_praise;
    @InjectView(R.id.tv_content)
    public TextView tv_content;
    @InjectView(R.id.tv_first_title)
    public TextView tv_first_title;
    @InjectView(R.id.tv_title)
    public TextView tv_title;
    @InjectView(R.id.ll_root)
    public LinearLayout ll_root;
    @InjectView(R.id.view_top)
    public View view_top;
    @InjectView(R.id.view_first_shade)
    public View view_first_shade;
    /**
     * Null until setBean is called; a tap before that posts an event whose model is null.
     */
    ExpertDatumRequest_v1_6.Res.DataEntity.ApplaudAnswerListEntity bean;


    public ExpertPraiseHolder(View itemView) {
        super(itemView);
    }

    public ExpertPraiseHolder(View itemView, boolean isUserBus) {
        super(itemView, isUserBus);
    }

    public void setBean(ExpertDatumRequest_v1_6.Res.DataEntity.ApplaudAnswerListEntity bean) {
        this.bean = bean;

    }

    @OnClick({R.id.ll_root})
    public void onclick(View view) {
        switch (view.getId()) {

            case R.id.ll_root:
                // The event is built at tap time, so a holder rebound to another entry without a
                // new setBean reports the previous entry.
                BusProvider.getInstance().post(new GotoFreeAskDetail(bean));
                break;
        }
    }


    /**
     * Inner, non-static class, so each event also keeps a reference to the holder that posted it.
     */
    public class GotoFreeAskDetail {
        public ExpertDatumRequest_v1_6.Res.DataEntity.ApplaudAnswerListEntity model;

        public GotoFreeAskDetail(ExpertDatumRequest_v1_6.Res.DataEntity.ApplaudAnswerListEntity model) {
            this.model = model;
        }

    }
}
