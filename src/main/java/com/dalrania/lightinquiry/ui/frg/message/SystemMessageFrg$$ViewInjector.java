/*
 * Binds the system message fragment's views: inject looks up the two required views by id, casts
 * them and stores them in the target's recyclerView and textImage fields, and reset sets both
 * fields back to null.
 */
package com.dalrania.lightinquiry.ui.frg.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SystemMessageFrg$$ViewInjector<T extends SystemMessageFrg> implements ButterKnife.Injector<T> {

  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.recyclerView = (SuperRecyclerView) finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
    target.textImage = (TextView) finder.castView(view, R.id.textImage, "field 'mTextImage'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.textImage = null;
  }
}
