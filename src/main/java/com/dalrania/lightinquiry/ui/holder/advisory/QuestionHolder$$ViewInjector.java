/*
 * Binds QuestionHolder's image, text and time views and sends clicks on main_contain to the
 * holder's onclick. main_contain is looked up only to attach the debounced listener and is not
 * stored. reset therefore clears just the three view fields and leaves that listener in place.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class QuestionHolder$$ViewInjector<T extends QuestionHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImgurl, "field 'mImgurl'");
    target.mImgurl = finder.castView(view, R.id.mImgurl, "field 'mImgurl'");
    view = finder.findRequiredView(source, R.id.mTontent, "field 'mTontent'");
    target.mTontent = finder.castView(view, R.id.mTontent, "field 'mTontent'");
    view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.mTime, "field 'mTime'");
    // If main_contain is absent, binding fails with the method description, since the click wiring
    // needs that view.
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
