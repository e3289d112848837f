/*
 * Binds CommonProblemHolder's image, text and time views and forwards debounced clicks on
 * main_contain to onclick. main_contain itself is never kept on the holder, so reset only nulls
 * the three fields. The listener attached to that view survives reset.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class CommonProblemHolder$$ViewInjector<T extends CommonProblemHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImgurl, "field 'mImgurl'");
    target.mImgurl = finder.castView(view, R.id.mImgurl, "field 'mImgurl'");
    view = finder.findRequiredView(source, R.id.mTontent, "field 'mTontent'");
    target.mTontent = finder.castView(view, R.id.mTontent, "field 'mTontent'");
    view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.mTime, "field 'mTime'");
    // This lookup exists only for the click wiring; it still fails binding when main_contain is
    // missing.
    view = finder.findRequiredView(source, R.id.main_contain, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mImgurl = null;
    target.mTontent = null;
    target.mTime = null;
  }
}
