/*
 * Binds MaintenanceGuideFrg's views for ButterKnife, on top of what the base fragment's injector
 * binds: the search box, the recycler view, the expert entry frame, the tip text and the ask
 * button. inject runs the base binding first, then looks up and casts each required view. reset
 * clears the base fields and then these. Clicks on the expert entry go to the fragment's onClick.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment$$ViewInjector;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class MaintenanceGuideFrg$$ViewInjector<T extends MaintenanceGuideFrg>
    extends BaseRecycleViewFragment$$ViewInjector<T>{

  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mEditetext, "field 'mEditetext'");
    target.mEditetext = (EditText) finder.castView(view, R.id.mEditetext, "field 'mEditetext'");
    view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
    target.recycleView = (SuperRecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.entry_expert, "field 'entryExpert' and method 'onClick'");
    target.entryExpert = (FrameLayout) finder.castView(view, R.id.entry_expert, "field 'entryExpert'");
    // DebouncingOnClickListener drops clicks that arrive right after one it has handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textImage, "field 'mTextImage'");
    target.mTextImage = (TextView) finder.castView(view, R.id.textImage, "field 'mTextImage'");
    view = finder.findRequiredView(source, R.id.onKeyAsk, "field 'onKeyAsk'");
    target.onKeyAsk = (TextView) finder.castView(view, R.id.onKeyAsk, "field 'onKeyAsk'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEditetext = null;
    target.recycleView = null;
    target.entryExpert = null;
    target.mTextImage = null;
    target.onKeyAsk = null;
  }
}
