/*
 * Wires the row views of a music list item into a DownMusicAdapter.DownMusicVh holder and later
 * releases them. bind looks up each id under the given source, casts the view to the type of the
 * matching holder field and stores it. unbind clears the same nine fields. The id-to-field pairs
 * must stay in step with the @Bind annotations in DownMusicVh and with the item_music layout.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.views.PlayView;

public class DownMusicAdapter$DownMusicVh$$ViewBinder<T extends DownMusicAdapter.DownMusicVh> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required. ButterKnife's finder throws when an id is absent from source, and
     * castView throws when the view's class does not fit the field; both messages carry the quoted
     * field name. Lookups run in field order, so the first missing id stops the rest.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_music_status, "field 'mIvMusicStatus'");
        target.mIvMusicStatus = finder.castView(view, R.id.iv_music_status, "field 'mIvMusicStatus'");
        view = finder.findRequiredView(source, R.id.tv_music_title, "field 'mTvMusicTitle'");
        target.mTvMusicTitle = finder.castView(view, R.id.tv_music_title, "field 'mTvMusicTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_music_time, "field 'mTvMusicTime'");
        target.mTvMusicTime = finder.castView(view, R.id.tv_music_time, "field 'mTvMusicTime'");
        view = finder.findRequiredView(source, R.id.tv_music_perc, "field 'mTvMusicPerc'");
        target.mTvMusicPerc = finder.castView(view, R.id.tv_music_perc, "field 'mTvMusicPerc'");
        view = finder.findRequiredView(source, R.id.playview, "field 'mPlayview'");
        target.mPlayview = finder.castView(view, R.id.playview, "field 'mPlayview'");
        view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
        target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
        view = finder.findRequiredView(source, R.id.ly_music, "field 'mLyMusic'");
        target.mLyMusic = finder.castView(view, R.id.ly_music, "field 'mLyMusic'");
    }

    /**
     * Nulls every field set by bind, so the holder no longer references the inflated views.
     */
    @Override public void unbind(T target) {
        target.mIvMusicStatus = null;
        target.mTvMusicTitle = null;
        target.mTvTime = null;
        target.mTvMusicTime = null;
        target.mTvMusicPerc = null;
        target.mPlayview = null;
        target.mProgress = null;
        target.mIvMore = null;
        target.mLyMusic = null;
    }
}
