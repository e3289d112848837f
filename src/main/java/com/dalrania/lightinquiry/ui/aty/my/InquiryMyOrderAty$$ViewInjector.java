/*
 * Binds the view with id mTileTab into the activity's mHeadSelect field after the parent
 * injector's bindings; reset nulls that field after the parent reset runs.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class InquiryMyOrderAty$$ViewInjector<T extends InquiryMyOrderAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView takes a description of the field that is used when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.mTileTab, "field 'mHeadSelect'");
    target.mHeadSelect = finder.castView(view, R.id.mTileTab, "field 'mHeadSelect'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mHeadSelect = null;
  }
}
