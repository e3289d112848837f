/*
 * Looks up ten views of a music row by id, stores them on the holder, and sets the same fields
 * back to null on unbind. Every lookup is required. A layout that lacks any of these ids, or holds
 * a view of another type there, fails the whole bind with a message naming the field.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.views.PlayView;

public class MusicAdapter$MusicVh$$ViewBinder<T extends MusicAdapter.MusicVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'mIvTip'");
    target.mIvTip = finder.castView(view, R.id.iv_tip, "field 'mIvTip'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'mIvSelect'");
    target.mIvSelect = finder.castView(view, R.id.iv_select, "field 'mIvSelect'");
  }

  @Override
  public void unbind(T target) {
    target.mIvMusicStatus = null;
    target.mTvMusicTitle = null;
    target.mTvTime = null;
    target.mTvMusicTime = null;
    target.mTvMusicPerc = null;
    target.mPlayview = null;
    target.mProgress = null;
    target.mIvMore = null;
    target.mIvTip = null;
    target.mIvSelect = null;
  }
}
