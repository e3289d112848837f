/*
 * Connects MyBrowseActivity's seven view fields to the views in its layout and lets them go again.
 * bind looks up each id, casts the view to the field's declared type and stores it on the target.
 * Three of the views, the select-all text, the delete text and the delete bar, also get a
 * DebouncingOnClickListener that forwards the tap to the target's onViewClicked. unbind nulls the
 * same seven fields, so the activity holds no view references after teardown.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MyBrowseActivity$$ViewBinder<T extends MyBrowseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id throws, and the quoted text names the
    // field (and any bound method) in that error.
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
    view = finder.findRequiredView(source, R.id.recycle_list, "field 'mRecycleList'");
    target.mRecycleList = finder.castView(view, R.id.recycle_list, "field 'mRecycleList'");
    view = finder.findRequiredView(source, R.id.spring_list, "field 'mSpringList'");
    target.mSpringList = finder.castView(view, R.id.spring_list, "field 'mSpringList'");
    view = finder.findRequiredView(source, R.id.tv_all_select, "field 'mTvAllSelect' and method 'onViewClicked'");
    target.mTvAllSelect = finder.castView(view, R.id.tv_all_select, "field 'mTvAllSelect'");
    // The debouncing listener ignores further debounced clicks until the current one has been
    // dispatched, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = finder.castView(view, R.id.tv_delete, "field 'mTvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_delete, "field 'mLyDelete' and method 'onViewClicked'");
    target.mLyDelete = finder.castView(view, R.id.ly_delete, "field 'mLyDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'mTvNoData'");
    target.mTvNoData = finder.castView(view, R.id.tv_no_data, "field 'mTvNoData'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mLyTitle = null;
    target.mRecycleList = null;
    target.mSpringList = null;
    target.mTvAllSelect = null;
    target.mTvDelete = null;
    target.mLyDelete = null;
    target.mTvNoData = null;
  }
}
