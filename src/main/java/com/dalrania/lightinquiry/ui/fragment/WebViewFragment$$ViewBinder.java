/*
 * Attaches the fragment's web view container once its layout is inflated and clears it on unbind,
 * so `bind` must run before the fragment uses `mLyWebview`.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_webview, "field 'mLyWebview'");
    target.mLyWebview = (LinearLayout) finder.castView(view, R.id.ly_webview, "field 'mLyWebview'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field leaves the fragment holding no view reference after unbind.
    target.mLyWebview = null;
  }
}
