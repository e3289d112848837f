/*
 * Binds the required view with id mPager to the mPager field of an ImgDetailAty after the base
 * activity's own bindings. On reset it nulls that field after the base reset, so the activity no
 * longer holds the pager.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.dalrania.lightinquiry.ui.view.NoGestureViewpager;

public class ImgDetailAty$$ViewInjector<T extends ImgDetailAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mPager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.mPager, "field 'mPager'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mPager = null;
  }
}
