/*
 * Binds the nine view fields of a BelleViewHolder from its item view and clears them again.
 * ButterKnife.bind(this, itemView) in the holder's constructor finds this class by its name and
 * calls bind. For each field, bind looks up the view id in source and casts it to the field's
 * type. The description strings name the field in the exception thrown when a view is absent or of
 * the wrong type.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class BelleAdapter$BelleViewHolder$$ViewBinder<T extends BelleAdapter.BelleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so the item layout must contain every one
    // of these ids.
    view = finder.findRequiredView(source, R.id.img_url, "field 'mImgUrl'");
    target.mImgUrl = finder.castView(view, R.id.img_url, "field 'mImgUrl'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    target.mTvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_dislike_num, "field 'mTvDislikeNum'");
    target.mTvDislikeNum = finder.castView(view, R.id.tv_dislike_num, "field 'mTvDislikeNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    view = finder.findRequiredView(source, R.id.iv_is_collect_s, "field 'mIvIsCollectYes'");
    target.mIvIsCollectYes = finder.castView(view, R.id.iv_is_collect_s, "field 'mIvIsCollectYes'");
    view = finder.findRequiredView(source, R.id.iv_is_collect, "field 'mIvIsCollectNo'");
    target.mIvIsCollectNo = finder.castView(view, R.id.iv_is_collect, "field 'mIvIsCollectNo'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view = finder.findRequiredView(source, R.id.collect, "field 'collect'");
    target.collect = finder.castView(view, R.id.collect, "field 'collect'");
  }

  /**
   * Drops every view reference, so the holder no longer holds the item's views.
   */
  @Override public void unbind(T target) {
    target.mImgUrl = null;
    target.mTvTitle = null;
    target.mTvPraiseNum = null;
    target.mTvDislikeNum = null;
    target.mTvCommentNum = null;
    target.mIvIsCollectYes = null;
    target.mIvIsCollectNo = null;
    target.mIvShare = null;
    target.collect = null;
  }
}
