/*
 * Fills the eight view fields of a type-three information row holder, which has a text line, three
 * image views, source, browse count, class and time. Each view is looked up by resource id in the
 * given source and cast to the field's type. The quoted field name passed with each lookup labels
 * the error ButterKnife raises when a view is absent or of the wrong type. unbind clears the same
 * eight fields.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class InformationAdapter$ViewHolderTypeThree$$ViewBinder<T extends InformationAdapter.ViewHolderTypeThree> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_flash_info, "field 'mTvFlashInfo'");
        target.mTvFlashInfo = finder.castView(view, R.id.tv_flash_info, "field 'mTvFlashInfo'");
        view = finder.findRequiredView(source, R.id.iv_flash_pic1, "field 'mIvFlashPic1'");
        target.mIvFlashPic1 = finder.castView(view, R.id.iv_flash_pic1, "field 'mIvFlashPic1'");
        view = finder.findRequiredView(source, R.id.iv_flash_pic2, "field 'mIvFlashPic2'");
        target.mIvFlashPic2 = finder.castView(view, R.id.iv_flash_pic2, "field 'mIvFlashPic2'");
        view = finder.findRequiredView(source, R.id.iv_flash_pic3, "field 'mIvFlashPic3'");
        target.mIvFlashPic3 = finder.castView(view, R.id.iv_flash_pic3, "field 'mIvFlashPic3'");
        // The resource id and the field are both spelled srouce. The layout id, the holder's @Bind
        // annotation and this pair of lines must be renamed together, or the lookup fails at bind
        // time.
        view = finder.findRequiredView(source, R.id.tv_srouce, "field 'mTvSrouce'");
        target.mTvSrouce = finder.castView(view, R.id.tv_srouce, "field 'mTvSrouce'");
        view = finder.findRequiredView(source, R.id.tv_browse_num, "field 'mTvBrowseNum'");
        target.mTvBrowseNum = finder.castView(view, R.id.tv_browse_num, "field 'mTvBrowseNum'");
        view = finder.findRequiredView(source, R.id.tv_knowledge_class, "field 'mTvKnowledgeClass'");
        target.mTvKnowledgeClass = finder.castView(view, R.id.tv_knowledge_class, "field 'mTvKnowledgeClass'");
        view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
        target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    }

    /**
     * Releases the holder's references to its views. Each field is set to null in the same set
     * that bind filled.
     */
    @Override public void unbind(T target) {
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
