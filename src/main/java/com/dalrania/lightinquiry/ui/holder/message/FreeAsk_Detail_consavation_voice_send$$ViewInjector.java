/*
 * Binds the five views of a sent voice message row to the matching public fields of its holder,
 * then clears them again. inject looks up each view by id in source and casts it to the field's
 * type, and reset sets each field back to null.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_consavation_voice_send$$ViewInjector<T extends FreeAsk_Detail_consavation_voice_send> implements ButterKnife.Injector<T> {


    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;

        // findRequiredView fails with an error naming the field if the id is missing from the
        // layout, so every id used here must exist in the row's layout.
        view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");
        target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
        view = finder.findRequiredView(source, R.id.voice_play_iv, "field 'voicePlayIv'");
        target.voicePlayIv = finder.castView(view, R.id.voice_play_iv, "field 'voicePlayIv'");
        view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'tvChatcontent'");
        target.tvChatcontent = finder.castView(view, R.id.tv_chatcontent, "field 'tvChatcontent'");
        view = finder.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
        target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
        view = finder.findRequiredView(source, R.id.voice_length, "field 'voiceLength'");
        target.voiceLength = finder.castView(view, R.id.voice_length, "field 'voiceLength'");
    }

    @Override
    public void reset(T target) {
        target.ivUserhead = null;
        target.voicePlayIv = null;
        target.tvChatcontent = null;
        target.timestamp = null;
        target.voiceLength = null;
    }
}
