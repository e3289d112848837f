/*
 * Attaches a banner row holder to its views: bind finds each of four required views by resource id
 * in the source, casts it to the field's type and stores it on the target, and unbind sets those
 * same four fields back to null so the holder drops its view references.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class RecommentAdapter$RecomBannerVh$$ViewBinder<T extends RecommentAdapter.RecomBannerVh> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails here with an error naming the field, rather than leaving the field
        // null.
        view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
        target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
        target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
        target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    }

    @Override public void unbind(T target) {
        target.mTvInfo = null;
        target.mIvPic = null;
        target.mTvTip = null;
        target.mTvTime = null;
    }
}
