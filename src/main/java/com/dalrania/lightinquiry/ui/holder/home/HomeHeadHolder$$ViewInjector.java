/*
 * Binds the views of the home header layout to a HomeHeadHolder and attaches click listeners.
 * inject looks each id up in source, stores the slider and pay views on the target, and gives each
 * clickable id its own listener. reset clears only the two stored fields.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.dalrania.lightinquiry.R;

public class HomeHeadHolder$$ViewInjector<T extends HomeHeadHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSlider, "field 'mSlider'");
    target.mSlider = finder.<SliderLayout>castView(view, R.id.mSlider, "field 'mSlider'");
    // The mPay view is both kept as a field and given a click listener. If any of these ids is
    // missing from the layout, findRequiredView fails and its error carries the description text.
    view = finder.findRequiredView(source, R.id.mPay, "field 'mPay' and method 'onclick'");
    target.pay = view;
    view.setOnClickListener(new PayClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mSign, "method 'onclick'");
    view.setOnClickListener(new SignClickListener(this, target));
    view = finder.findRequiredView(source, R.id.violate, "method 'onclick'");
    view.setOnClickListener(new ViolateClickListener(this, target));
    view = finder.findRequiredView(source, R.id.expert, "method 'onclick'");
    view.setOnClickListener(new ExpertClickListener(this, target));
    view = finder.findRequiredView(source, R.id.freeask, "method 'onclick'");
    view.setOnClickListener(new FreeAskClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mMore, "method 'onclick'");
    view.setOnClickListener(new MoreClickListener(this, target));
    view = finder.findRequiredView(source, R.id.mCommon, "method 'onclick'");
    view.setOnClickListener(new CommonClickListener(this, target));
  }

  /**
   * Listeners stay attached to their views after reset; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.mSlider = null;
    target.pay = null;
  }
}
