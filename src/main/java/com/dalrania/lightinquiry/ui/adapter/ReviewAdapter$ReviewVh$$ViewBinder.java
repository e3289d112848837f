/*
 * Attaches a review row holder to its views: bind finds seven required views by resource id in the
 * source, casts each to its field's type and stores it on the target, and unbind nulls the same
 * seven fields.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class ReviewAdapter$ReviewVh$$ViewBinder<T extends ReviewAdapter.ReviewVh> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each id is required even for views the adapter may later hide, such as the check area,
        // since hiding a view does not remove it from the layout.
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
        view = finder.findRequiredView(source, R.id.ly_check, "field 'mLyCheck'");
        target.mLyCheck = finder.castView(view, R.id.ly_check, "field 'mLyCheck'");
        view = finder.findRequiredView(source, R.id.iv_check, "field 'mIvCheck'");
        target.mIvCheck = finder.castView(view, R.id.iv_check, "field 'mIvCheck'");
    }

    /**
     * Clearing the fields on unbind leaves the holder with no reference to views after release.
     */
    @Override public void unbind(T target) {
        target.mShowPicImg = null;
        target.mIvAvatar = null;
        target.mTvHeadline = null;
        target.mTvNumberPlay = null;
        target.mIvImg = null;
        target.mLyCheck = null;
        target.mIvCheck = null;
    }
}
