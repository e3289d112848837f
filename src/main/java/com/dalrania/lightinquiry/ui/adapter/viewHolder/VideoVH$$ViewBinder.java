/*
 * Fills the two image fields, the title field and the count field of a VideoVH from its item view,
 * and nulls them on unbind. VideoAdapter relies on all four being set before it binds a row.
 */
package com.dalrania.lightinquiry.ui.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class VideoVH$$ViewBinder<T extends com.dalrania.lightinquiry.ui.adapter.viewHolder.VideoVH> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // Field references and setting
    view = finder.findRequiredView(source, R.id.video_img, "field 'mVideoImg'");
    // A missing id, or a view of another type, makes the lookup throw with the quoted field text.
    // So the item_video layout must provide video_img, iv_icon, tv_title and tv_all_num.
    target.mVideoImg = (ImageView) finder.castView(view, R.id.video_img, "field 'mVideoImg'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_all_num, "field 'mTvAllNum'");
    target.mTvAllNum = (TextView) finder.castView(view, R.id.tv_all_num, "field 'mTvAllNum'");
  }

  @Override
  public void unbind(T target) {
    target.mVideoImg = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvAllNum = null;
  }
}
