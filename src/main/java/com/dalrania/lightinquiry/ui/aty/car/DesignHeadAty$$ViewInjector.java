/*
 * Binds the R.id.ll_list view to DesignHeadAty.mListView after the base activity's bindings, and
 * clears that field again in reset.
 */
package com.dalrania.lightinquiry.ui.aty.car;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class DesignHeadAty$$ViewInjector<T extends DesignHeadAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // A required lookup, so a layout without ll_list fails at injection and names the field in the
    // error.
    view = finder.findRequiredView(source, R.id.ll_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.ll_list, "field 'mListView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
  }
}
