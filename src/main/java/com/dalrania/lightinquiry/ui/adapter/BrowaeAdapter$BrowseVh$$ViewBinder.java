/*
 * Connects the browse-history row layout to BrowseVh. bind finds eight views by resource id, casts
 * each to its field type and stores it on the holder, and unbind nulls the same eight fields. Each
 * lookup is required, so a layout missing any of these ids fails at bind time with an error naming
 * the field. The check image and its LinearLayout container are bound separately, so the adapter
 * can toggle the container's visibility and the image's selected state.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class BrowaeAdapter$BrowseVh$$ViewBinder<T extends BrowaeAdapter.BrowseVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'");
    target.mIvCheck = finder.castView(view, R.id.iv_check, "field 'mIvCheck'");
    view = finder.findRequiredView(source, R.id.ly_check, "field 'mLyCheck'");
    target.mLyCheck = finder.castView(view, R.id.ly_check, "field 'mLyCheck'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'");
    target.mTvSource = finder.castView(view, R.id.tv_source, "field 'mTvSource'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'mTvBrowseNum'");
    target.mTvBrowseNum = finder.castView(view, R.id.tv_browse_num, "field 'mTvBrowseNum'");
    view = finder.findRequiredView(source, R.id.tv_knowledge_class, "field 'mTvKnowledgeClass'");
    target.mTvKnowledgeClass = finder.castView(view, R.id.tv_knowledge_class, "field 'mTvKnowledgeClass'");
    view = finder.findRequiredView(source, R.id.iv_all_img, "field 'mIvAllImg'");
    target.mIvAllImg = finder.castView(view, R.id.iv_all_img, "field 'mIvAllImg'");
  }

  /**
   * Releases the holder's view references; keep it in step with bind when fields are added.
   */
  @Override
  public void unbind(T target) {
    target.mIvCheck = null;
    target.mLyCheck = null;
    target.mTvTitle = null;
    target.mTvSource = null;
    target.mCreateTime = null;
    target.mTvBrowseNum = null;
    target.mTvKnowledgeClass = null;
    target.mIvAllImg = null;
  }
}
