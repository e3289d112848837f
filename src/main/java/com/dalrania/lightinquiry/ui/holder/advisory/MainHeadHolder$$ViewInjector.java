/*
 * Binds views for MainHeadHolder. inject finds six required views by id inside source, casts each
 * to its field's type and stores it on target. It also attaches click listeners to the five views
 * after the slider. reset sets those six fields back to null but leaves the click listeners on the
 * views.
 */
package com.dalrania.lightinquiry.ui.holder.advisory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.slider.library.SliderLayout;
import com.dalrania.lightinquiry.R;

public class MainHeadHolder$$ViewInjector<T extends MainHeadHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found, and the quoted description appears in that
    // error; castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.mSlider, "field 'mSlider'");
    target.mSlider = (SliderLayout) finder.castView(view, R.id.mSlider, "field 'mSlider'");
    view = finder.findRequiredView(source, R.id.mDesc, "field 'mDesc' and method 'OnClick'");
    target.mDesc = (RelativeLayout) finder.castView(view, R.id.mDesc, "field 'mDesc'");
    // view still holds the mDesc view found just above, so the listener goes on that view; each
    // listener receives this injector and the target holder.
    view.setOnClickListener(
      new DescClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.mUpkeep, "field 'mUpkeep' and method 'OnClick'");
    target.mUpkeep = (LinearLayout) finder.castView(view, R.id.mUpkeep, "field 'mUpkeep'");
    view.setOnClickListener(
      new UpkeepClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.mCommon, "field 'mCommon' and method 'OnClick'");
    target.mCommon = (LinearLayout) finder.castView(view, R.id.mCommon, "field 'mCommon'");
    view.setOnClickListener(
      new CommonClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.mSubject, "field 'mSubject' and method 'OnClick'");
    target.mSubject = (LinearLayout) finder.castView(view, R.id.mSubject, "field 'mSubject'");
    view.setOnClickListener(
      new SubjectClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.mMore, "field 'mMore' and method 'OnClick'");
    target.mMore = (TextView) finder.castView(view, R.id.mMore, "field 'mMore'");
    view.setOnClickListener(
      new MoreClickListener(this, target)
    );
  }

  /**
   * Only field references are cleared here; the listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.mSlider = null;
    target.mDesc = null;
    target.mUpkeep = null;
    target.mCommon = null;
    target.mSubject = null;
    target.mMore = null;
  }
}
