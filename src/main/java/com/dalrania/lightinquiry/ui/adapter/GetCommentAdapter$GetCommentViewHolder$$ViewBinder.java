/*
 * Binds the five views of a comment list item into a GetCommentAdapter.GetCommentViewHolder and
 * clears them again. The ids must agree with the holder's @Bind fields and with the
 * item_get_comment layout.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.views.CusImageView;

public class GetCommentAdapter$GetCommentViewHolder$$ViewBinder<T extends GetCommentAdapter.GetCommentViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required and cast to its field's type, with iv_img cast to CusImageView. A
     * missing or mismatched view throws with the quoted field name.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mIvImg'");
        target.mIvImg = finder.castView(view, R.id.iv_img, "field 'mIvImg'");
        view = finder.findRequiredView(source, R.id.tv_user, "field 'mTvUser'");
        target.mTvUser = finder.castView(view, R.id.tv_user, "field 'mTvUser'");
        view = finder.findRequiredView(source, R.id.tv_add_time, "field 'mTvAddTime'");
        target.mTvAddTime = finder.castView(view, R.id.tv_add_time, "field 'mTvAddTime'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
        target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
        view = finder.findRequiredView(source, R.id.ly_item, "field 'mLyItem'");
        target.mLyItem = finder.castView(view, R.id.ly_item, "field 'mLyItem'");
    }

    /**
     * Drops the five view references so the holder no longer keeps the inflated views.
     */
    @Override public void unbind(T target) {
        target.mIvImg = null;
        target.mTvUser = null;
        target.mTvAddTime = null;
        target.mTvContent = null;
        target.mLyItem = null;
    }
}
