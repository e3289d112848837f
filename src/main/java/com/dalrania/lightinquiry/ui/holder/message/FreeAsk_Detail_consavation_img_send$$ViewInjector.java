/*
 * Binds the avatar, picture and timestamp views of the sent-image chat holder: inject finds each
 * required id and casts it into its field, and reset clears all three to null.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_consavation_img_send$$ViewInjector<T extends FreeAsk_Detail_consavation_img_send>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The ids match those of the received-image injector, so both row layouts must define
        // iv_userhead, iv_sendPicture and timestamp.
        view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");
        target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
        view = finder.findRequiredView(source, R.id.iv_sendPicture, "field 'ivSendPicture'");
        target.ivSendPicture = finder.castView(view, R.id.iv_sendPicture, "field 'ivSendPicture'");
        view = finder.findRequiredView(source, R.id.timestamp, "field 'timestamp'");
        target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
    }

    @Override
    public void reset(T target) {
        target.ivUserhead = null;
        target.ivSendPicture = null;
        target.timestamp = null;
    }
}
