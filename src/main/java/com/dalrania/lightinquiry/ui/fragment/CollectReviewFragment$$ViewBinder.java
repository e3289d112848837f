/*
 * Binds the four views of the collected-review screen onto CollectReviewFragment after the base
 * list binding, and sets them back to null on unbind. The select-all and delete labels both send
 * their clicks to the fragment's onViewClicked, which tells them apart by view id.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseListFragment$$ViewBinder;

public class CollectReviewFragment$$ViewBinder<T extends CollectReviewFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'mTvAllSelect' and method 'onViewClicked'");
    target.mTvAllSelect = (TextView) finder.castView(view, R.id.tv_all_select, "field 'mTvAllSelect'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = (TextView) finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLyDelete and mTvNoData get no click listeners; the fragment only changes their visibility.
    view = finder.findRequiredView(source, R.id.ly_delete, "field 'mLyDelete'");
    target.mLyDelete = (RelativeLayout) finder.castView(view, R.id.ly_delete, "field 'mLyDelete'");
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = (TextView) finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the fragment from keeping the destroyed views reachable.
    target.mTvAllSelect = null;
    target.mTvDelete = null;
    target.mLyDelete = null;
    target.mTvNoData = null;
  }
}
