/*
 * Binds the eight fields of a ViewHolderTypeThree to views in the source. bind looks up each id as
 * a required view and casts it to the field's declared type, and unbind clears all eight to null.
 * The three picture fields are ImageViews and the other five are TextViews.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class BrandInformationAdapter$ViewHolderTypeThree$$ViewBinder<T extends BrandInformationAdapter.ViewHolderTypeThree> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup-and-cast pair reuses the same local view. The description string names the field
    // in the failure message if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_flash_info, "field 'mTvFlashInfo'");
    target.mTvFlashInfo = finder.castView(view, R.id.tv_flash_info, "field 'mTvFlashInfo'");
    view = finder.findRequiredView(source, R.id.iv_flash_pic1, "field 'mIvFlashPic1'");
    target.mIvFlashPic1 = finder.castView(view, R.id.iv_flash_pic1, "field 'mIvFlashPic1'");
    view = finder.findRequiredView(source, R.id.iv_flash_pic2, "field 'mIvFlashPic2'");
    target.mIvFlashPic2 = finder.castView(view, R.id.iv_flash_pic2, "field 'mIvFlashPic2'");
    view = finder.findRequiredView(source, R.id.iv_flash_pic3, "field 'mIvFlashPic3'");
    target.mIvFlashPic3 = finder.castView(view, R.id.iv_flash_pic3, "field 'mIvFlashPic3'");
    // The id tv_srouce must exist under exactly that spelling in the item layout for this lookup
    // to succeed.
    view = finder.findRequiredView(source, R.id.tv_srouce, "field 'mTvSrouce'");
    target.mTvSrouce = finder.castView(view, R.id.tv_srouce, "field 'mTvSrouce'");
    view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'mTvBrowseNum'");
    target.mTvBrowseNum = finder.castView(view, R.id.tv_browse_num, "field 'mTvBrowseNum'");
    view = finder.findRequiredView(source, R.id.tv_knowledge_class, "field 'mTvKnowledgeClass'");
    target.mTvKnowledgeClass = finder.castView(view, R.id.tv_knowledge_class, "field 'mTvKnowledgeClass'");
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
  }

  @Override public void unbind(T target) {
    // Clears the same eight fields that bind set, in the same order.
    target.mTvFlashInfo = null;
    target.mIvFlashPic1 = null;
    target.mIvFlashPic2 = null;
    target.mIvFlashPic3 = null;
    target.mTvSrouce = null;
    target.mTvBrowseNum = null;
    target.mTvKnowledgeClass = null;
    target.mCreateTime = null;
  }
}
