package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

/**
 * Binds QuestionHeadHolder: inject stores the required recycleView and attaches a click listener
 * to the required mMore view without keeping a field for it; reset clears only recycleView.
 */
public class QuestionHeadHolder$$ViewInjector<T extends QuestionHeadHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (SuperRecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.mMore, "method 'onclick'");
    view.setOnClickListener(
      new QuestionMoreClickListener(this, target)
    );
  }

  @Override public void reset(T target) {
    target.recycleView = null;
  }
}
