/*
 * Fills the text view field of a ShareAdapter.ShareVh from its item view, and clears it again on
 * unbind.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class ShareAdapter$ShareVh$$ViewBinder<T extends com.dalrania.lightinquiry.ui.adapter.ShareAdapter.ShareVh> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // Field references and setting
    view = finder.findRequiredView(source, R.id.tv_share_text, "field 'mTvShareText'");
    // findRequiredView throws, with the quoted field text in the message, if the id is not in the
    // source view; castView likewise throws if the view is not a TextView.
    target.mTvShareText = (TextView) finder.castView(view, R.id.tv_share_text, "field 'mTvShareText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field drops the holder's reference to the view once it is unbound.
    target.mTvShareText = null;
  }
}
