/*
 * Binds the fragment's animated grid view by the agv id for ButterKnife: inject looks the view up
 * in the source, casts it and stores it in the field, and reset sets the field back to null.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dralenix.widget.gridview.AnimatedGridView;

public class IndicatorLightFrg$$ViewInjector<T extends IndicatorLightFrg>
implements ButterKnife.Injector<T>{

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the source has no view with this id,
    // so agv is never left unset after inject returns.
    view = finder.findRequiredView(source, R.id.agv, "field 'agv'");
    target.agv = (AnimatedGridView) finder.castView(view, R.id.agv, "field 'agv'");
  }

  @Override public void reset(T target) {
    target.agv = null;
  }
}
