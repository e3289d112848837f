/*
 * Binds MaintenanceGuideAty's pager for ButterKnife. inject runs the parent binding first, then
 * looks up R.id.viewpager as a required view and casts it into mInfiniteViewPager. reset clears
 * the parent's fields and then nulls that reference.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class MaintenanceGuideAty$$ViewInjector<T extends MaintenanceGuideAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mInfiniteViewPager'");
    target.mInfiniteViewPager = finder.castView(view, R.id.viewpager, "field 'mInfiniteViewPager'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mInfiniteViewPager = null;
  }
}
