/*
 * Binds the avatar, message text and timestamp views of the received-text chat holder: inject
 * finds each required id and casts it into its field, and reset nulls all three.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_consavation_txt_reveiver$$ViewInjector<T extends FreeAsk_Detail_consavation_txt_reveiver>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");
        target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
        // tvChatcontent is a TextView, so any other view type under tv_chatcontent makes castView
        // fail with the quoted description.
        view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'tvChatcontent'");
        target.tvChatcontent = finder.castView(view, R.id.tv_chatcontent, "field 'tvChatcontent'");
        view = finder.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
        target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
    }

    @Override
    public void reset(T target) {
        target.ivUserhead = null;
        target.tvChatcontent = null;
        target.timestamp = null;
    }
}
