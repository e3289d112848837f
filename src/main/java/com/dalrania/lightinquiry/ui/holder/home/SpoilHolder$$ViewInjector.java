/*
 * Binds the five display views of a SpoilHolder row and wires the row container's click. inject
 * finds each required id in source and casts it to its field type, and reset sets those five
 * fields back to null.
 */
package com.dalrania.lightinquiry.ui.holder.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

import me.grantland.widget.AutofitTextView;

public class SpoilHolder$$ViewInjector<T extends SpoilHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mImage, "field 'mImage'");
    target.mImage = finder.<ImageView>castView(view, R.id.mImage, "field 'mImage'");
    view = finder.findRequiredView(source, R.id.mTitle, "field 'mTitle'");
    target.mTitle = finder.<AutofitTextView>castView(view, R.id.mTitle, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.mTime, "field 'mTime'");
    target.mTime = finder.<AutofitTextView>castView(view, R.id.mTime, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.mDescribe, "field 'mDescribe'");
    target.mDescribe = finder.<AutofitTextView>castView(view, R.id.mDescribe, "field 'mDescribe'");
    view = finder.findRequiredView(source, R.id.mCode, "field 'mCode'");
    target.mCode = finder.<AutofitTextView>castView(view, R.id.mCode, "field 'mCode'");
    // main_contain is not stored on the target; it only receives a listener, so reset leaves it
    // untouched. A missing id still fails here.
    view = finder.findRequiredView(source, R.id.main_contain, "method 'onclick'");
    view.setOnClickListener(new MainContainClickListener(this, target));
  }

  @Override public void reset(T target) {
    target.mImage = null;
    target.mTitle = null;
    target.mTime = null;
    target.mDescribe = null;
    target.mCode = null;
  }
}
