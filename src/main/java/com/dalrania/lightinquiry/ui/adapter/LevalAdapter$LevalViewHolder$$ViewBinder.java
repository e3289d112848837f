/*
 * Fills the nine view fields of a level row holder, including a text label, a progress bar,
 * images, a frame around the head image and the name and score texts. Each view is looked up by
 * resource id in the given source and cast to the declared field type. When a view is missing or
 * the cast fails, ButterKnife raises an error labelled with the quoted field name. unbind releases
 * all nine fields again.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class LevalAdapter$LevalViewHolder$$ViewBinder<T extends LevalAdapter.LevalViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.tv_level, "field 'mTvLevel'");
        target.mTvLevel = finder.castView(view, R.id.tv_level, "field 'mTvLevel'");
        // Cast to the holder's declared ProgressBar type. If the layout's view at this id is not a
        // ProgressBar, the cast fails here rather than later.
        view = finder.findRequiredView(source, R.id.my_progress_left, "field 'mMyProgressLeft'");
        target.mMyProgressLeft = finder.castView(view, R.id.my_progress_left, "field 'mMyProgressLeft'");
        view = finder.findRequiredView(source, R.id.iv_center, "field 'mIvCenter'");
        target.mIvCenter = finder.castView(view, R.id.iv_center, "field 'mIvCenter'");
        view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
        target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
        view = finder.findRequiredView(source, R.id.tv_head_lv, "field 'mTvHeadLv'");
        target.mTvHeadLv = finder.castView(view, R.id.tv_head_lv, "field 'mTvHeadLv'");
        view = finder.findRequiredView(source, R.id.fl_head, "field 'mFlHead'");
        target.mFlHead = finder.castView(view, R.id.fl_head, "field 'mFlHead'");
        // The field is declared as a RelativeLayout in the holder, so the layout's view for this
        // id must be one.
        view = finder.findRequiredView(source, R.id.ll_progress, "field 'mLlProgress'");
        target.mLlProgress = finder.castView(view, R.id.ll_progress, "field 'mLlProgress'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
        target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    }

    /**
     * Nulls the same nine fields that bind set, so no row view is referenced after unbinding.
     */
    @Override public void unbind(T target) {
        target.mTvLevel = null;
        target.mMyProgressLeft = null;
        target.mIvCenter = null;
        target.mIvHead = null;
        target.mTvHeadLv = null;
        target.mFlHead = null;
        target.mLlProgress = null;
        target.mTvName = null;
        target.mTvScore = null;
    }
}
