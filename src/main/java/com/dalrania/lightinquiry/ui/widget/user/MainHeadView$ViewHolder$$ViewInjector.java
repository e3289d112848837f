/*
 * Binds the background and avatar ImageViews of MainHeadView's ViewHolder by id, casting each to
 * ImageView, and reset nulls both fields. findRequiredView throws when an id is absent from the
 * inflated layout, naming the field in its message.
 */
package com.dalrania.lightinquiry.ui.widget.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class MainHeadView$ViewHolder$$ViewInjector<T extends MainHeadView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_head_bg, "field 'mainHeadBg'");
    target.mainHeadBg = finder.castView(view, R.id.main_head_bg, "field 'mainHeadBg'");
    view = finder.findRequiredView(source, R.id.main_user_head, "field 'mainUserHead'");
    target.mainUserHead = finder.castView(view, R.id.main_user_head, "field 'mainUserHead'");
  }

  @Override public void reset(T target) {
    target.mainHeadBg = null;
    target.mainUserHead = null;
  }
}
