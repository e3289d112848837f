/*
 * Binds this activity's four view fields from its layout by id, after the parent injector has
 * bound the base-class fields. Each view is looked up as required and then cast to its field's
 * type. reset clears the fields again, so the activity no longer holds its views.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class SeriesSelectAty$$ViewInjector<T extends SeriesSelectAty> extends BaseActivity$$ViewInjector<T> {
  /**
   * The parent's inject runs first, so base views are bound before these. The quoted field name is
   * what the finder reports if a lookup or cast fails.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.item, "field 'item'");
    target.item = finder.castView(view, R.id.item, "field 'item'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.topLayout = finder.castView(view, R.id.topLayout, "field 'topLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.icon = null;
    target.item = null;
    target.rv = null;
    target.topLayout = null;
  }
}
