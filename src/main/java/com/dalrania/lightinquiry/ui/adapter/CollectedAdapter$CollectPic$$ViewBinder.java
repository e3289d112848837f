/*
 * Binds the nine views of a collected picture row onto a CollectedAdapter.CollectPic holder and
 * releases them in unbind. The holder's constructor calls ButterKnife.bind before it hides the
 * bottom bar and attaches click listeners, so those fields are already set when the constructor
 * uses them.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class CollectedAdapter$CollectPic$$ViewBinder<T extends CollectedAdapter.CollectPic> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, including rl_botton, iv_share and both collect icons. A missing id or a
   * view of the wrong class throws with the quoted field name, so a layout change that drops any
   * of them breaks holder creation.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.img_url, "field 'mImgUrl'");
    target.mImgUrl = finder.castView(view, R.id.img_url, "field 'mImgUrl'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    target.mTvPraiseNum = finder.castView(view, R.id.tv_praise_num, "field 'mTvPraiseNum'");
    view = finder.findRequiredView(source, R.id.tv_dislike_num, "field 'mTvDislikeNum'");
    target.mTvDislikeNum = finder.castView(view, R.id.tv_dislike_num, "field 'mTvDislikeNum'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
    target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    view = finder.findRequiredView(source, R.id.iv_is_collect, "field 'mIvIsCollect'");
    target.mIvIsCollect = finder.castView(view, R.id.iv_is_collect, "field 'mIvIsCollect'");
    view = finder.findRequiredView(source, R.id.iv_is_collect_s, "field 'mIvIsCollectS'");
    target.mIvIsCollectS = finder.castView(view, R.id.iv_is_collect_s, "field 'mIvIsCollectS'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view = finder.findRequiredView(source, R.id.rl_botton, "field 'mRlBooton'");
    target.mRlBooton = finder.castView(view, R.id.rl_botton, "field 'mRlBooton'");
  }

  /**
   * Clears all nine fields set in bind, leaving the holder without view references.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mImgUrl = null;
    target.mTvPraiseNum = null;
    target.mTvDislikeNum = null;
    target.mTvCommentNum = null;
    target.mIvIsCollect = null;
    target.mIvIsCollectS = null;
    target.mIvShare = null;
    target.mRlBooton = null;
  }
}
