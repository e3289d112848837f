/*
 * Binds TitleLayout's six view fields to views looked up by id in the given source, and sends
 * clicks on the back container to the layout's onViewClicked. Each lookup is required, so a layout
 * lacking any of these ids fails during bind, and the quoted description names the field in that
 * error. unbind clears only the field references.
 */
package com.dalrania.lightinquiry.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class TitleLayout$$ViewBinder<T extends TitleLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ly_back, "field 'mLyBack' and method 'onViewClicked'");
    target.mLyBack = finder.castView(view, R.id.ly_back, "field 'mLyBack'");
    // The debouncing listener from ButterKnife drops a second click that arrives while one is
    // already being handled, so a double tap on back triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ly_include_title, "field 'mLyIncludeTitle'");
    target.mLyIncludeTitle = finder.castView(view, R.id.ly_include_title, "field 'mLyIncludeTitle'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'mIvRight'");
    target.mIvRight = finder.castView(view, R.id.iv_right, "field 'mIvRight'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
  }

  /**
   * Only the references are cleared; the click listener set on the back view during bind stays
   * attached to that view.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLyBack = null;
    target.mLyIncludeTitle = null;
    target.mIvRight = null;
    target.mTvRight = null;
  }
}
