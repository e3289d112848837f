/*
 * Wires the five views of an evaluation list item into an EvaluationAdapter.EvaluationViewHolder
 * and clears them again. The ids must match both the holder's @Bind fields and the item_evaluation
 * layout.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class EvaluationAdapter$EvaluationViewHolder$$ViewBinder<T extends EvaluationAdapter.EvaluationViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id is required, so a missing view, or one of the wrong class, throws with the quoted
     * field name instead of leaving the field null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.show_pic_img, "field 'mShowPicImg'");
        target.mShowPicImg = finder.castView(view, R.id.show_pic_img, "field 'mShowPicImg'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_headline, "field 'mTvHeadline'");
        target.mTvHeadline = finder.castView(view, R.id.tv_headline, "field 'mTvHeadline'");
        view = finder.findRequiredView(source, R.id.tv_number_play, "field 'mTvNumberPlay'");
        target.mTvNumberPlay = finder.castView(view, R.id.tv_number_play, "field 'mTvNumberPlay'");
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
        target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
    }

    /**
     * Drops all five view references set by bind.
     */
    @Override public void unbind(T target) {
        target.mShowPicImg = null;
        target.mIvAvatar = null;
        target.mTvHeadline = null;
        target.mTvNumberPlay = null;
        target.mIvImg = null;
    }
}
