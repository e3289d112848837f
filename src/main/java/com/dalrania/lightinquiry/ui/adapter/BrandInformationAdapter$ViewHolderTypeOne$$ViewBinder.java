/*
 * Binds the six fields of a ViewHolderTypeOne to views inside the source. bind looks up each id as
 * a required view and casts it into the field of the matching type, and unbind sets each field
 * back to null. Five of the fields are TextViews and mIvAllImg is an ImageView.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class BrandInformationAdapter$ViewHolderTypeOne$$ViewBinder<T extends BrandInformationAdapter.ViewHolderTypeOne> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description string in its error when the id is absent from the
    // source, so a layout lacking any of these ids fails at bind time rather than later.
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

  @Override public void unbind(T target) {
    // Afterwards the holder no longer references its views.
    target.mTvTitle = null;
    target.mTvSource = null;
    target.mCreateTime = null;
    target.mTvBrowseNum = null;
    target.mTvKnowledgeClass = null;
    target.mIvAllImg = null;
  }
}
