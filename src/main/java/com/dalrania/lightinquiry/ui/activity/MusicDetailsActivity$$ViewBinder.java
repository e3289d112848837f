/*
 * Binds the music details screen's views to fields on the activity and sends clicks from five
 * image buttons to its one onViewClicked handler. bind finds each view with findRequiredView, so
 * binding fails at once if the inflated layout lacks an id, and castView then assigns the view to
 * the target's field. The play button is both stored in a field and given a click listener, while
 * the previous, next, back and share buttons only get listeners. unbind clears just the seven
 * stored fields, so the target drops its view references.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class MusicDetailsActivity$$ViewBinder<T extends MusicDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_music_pic, "field 'mIvMusicPic'");
    target.mIvMusicPic = finder.castView(view, R.id.iv_music_pic, "field 'mIvMusicPic'");
    view = finder.findRequiredView(source, R.id.tv_music_info, "field 'mTvMusicInfo'");
    target.mTvMusicInfo = finder.castView(view, R.id.tv_music_info, "field 'mTvMusicInfo'");
    view = finder.findRequiredView(source, R.id.tv_music_listener_num, "field 'mTvMusicListenerNum'");
    target.mTvMusicListenerNum = finder.castView(view, R.id.tv_music_listener_num, "field 'mTvMusicListenerNum'");
    view = finder.findRequiredView(source, R.id.sb_music, "field 'mSbMusic'");
    target.mSbMusic = finder.castView(view, R.id.sb_music, "field 'mSbMusic'");
    view = finder.findRequiredView(source, R.id.tv_music_possition, "field 'mTvMusicPossition'");
    target.mTvMusicPossition = finder.castView(view, R.id.tv_music_possition, "field 'mTvMusicPossition'");
    view = finder.findRequiredView(source, R.id.tv_music_time, "field 'mTvMusicTime'");
    target.mTvMusicTime = finder.castView(view, R.id.tv_music_time, "field 'mTvMusicTime'");
    // The description names both a field and a method because this one lookup feeds both the
    // mIvPlay field and the click listener below.
    view = finder.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = finder.castView(view, R.id.iv_play, "field 'mIvPlay'");
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // posted message, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each of these buttons is looked up only for its click, so it has no field and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_last, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners stay set on the views.
   */
  @Override public void unbind(T target) {
    target.mIvMusicPic = null;
    target.mTvMusicInfo = null;
    target.mTvMusicListenerNum = null;
    target.mSbMusic = null;
    target.mTvMusicPossition = null;
    target.mTvMusicTime = null;
    target.mIvPlay = null;
  }
}
