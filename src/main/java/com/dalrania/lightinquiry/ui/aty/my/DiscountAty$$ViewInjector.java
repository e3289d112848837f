/*
 * Binds mWebview to the activity's webView field and sends clicks on mBtn to its onclick method
 * through a debouncing listener, after the base class has done its own binding.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class DiscountAty$$ViewInjector<T extends DiscountAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mWebview, "field 'mWebview'");
    target.webView = finder.castView(view, R.id.mWebview, "field 'mWebview'");
    // mBtn only gets a listener and is stored in no field, so reset has nothing of its own to
    // clear for it.
    view = finder.findRequiredView(source, R.id.mBtn, "method 'onclick'");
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

    target.webView = null;
  }
}
