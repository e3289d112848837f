/*
 * Binds the seven fields of a ViewHolderTypeTwo to views in the source. bind looks up each id as a
 * required view and casts it into the matching field, and unbind sets all seven back to null.
 * mIvImgNoe and mIvImgTwo are ImageViews and the rest are TextViews.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class BrandInformationAdapter$ViewHolderTypeTwo$$ViewBinder<T extends BrandInformationAdapter.ViewHolderTypeTwo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The id iv_img_noe is used under that spelling, and the layout must declare it for the
    // required lookup to pass.
    view = finder.findRequiredView(source, R.id.iv_img_noe, "field 'mIvImgNoe'");
    target.mIvImgNoe = finder.castView(view, R.id.iv_img_noe, "field 'mIvImgNoe'");
    view = finder.findRequiredView(source, R.id.iv_img_two, "field 'mIvImgTwo'");
    target.mIvImgTwo = finder.castView(view, R.id.iv_img_two, "field 'mIvImgTwo'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'mTvSource'");
    target.mTvSource = finder.castView(view, R.id.tv_source, "field 'mTvSource'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'mTvBrowseNum'");
    target.mTvBrowseNum = finder.castView(view, R.id.tv_browse_num, "field 'mTvBrowseNum'");
    view = finder.findRequiredView(source, R.id.tv_knowledge_class, "field 'mTvKnowledgeClass'");
    target.mTvKnowledgeClass = finder.castView(view, R.id.tv_knowledge_class, "field 'mTvKnowledgeClass'");
  }

  @Override public void unbind(T target) {
    // After unbind none of these fields holds a view, so the holder must be bound again before its
    // fields are read.
    target.mTvTitle = null;
    target.mIvImgNoe = null;
    target.mIvImgTwo = null;
    target.mTvSource = null;
    target.mCreateTime = null;
    target.mTvBrowseNum = null;
    target.mTvKnowledgeClass = null;
  }
}
