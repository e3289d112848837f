/*
 * Binds ScoreMallAty's five view fields from its layout by id and sends clicks on scoreLayout and
 * recordLayout to onHeadClick; reset nulls the same fields. inject runs the base binding first,
 * then looks up each required view by id and casts it to the field's type.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class ScoreMallAty$$ViewInjector<T extends ScoreMallAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds its own views first, and reset likewise calls the base reset before
    // clearing these fields.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mSlider, "field 'mSlider'");
    target.mSlider = finder.castView(view, R.id.mSlider, "field 'mSlider'");
    view = finder.findRequiredView(source, R.id.score, "field 'score'");
    target.score = finder.castView(view, R.id.score, "field 'score'");
    view = finder.findRequiredView(source, R.id.scoreLayout, "field 'scoreLayout' and method 'onHeadClick'");
    target.scoreLayout = finder.castView(view, R.id.scoreLayout, "field 'scoreLayout'");
    // Both header views get the same debounced listener, which drops taps that arrive before the
    // previous one has been handled; onHeadClick tells the two apart by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onHeadClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recordLayout, "field 'recordLayout' and method 'onHeadClick'");
    target.recordLayout = finder.castView(view, R.id.recordLayout, "field 'recordLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onHeadClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mainContent, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.mainContent, "field 'mainContent'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mSlider = null;
    target.score = null;
    target.scoreLayout = null;
    target.recordLayout = null;
    target.mainContent = null;
  }
}
