/*
 * Fills the picture, title and source-time fields of a VideoDetailsAdapter.BodyViewVh from its
 * item view and sets them back to null on unbind.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class VideoDetailsAdapter$BodyViewVh$$ViewBinder<T extends com.dalrania.lightinquiry.ui.adapter.VideoDetailsAdapter.BodyViewVh> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // Field references and setting
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    // Each lookup throws with the quoted field text if the id is missing or the view has another
    // type, so the source layout must hold iv_pic, tv_title and tv_source_time with these widget
    // types.
    target.mIvPic = (ImageView) finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_source_time, "field 'mTvSourceTime'");
    target.mTvSourceTime = (TextView) finder.castView(view, R.id.tv_source_time, "field 'mTvSourceTime'");
  }

  @Override
  public void unbind(T target) {
    target.mIvPic = null;
    target.mTvTitle = null;
    target.mTvSourceTime = null;
  }
}
