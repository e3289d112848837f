/*
 * Binds the background and avatar ImageViews of MenuHeadView's ViewHolder by id, casting each to
 * ImageView, and reset nulls both fields. findRequiredView throws when an id is absent from the
 * inflated layout, naming the field in its message.
 */
package com.dalrania.lightinquiry.ui.widget.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class MenuHeadView$ViewHolder$$ViewInjector<T extends MenuHeadView.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_head_bg, "field 'menuHeadBg'");
    target.menuHeadBg = finder.castView(view, R.id.menu_head_bg, "field 'menuHeadBg'");
    view = finder.findRequiredView(source, R.id.menu_user_head, "field 'menuUserHead'");
    target.menuUserHead = finder.castView(view, R.id.menu_user_head, "field 'menuUserHead'");
  }

  @Override public void reset(T target) {
    target.menuHeadBg = null;
    target.menuUserHead = null;
  }
}
