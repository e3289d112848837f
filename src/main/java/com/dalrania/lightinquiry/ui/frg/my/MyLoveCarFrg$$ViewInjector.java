/*
 * Binds MyLoveCarFrg's views on top of the base recycler fragment's bindings: super.inject runs
 * first, then the required mFab view is cast into the fab field and its clicks are forwarded to
 * onclick through ButterKnife's debouncing listener, which drops repeat clicks fired in quick
 * succession. reset does the same in reverse order, clearing the base fields and then fab.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment$$ViewInjector;
import com.melnykov.fab.FloatingActionButton;

public class MyLoveCarFrg$$ViewInjector<T extends MyLoveCarFrg> extends BaseRecycleViewFragment$$ViewInjector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mFab, "field 'mFab' and method 'onclick'");
    target.fab = (FloatingActionButton) finder.castView(view, R.id.mFab, "field 'mFab'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onclick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.fab = null;
  }
}
