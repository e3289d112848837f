/*
 * Binds the about page's BrowserLayout onto the activity's mWebview field after the base class
 * bindings, failing if the layout lacks R.id.mWebview, and nulls the field on reset.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class AboutUsAty$$ViewInjector<T extends AboutUsAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mWebview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.mWebview, "field 'mWebview'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mWebview = null;
  }
}
