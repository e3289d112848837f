/*
 * Binds the view with id webView from the source into the activity's mWebview field after the
 * parent injector's bindings, and on reset clears that field after the parent reset runs.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class HelpAty$$ViewInjector<T extends HelpAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webView, "field 'mWebview'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mWebview = null;
  }
}
