/*
 * Binds the six view fields of TxtSendHolder to the views in its row layout, found by resource id,
 * and clears them again. inject first lets the base injector bind the inherited fields. It then
 * looks up each required view in the source and casts it to the field's type; the quoted field
 * name is the description ButterKnife reports if an id is missing. reset nulls the same six fields
 * after the base reset, so the holder no longer keeps its views. The numbered end comments pair
 * each binding with its reset.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

/**
 * 文字消息的发送
 */
public class TxtSendHolder$$ViewInjector<T extends com.dalrania.lightinquiry.ui.emchat.holder.TxtSendHolder> extends com.dalrania.lightinquiry.ui.emchat.holder.BaseEMHolder$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first, so subclass lookups run on an already prepared holder.
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");//1
        target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");//1
        view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'tvChatcontent'");//2
        target.tvChatcontent = finder.castView(view, R.id.tv_chatcontent, "field 'tvChatcontent'");//2
        view = finder.findRequiredView(source, R.id.msg_status, "field 'msgStatus'");//3
        target.msgStatus = finder.castView(view, R.id.msg_status, "field 'msgStatus'");//3
        view = finder.findRequiredView(source, R.id.tv_ack, "field 'tvAck'");//4
        target.tvAck = finder.castView(view, R.id.tv_ack, "field 'tvAck'");//4
        view = finder.findRequiredView(source, R.id.tv_delivered, "field 'tvDelivered'");//5
        target.tvDelivered = finder.castView(view, R.id.tv_delivered, "field 'tvDelivered'");//5
        view = finder.findRequiredView(source, R.id.pb_sending, "field 'pbSending'");//6
        target.pbSending = finder.castView(view, R.id.pb_sending, "field 'pbSending'");//6
    }

    @Override
    public void reset(T target) {
        // The base reset runs first, then this class's own fields, mirroring the order in inject.
        super.reset(target);

        target.ivUserhead = null;//1
        target.tvChatcontent = null;//2
        target.msgStatus = null;//3
        target.tvAck = null;//4
        target.tvDelivered = null;//5
        target.pbSending = null;//6
    }
}
