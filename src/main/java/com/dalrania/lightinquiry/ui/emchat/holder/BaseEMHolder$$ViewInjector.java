/*
 * Binds and unbinds the timestamp TextView of a BaseEMHolder; the lookup is optional, so a layout
 * without that id leaves timestamp null instead of failing.
 */
package com.dalrania.lightinquiry.ui.emchat.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class BaseEMHolder$$ViewInjector<T extends BaseEMHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.timestamp, null);
    target.timestamp = finder.castView(view, R.id.timestamp, "field 'timestamp'");
  }

  @Override public void reset(T target) {
    target.timestamp = null;
  }
}
