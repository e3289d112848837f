/*
 * Binds the avatar, message text and timestamp views of the sent-text chat holder: inject looks up
 * each required id and casts it into its field, and reset sets all three back to null.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_consavation_txt_send$$ViewInjector<T extends FreeAsk_Detail_consavation_txt_send>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");
        target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
        // The ids match those of the received-text injector, so both row layouts must define
        // iv_userhead, tv_chatcontent and timestamp.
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
