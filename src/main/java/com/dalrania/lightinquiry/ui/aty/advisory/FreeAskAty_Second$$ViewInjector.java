/*
 * Binds the three views that FreeAskAty_Second uses by their layout ids, after the base injector
 * has bound its own views. reset clears the same fields again, so the activity holds no view
 * references between inject and the next binding.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class FreeAskAty_Second$$ViewInjector<T extends FreeAskAty_Second> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The id mtitleRecycle is bound to the field mTagRecycle. The quoted text only names that
    // field in the error that findRequiredView raises when the view is absent.
    view = finder.findRequiredView(source, R.id.mtitleRecycle, "field 'mTagRecycle'");
    target.mTagRecycle = finder.castView(view, R.id.mtitleRecycle, "field 'mTagRecycle'");
    view = finder.findRequiredView(source, R.id.validTagRv, "field 'validTagRv'");
    target.validTagRv = finder.castView(view, R.id.validTagRv, "field 'validTagRv'");
    view = finder.findRequiredView(source, R.id.standLabel, "field 'standLabel'");
    target.standLabel = finder.castView(view, R.id.standLabel, "field 'standLabel'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mTagRecycle = null;
    target.validTagRv = null;
    target.standLabel = null;
  }
}
