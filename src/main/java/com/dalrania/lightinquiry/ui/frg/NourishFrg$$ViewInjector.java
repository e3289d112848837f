/*
 * Binds the target fragment's webView field to the view with id webView on inject, and sets it
 * back to null on reset.
 */
package com.dalrania.lightinquiry.ui.frg;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class NourishFrg$$ViewInjector<T extends com.dalrania.lightinquiry.ui.frg.NourishFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, instead of leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
