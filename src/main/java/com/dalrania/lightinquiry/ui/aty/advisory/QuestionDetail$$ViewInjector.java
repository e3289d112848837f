/*
 * Binds the required view with id mWebview to the mWebview field of a QuestionDetail after the
 * base activity's bindings. On reset it nulls that field after the base reset, and
 * QuestionDetail's network callback checks for that null before it uses the view.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

public class QuestionDetail$$ViewInjector<T extends QuestionDetail> extends BaseActivity$$ViewInjector<T> {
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
