/*
 * Binds the target's tv field to the view with id tv and its mGridView field to the view with id
 * recycleView, and sets both back to null on reset so the fragment drops its view references.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class IndicateLightFrg$$ViewInjector<T extends com.dalrania.lightinquiry.ui.frg.advisory.IndicateLightFrg> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    // The id recycleView is bound to the GridView field, and castView casts the found view to
    // GridView.
    view = finder.findRequiredView(source, R.id.recycleView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.recycleView, "field 'mGridView'");
  }

  @Override public void reset(T target) {
    target.tv = null;
    target.mGridView = null;
  }
}
