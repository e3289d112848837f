/*
 * Binds the six views of a collected single-image information row onto a
 * CollectedAdapter.CollectInfoMationVh holder and clears them again. ButterKnife.bind in the
 * holder's constructor runs bind, and unbind releases the views.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class CollectedAdapter$CollectInfoMationVh$$ViewBinder<T extends CollectedAdapter.CollectInfoMationVh> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id under source and cast to its field's type. findRequiredView
   * throws an exception naming the quoted field if the id is missing, and castView does the same
   * on a class mismatch, so the layout must hold all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Nulls every field set in bind so the holder no longer references the views; the fields must
   * not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvSource = null;
    target.mCreateTime = null;
    target.mTvBrowseNum = null;
    target.mTvKnowledgeClass = null;
    target.mIvAllImg = null;
  }
}
