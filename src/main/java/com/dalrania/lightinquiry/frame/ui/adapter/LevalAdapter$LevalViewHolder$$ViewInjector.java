/*
 * Binds the nine views of a level row to the LevalViewHolder fields. inject looks up each id in
 * the given source and casts it into its field, and reset sets the same fields back to null.
 * ButterKnife runs inject from the holder's constructor through ButterKnife.inject.
 */
package com.dalrania.lightinquiry.frame.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class LevalAdapter$LevalViewHolder$$ViewInjector<T extends LevalAdapter.LevalViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a missing id fails here, with the quoted field name in the
   * message, before the holder is used.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
    // castView converts the found view to the field's declared type, a TextView for this one.
    target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
    view = finder.findRequiredView(source, R.id.my_progress_left, "field 'mMyProgressLeft'");
    target.mMyProgressLeft = finder.castView(view, R.id.my_progress_left, "field 'mMyProgressLeft'");
    view = finder.findRequiredView(source, R.id.iv_center, "field 'mIvCenter'");
    target.mIvCenter = finder.castView(view, R.id.iv_center, "field 'mIvCenter'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_head_lv, "field 'mTvHeadLv'");
    target.mTvHeadLv = finder.castView(view, R.id.tv_head_lv, "field 'mTvHeadLv'");
    view = finder.findRequiredView(source, R.id.fl_head, "field 'mFlHead'");
    target.mFlHead = finder.castView(view, R.id.fl_head, "field 'mFlHead'");
    view = finder.findRequiredView(source, R.id.ll_progress, "field 'mLlProgress'");
    target.mLlProgress = finder.castView(view, R.id.ll_progress, "field 'mLlProgress'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
  }

  /**
   * Clears every field that inject set, so the holder keeps no view references after unbinding.
   */
  @Override public void reset(T target) {
    target.mTvLevel = null;
    target.mMyProgressLeft = null;
    target.mIvCenter = null;
    target.mIvHead = null;
    target.mTvHeadLv = null;
    target.mFlHead = null;
    target.mLlProgress = null;
    target.mTvName = null;
    target.mTvScore = null;
  }
}
