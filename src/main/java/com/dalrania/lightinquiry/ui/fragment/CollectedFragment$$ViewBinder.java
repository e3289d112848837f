/*
 * Binds CollectedFragment's four views by id, after the base list binder has bound its own, and
 * sends taps on the select-all and delete labels to the fragment's onViewClicked through
 * debouncing listeners. unbind clears the same four fields after the base unbind, so bind and
 * unbind must match the fields declared on the fragment.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseListFragment$$ViewBinder;

public class CollectedFragment$$ViewBinder<T extends CollectedFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the id is absent from the inflated
    // layout, so each id here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'mTvAllSelect' and method 'onViewClicked'");
    target.mTvAllSelect = finder.castView(view, R.id.tv_all_select, "field 'mTvAllSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete bar and the no-data label are only stored in fields and get no click listener;
    // the fragment's own code sets their visibility.
    view = finder.findRequiredView(source, R.id.ly_delete, "field 'mLyDelete'");
    target.mLyDelete = finder.castView(view, R.id.ly_delete, "field 'mLyDelete'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNodata'");
    target.mTvNodata = finder.castView(view, R.id.tv_no_data, "field 'mTvNodata'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTvAllSelect = null;
    target.mTvDelete = null;
    target.mLyDelete = null;
    target.mTvNodata = null;
  }
}
