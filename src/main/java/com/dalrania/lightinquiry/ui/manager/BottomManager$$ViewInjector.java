/*
 * Binds the message and my text views of a BottomManager from the tv_message and tv_my ids, and
 * reset clears both. The quoted field names are only text used in the error message when a view is
 * missing.
 */
package com.dalrania.lightinquiry.ui.manager;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class BottomManager$$ViewInjector<T extends BottomManager> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.messageTextView = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'mTvMy'");
    target.myTextView = finder.castView(view, R.id.tv_my, "field 'mTvMy'");
  }

  @Override public void reset(T target) {
    target.messageTextView = null;
    target.myTextView = null;
  }
}
