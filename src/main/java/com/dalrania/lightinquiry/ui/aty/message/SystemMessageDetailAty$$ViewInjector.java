/*
 * Binds the two text views of the system message detail screen onto the activity's public content
 * and time fields, after the base class bindings are done, and clears both again on reset so the
 * activity holds no stale view references.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class SystemMessageDetailAty$$ViewInjector<T extends SystemMessageDetailAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the given field description if the inflated layout lacks this
    // view.
    view = finder.findRequiredView(source, R.id.appendContent, "field 'content'");
    target.content = finder.castView(view, R.id.appendContent, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.content = null;
    target.time = null;
  }
}
