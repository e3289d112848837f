/*
 * Binds MyWebView's BrowserLayout field to the R.id.mWebview view after the base activity's
 * bindings are injected, and clears it in reset after the base reset runs.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class MyWebView$$ViewInjector<T extends MyWebView> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mWebview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebview, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mWebView = null;
  }
}
