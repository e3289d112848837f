/*
 * Binds the seven view fields of VoiceReceivedHolder to the views in a received voice row, looked
 * up by resource id, and clears them again. inject runs the base injector first for the inherited
 * fields, then finds each required view and casts it to the field's declared type. The quoted text
 * names the field ButterKnife reports if a view is absent. reset nulls the same seven fields after
 * the base reset so the holder drops its view references. The numbered end comments match each
 * binding with its reset.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

/**
 * 语音消息的接收
 */
public class VoiceReceivedHolder$$ViewInjector<T extends com.dalrania.lightinquiry.ui.emchat.holder.VoiceReceivedHolder> extends com.dalrania.lightinquiry.ui.emchat.holder.BaseEMHolder$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Inherited fields are bound before the seven fields of this class.
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.head, "field 'head'");//1
        target.head = finder.castView(view, R.id.head, "field 'head'");//1
        view = finder.findRequiredView(source, R.id.voice, "field 'voice'");//2
        target.voice = finder.castView(view, R.id.voice, "field 'voice'");//2
        view = finder.findRequiredView(source, R.id.length, "field 'length'");//3
        target.length = finder.castView(view, R.id.length, "field 'length'");//3
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");//4
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");//4
        view = finder.findRequiredView(source, R.id.unread, "field 'unread'");//5
        target.unread = finder.castView(view, R.id.unread, "field 'unread'");//5
        view = finder.findRequiredView(source, R.id.pb_sending, "field 'pbSending'");//6
        target.pbSending = finder.castView(view, R.id.pb_sending, "field 'pbSending'");//6
        view = finder.findRequiredView(source, R.id.userid, "field 'userid'");//7
        target.userid = finder.castView(view, R.id.userid, "field 'userid'");//7
    }

    @Override
    public void reset(T target) {
        // Base fields are cleared first, then this class's fields, in the same order as inject.
        super.reset(target);

        target.head = null;//1
        target.voice = null;//2
        target.length = null;//3
        target.rl = null;//4
        target.unread = null;//5
        target.pbSending = null;//6
        target.userid = null;//7
    }
}
