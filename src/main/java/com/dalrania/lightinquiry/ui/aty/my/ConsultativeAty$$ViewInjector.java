/*
 * Binds the reveal-background view by id into mRbg after the base bindings, and clears it on
 * reset; a layout without that id fails at bind time.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.utils.RevealBackgroundView;

public class ConsultativeAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.my.ConsultativeAty> extends BaseActivity$$ViewInjector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rbg, "field 'mRbg'");
    target.mRbg = finder.castView(view, R.id.rbg, "field 'mRbg'");
  }

  @Override
  public void reset(T target) {
    super.reset(target);

    target.mRbg = null;
  }
}
