/*
 * Binds the batch download screen's title bar, list, pull-to-refresh container and selection
 * summary text to the activity's fields. The download button has no field; its click goes to the
 * activity's no-argument onViewClicked. Each lookup uses findRequiredView, so a layout missing any
 * of these ids fails binding. unbind clears the four fields, and the activity calls it from
 * onDestroy.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.liaoinstan.springview.widget.SpringView;

public class MusicListActivity$$ViewBinder<T extends MusicListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
    view = finder.findRequiredView(source, R.id.recycle_list, "field 'mRecycleList'");
    target.mRecycleList = finder.castView(view, R.id.recycle_list, "field 'mRecycleList'");
    view = finder.findRequiredView(source, R.id.spring_list, "field 'mSpringList'");
    target.mSpringList = finder.castView(view, R.id.spring_list, "field 'mSpringList'");
    view = finder.findRequiredView(source, R.id.batch_text, "field 'mBatchText'");
    target.mBatchText = finder.castView(view, R.id.batch_text, "field 'mBatchText'");
    // Only the click matters for this button, so the clicked view is not passed on.
    view = finder.findRequiredView(source, R.id.btn_down, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLyTitle = null;
    target.mRecycleList = null;
    target.mSpringList = null;
    target.mBatchText = null;
  }
}
