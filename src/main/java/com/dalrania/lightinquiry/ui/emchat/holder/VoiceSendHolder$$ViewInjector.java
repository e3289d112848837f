/*
 * Binds the six view fields of VoiceSendHolder to the views in a sent voice row, found by resource
 * id, and clears them again. inject lets the base injector bind the inherited fields first. It
 * then finds each required view and casts it to the field type, with the quoted field name as the
 * description used if an id is missing. reset nulls the same six fields after the base reset. The
 * numbered end comments pair each binding with its reset.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

/**
 * 语音消息的发送
 */
public class VoiceSendHolder$$ViewInjector<T extends com.dalrania.lightinquiry.ui.emchat.holder.VoiceSendHolder> extends com.dalrania.lightinquiry.ui.emchat.holder.BaseEMHolder$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Base bindings come first, so inherited fields are set before this class's fields.
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.head, "field 'head'");//1
        target.head = finder.castView(view, R.id.head, "field 'head'");//1
        view = finder.findRequiredView(source, R.id.voice, "field 'voice'");//2
        target.voice = finder.castView(view, R.id.voice, "field 'voice'");//2
        view = finder.findRequiredView(source, R.id.length, "field 'length'");//3
        target.length = finder.castView(view, R.id.length, "field 'length'");//3
        view = finder.findRequiredView(source, R.id.status, "field 'status'");//4
        target.status = finder.castView(view, R.id.status, "field 'status'");//4
        view = finder.findRequiredView(source, R.id.pb_sending, "field 'pbSending'");//5
        target.pbSending = finder.castView(view, R.id.pb_sending, "field 'pbSending'");//5
        view = finder.findRequiredView(source, R.id.chat_contain, "field 'chat_contain'");//6
        target.chat_contain = finder.castView(view, R.id.chat_contain, "field 'chat_contain'");//6
    }

    @Override
    public void reset(T target) {
        // The base reset runs before this class's fields are nulled.
        super.reset(target);

        target.head = null;//1
        target.voice = null;//2
        target.length = null;//3
        target.status = null;//4
        target.pbSending = null;//5
        target.chat_contain = null;//6
    }
}
