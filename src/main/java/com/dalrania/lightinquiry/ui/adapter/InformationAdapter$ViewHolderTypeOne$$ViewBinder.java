/*
 * Fills the six view fields of a type-one information row holder by finding each view by resource
 * id in the given source and casting it to the field's type. The quoted field name passed with
 * each lookup labels the error that ButterKnife raises when a required view is missing or has the
 * wrong type. bind has to run before any of these fields are read.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class InformationAdapter$ViewHolderTypeOne$$ViewBinder<T extends InformationAdapter.ViewHolderTypeOne> implements ButterKnife.ViewBinder<T> {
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
     * Nulls every field that bind set, so the holder stops referencing the row's views; reading a
     * field after this and before the next bind gives null.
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
