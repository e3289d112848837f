/*
 * Binds the indicator light screen's image, title and content views into an IndicatorLightAty
 * after the base class binds its own. reset clears those three fields back to null after the base
 * reset.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class IndicatorLightAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.home.IndicatorLightAty> extends com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup throws if its id is absent from the inflated layout, so the layout must contain
    // all three views.
    view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
    target.mImage = finder.castView(view, R.id.mImage, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.mText, "field 'mText'");
    target.mText = finder.castView(view, R.id.mText, "field 'mText'");
    view = finder.findRequiredView(source, R.id.mContent, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.mContent, "field 'mContent'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mImage = null;
    target.mText = null;
    target.mContent = null;
  }
}
