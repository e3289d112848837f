/*
 * A Butter Knife view binder. It first runs the base list fragment binding, then finds the
 * required tv_text view in the source and casts it into the fragment's mTvText. unbind reverses
 * this, clearing mTvText after the base fields are released.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseListFragment$$ViewBinder;

public class SearchComprehensiveFragment$$ViewBinder<T extends SearchComprehensiveFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTvText = null;
  }
}
