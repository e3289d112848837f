/*
 * Generated binder that finds the required pager by id and stores it in the activity's
 * mInfiniteViewPager field. It routes only page-selected events to onPagerChange and leaves the
 * scroll callbacks empty. reset clears the field after the base binder's reset.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class MaintenanceGuideAty$$ViewInjector<T extends MaintenanceGuideAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mInfiniteViewPager' and method 'onPagerChange'");
    target.mInfiniteViewPager = finder.castView(view, R.id.viewpager, "field 'mInfiniteViewPager'");
    ((ViewPager) view).setOnPageChangeListener(
      new ViewPager.OnPageChangeListener() {
        @Override public void onPageSelected(
          int p0
        ) {
          target.onPagerChange(p0);
        }
        @Override public void onPageScrolled(
          int p0, float p1, int p2
        ) {
        }
        @Override public void onPageScrollStateChanged(
          int p0
        ) {
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mInfiniteViewPager = null;
  }
}
