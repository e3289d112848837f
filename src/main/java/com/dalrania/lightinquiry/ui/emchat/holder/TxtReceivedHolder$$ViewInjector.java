/*
 * Binds the avatar and text-content views of a TxtReceivedHolder after the inherited optional
 * timestamp, and clears them in reset.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class TxtReceivedHolder$$ViewInjector<T extends TxtReceivedHolder> extends BaseEMHolder$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    // Unlike the timestamp, these lookups are required: if the layout lacks the id, ButterKnife
    // throws instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.iv_userhead, "field 'ivUserhead'");
    target.ivUserhead = finder.castView(view, R.id.iv_userhead, "field 'ivUserhead'");
    view = finder.findRequiredView(source, R.id.tv_chatcontent, "field 'tvChatcontent'");
    target.tvChatcontent = finder.castView(view, R.id.tv_chatcontent, "field 'tvChatcontent'");
  }

  @Override public void reset(T target) {
    // The parent reset clears timestamp.
    super.reset(target);
    target.ivUserhead = null;
    target.tvChatcontent = null;
  }
}
