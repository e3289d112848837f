/*
 * Binds the spring_list view to BelleFragment.mSpringList after the base list binding has run, and
 * clears that field again on unbind.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseListFragment$$ViewBinder;
import com.liaoinstan.springview.widget.SpringView;

public class BelleFragment$$ViewBinder<T extends BelleFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given field description if the layout has no spring_list, so
    // the layout must contain it.
    view = finder.findRequiredView(source, R.id.spring_list, "field 'mSpringList'");
    target.mSpringList = (SpringView) finder.castView(view, R.id.spring_list, "field 'mSpringList'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSpringList = null;
  }
}
