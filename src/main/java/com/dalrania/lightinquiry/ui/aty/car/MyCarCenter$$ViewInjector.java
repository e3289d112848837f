/*
 * Binds the two required views of a MyCarCenter layout, the recycleView list and the nocar text,
 * onto the target's fields, and clears them again on reset. The quoted field description is the
 * text ButterKnife puts in its error when a required view is absent.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MyCarCenter$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.car.MyCarCenter> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The base injector runs first, so the fields BaseActivity needs are bound before these two.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
    target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
    view = finder.findRequiredView(source, R.id.nocar, "field 'nocar'");
    target.nocar = finder.castView(view, R.id.nocar, "field 'nocar'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling the references after the base reset lets the activity drop its views.
    target.mRecycleView = null;
    target.nocar = null;
  }
}
