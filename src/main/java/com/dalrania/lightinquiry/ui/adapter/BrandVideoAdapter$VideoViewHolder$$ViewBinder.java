/*
 * Connects a video row's layout to its VideoViewHolder. bind looks up four views by resource id,
 * casts each to its field's type and stores it on the holder, and unbind clears those same four
 * fields. findRequiredView fails with an error naming the field when an id is missing from the
 * layout.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class BrandVideoAdapter$VideoViewHolder$$ViewBinder<T extends BrandVideoAdapter.VideoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_img, "field 'mVideoImg'");
    target.mVideoImg = finder.castView(view, R.id.video_img, "field 'mVideoImg'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_all_num, "field 'mTvAllNum'");
    target.mTvAllNum = finder.castView(view, R.id.tv_all_num, "field 'mTvAllNum'");
  }

  /**
   * Drops the holder's view references, so it must clear every field that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.mVideoImg = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvAllNum = null;
  }
}
