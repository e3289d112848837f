/*
 * Binds the five picture-row views of an ImageHolder after the inherited timestamp binding, and
 * clears them again in reset; every lookup is optional, so views missing from a layout stay null.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class ImageHolder$$ViewInjector<T extends ImageHolder> extends BaseEMHolder$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent call binds timestamp first, so only this class's own fields follow.
    super.inject(finder, target, source);
    View view;
    // findOptionalView gives null for an absent id and castView then yields null, so code using
    // these fields must check them first.
    view = finder.findOptionalView(source, R.id.iv_userhead, null);
    target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
    view = finder.findOptionalView(source, R.id.iv_sendPicture, null);
    target.ivSendPicture = finder.castView(view, R.id.iv_sendPicture, "field 'ivSendPicture'");
    view = finder.findOptionalView(source, R.id.progressBar, null);
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findOptionalView(source, R.id.percentage, null);
    target.percentage = finder.castView(view, R.id.percentage, "field 'percentage'");
    view = finder.findOptionalView(source, R.id.msg_status, null);
    target.msgStatus = finder.castView(view, R.id.msg_status, "field 'msgStatus'");
  }

  @Override public void reset(T target) {
    // The parent reset clears timestamp as well.
    super.reset(target);
    target.ivUserhead = null;
    target.ivSendPicture = null;
    target.progressBar = null;
    target.percentage = null;
    target.msgStatus = null;
  }
}
