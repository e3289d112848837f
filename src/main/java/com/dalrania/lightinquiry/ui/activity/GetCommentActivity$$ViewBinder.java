/*
 * Connects the five views in the comment-list layout to GetCommentActivity. bind looks up each
 * view by id as a required view and casts it into the matching field, so a missing id or a wrong
 * view type fails when the view is bound. No click listeners are attached here, because the
 * activity sets its own in initView.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class GetCommentActivity$$ViewBinder<T extends GetCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.recycle_list, "field 'mRecycleList'");
    target.mRecycleList = finder.castView(view, R.id.recycle_list, "field 'mRecycleList'");
    view = finder.findRequiredView(source, R.id.spring_list, "field 'mSpringList'");
    target.mSpringList = finder.castView(view, R.id.spring_list, "field 'mSpringList'");
    view = finder.findRequiredView(source, R.id.ly_edit_comment, "field 'mLyEditComment'");
    target.mLyEditComment = finder.castView(view, R.id.ly_edit_comment, "field 'mLyEditComment'");
    view = finder.findRequiredView(source, R.id.ly_botton, "field 'mLyBotton'");
    target.mLyBotton = finder.castView(view, R.id.ly_botton, "field 'mLyBotton'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same five fields that bind set, so that the view hierarchy is not kept alive
    // through the activity.
    target.mTvTitle = null;
    target.mRecycleList = null;
    target.mSpringList = null;
    target.mLyEditComment = null;
    target.mLyBotton = null;
  }
}
