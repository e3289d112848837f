/*
 * Generated binder that wires LotteryAty's views after the base binder has run. inject looks up
 * the web view and the toolbar spacer by id and assigns them to the activity's fields. It also
 * attaches debounced click listeners to the sign and back views, and both forward to the
 * activity's single onclick handler. reset clears only the two fields; the listeners stay on the
 * views.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class LotteryAty$$ViewInjector<T extends LotteryAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mWebview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.mWebview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.toolbar_wrapper, "field 'toolbar_wrapper'");
    target.toolbar_wrapper = view;
    // Both clickable views share one handler, and onclick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.mSign, "method 'onclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mBack, "method 'onclick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mWebview = null;
    target.toolbar_wrapper = null;
  }
}
