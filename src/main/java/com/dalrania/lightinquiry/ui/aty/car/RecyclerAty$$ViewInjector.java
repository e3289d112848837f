/*
 * Binds RecyclerAty's RecyclerView and the two LinearLayouts around it to the ids recycler,
 * other_content_above and other_content_below, after the base injector's bindings. reset nulls all
 * three after the base reset. The description strings name the target fields, aboveLayout and
 * belowLayout, which differ from their ids.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class RecyclerAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.car.RecyclerAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.other_content_above, "field 'aboveLayout'");
    target.aboveLayout = finder.castView(view, R.id.other_content_above, "field 'aboveLayout'");
    view = finder.findRequiredView(source, R.id.other_content_below, "field 'belowLayout'");
    target.belowLayout = finder.castView(view, R.id.other_content_below, "field 'belowLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.recycler = null;
    target.aboveLayout = null;
    target.belowLayout = null;
  }
}
