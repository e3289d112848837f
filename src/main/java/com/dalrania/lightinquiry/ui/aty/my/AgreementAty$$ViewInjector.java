/*
 * Binds the agreement screen's browser, back area and title text onto the activity's fields after
 * the base class bindings, and nulls all three fields on reset.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class AgreementAty$$ViewInjector<T extends AgreementAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mWebview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.mWebview, "field 'mWebview'");
    // The layout's R.id.back view is bound to rlBack and R.id.center_text to mTvTitle; each lookup
    // fails with its field description if the view is absent.
    view = finder.findRequiredView(source, R.id.back, "field 'rlBack'");
    target.rlBack = finder.castView(view, R.id.back, "field 'rlBack'");
    view = finder.findRequiredView(source, R.id.center_text, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.center_text, "field 'mTvTitle'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mWebview = null;
    target.rlBack = null;
    target.mTvTitle = null;
  }
}
