/*
 * Fills the seven view fields of a type-two information row holder, covering a title, two image
 * views, source, time, browse count and class. Each view is looked up by resource id in the given
 * source and cast to the field's type. The quoted field name labels the error ButterKnife raises
 * when a view is missing or mismatched. unbind nulls all seven fields again.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class InformationAdapter$ViewHolderTypeTwo$$ViewBinder<T extends InformationAdapter.ViewHolderTypeTwo> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        // The id and field are spelled noe. They must be renamed together with the layout and the
        // holder's @Bind annotation.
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

    /**
     * After this call every bound field is null until bind runs again.
     */
    @Override public void unbind(T target) {
        target.mTvTitle = null;
        target.mIvImgNoe = null;
        target.mIvImgTwo = null;
        target.mTvSource = null;
        target.mCreateTime = null;
        target.mTvBrowseNum = null;
        target.mTvKnowledgeClass = null;
    }
}
