/*
 * Binds the two views of BrandSearchResultFrg. inject finds the list and the no-result text by
 * their ids in the source and casts them into the target's fields, failing if either view is
 * missing. reset sets both fields back to null.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class BrandSearchResultFrg$$ViewInjector<T extends BrandSearchResultFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.noresult, "field 'mNoResult'");
    target.mNoResult = finder.castView(view, R.id.noresult, "field 'mNoResult'");
  }

  @Override public void reset(T target) {
    target.mRecycleView = null;
    target.mNoResult = null;
  }
}
