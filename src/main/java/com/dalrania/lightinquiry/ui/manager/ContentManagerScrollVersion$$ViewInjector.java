/*
 * Binds the content pager to mPager from R.id.pager and installs a page-change listener that
 * passes each selected position to onPagerChange. setOnPageChangeListener replaces any listener
 * set before. reset clears mPager but leaves that listener on the view.
 */
package com.dalrania.lightinquiry.ui.manager;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class ContentManagerScrollVersion$$ViewInjector<T extends ContentManagerScrollVersion> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager' and method 'onPagerChange'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    ((ViewPager) view).setOnPageChangeListener(
      new ViewPager.SimpleOnPageChangeListener() {
        @Override public void onPageSelected(
          int position
        ) {
          target.onPagerChange(position);
        }
      });
  }

  @Override public void reset(T target) {
    target.mPager = null;
  }
}
