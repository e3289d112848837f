/*
 * Generated Butter Knife injector that binds the fragment's recycler view and tip text view from
 * the layout by id, and clears both fields again in reset.
 */
package com.dalrania.lightinquiry.ui.frg.menuleft;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SystemMessageFrg$$ViewInjector<T extends SystemMessageFrg> implements ButterKnife.Injector<T> {

  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
    target.mTextImage = finder.castView(view, R.id.textImage, "field 'mTextImage'");
  }

  public void reset(T target) {
    target.mRecycleView = null;
    target.mTextImage = null;
  }
}
