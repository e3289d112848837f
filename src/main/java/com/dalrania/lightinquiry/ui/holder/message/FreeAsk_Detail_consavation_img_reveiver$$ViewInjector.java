/*
 * Binds the avatar, picture and timestamp views of the received-image chat holder: inject finds
 * each required id and casts it into ivUserhead, ivSendPicture or timestamp, and reset nulls all
 * three.
 */
package com.dalrania.lightinquiry.ui.holder.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAsk_Detail_consavation_img_reveiver$$ViewInjector<T extends FreeAsk_Detail_consavation_img_reveiver>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");
        target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
        // The target field is a ChatImageView, so the view under this id must be of that type, or
        // the cast fails with the quoted description.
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
