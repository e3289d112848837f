/*
 * Binds the five header and list views of CarEmissionsAty to its fields once the base activity's
 * own views are bound, and sets them back to null in reset. Each view is found by id as a required
 * view and then cast to its field's type, with the quoted field name used in the error if the
 * lookup or cast fails. inject therefore needs the layout to be set first.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class CarEmissionsAty$$ViewInjector<T extends CarEmissionsAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.brand, "field 'brand'");
    target.brand = finder.castView(view, R.id.brand, "field 'brand'");
    view = finder.findRequiredView(source, R.id.series, "field 'series'");
    target.series = finder.castView(view, R.id.series, "field 'series'");
    view = finder.findRequiredView(source, R.id.mCarsList, "field 'mCarsList'");
    target.mCarsList = finder.castView(view, R.id.mCarsList, "field 'mCarsList'");
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
  }

  @Override public void reset(T target) {
    // Base fields are cleared first, mirroring the order in inject.
    super.reset(target);

    target.icon = null;
    target.brand = null;
    target.series = null;
    target.mCarsList = null;
    target.topLayout = null;
  }
}
