/*
 * Finds the list view and the empty-state text view of a LikeMessageFrg in the given source and
 * stores them in its fields; reset clears both fields again.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class LikeMessageFrg$$ViewInjector<T extends LikeMessageFrg> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the source has no view with this
    // id, so a layout without it cannot be bound.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
    target.mTextImage = finder.castView(view, R.id.textImage, "field 'mTextImage'");
  }

  @Override public void reset(T target) {
    target.mRecycleView = null;
    target.mTextImage = null;
  }
}
