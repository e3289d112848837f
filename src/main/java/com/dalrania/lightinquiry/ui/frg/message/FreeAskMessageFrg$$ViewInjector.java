/*
 * Binds the free-ask fragment's views. inject finds recycleView and textImage and casts them to
 * the field types of recyclerView (a SuperRecyclerView) and emptyText, and reset nulls both
 * fields.
 */
package com.dalrania.lightinquiry.ui.frg.message;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class FreeAskMessageFrg$$ViewInjector<T extends FreeAskMessageFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with this description, so injection fails at once
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.recyclerView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
    target.emptyText = finder.castView(view, R.id.textImage, "field 'mTextImage'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.emptyText = null;
  }
}
