/*
 * Copies the views of a VideoDetailsActivity layout into the activity's fields and wires four of
 * them to its click handler. bind runs top to bottom: for each id it looks the view up in the
 * source, casts it to the field's declared type and assigns it, reusing one local variable for
 * every lookup. Right after the iv_back, iv_player, iv_contro_small and iv_contro_max views are
 * assigned, a debouncing click listener is attached that forwards the clicked view to
 * target.onViewClicked. unbind later clears every field that bind set, so bind must have run first
 * for the pair to mirror each other.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

/**
 * Binds a VideoDetailsActivity or any subclass of it; the fields it writes are package-visible in
 * the activity, so this class must stay in the same package.
 */
public class VideoDetailsActivity$$ViewBinder<T extends com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field only to make a failed lookup or cast readable;
    // changing it does not affect which view is bound.
    view = finder.findRequiredView(source, R.id.epv_player, "field 'mEpvPlayer'");
    target.mEpvPlayer = finder.castView(view, R.id.epv_player, "field 'mEpvPlayer'");
    view = finder.findRequiredView(source, R.id.iv_video_pic, "field 'mIvVideoPic'");
    target.mIvVideoPic = finder.castView(view, R.id.iv_video_pic, "field 'mIvVideoPic'");
    // This description also names onViewClicked because the same view receives a click listener
    // below, while the cast keeps the field-only text.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // DebouncingOnClickListener ignores a second click that arrives before the reset posted after
    // the first click has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collected, "field 'mIvCollected'");
    target.mIvCollected = finder.castView(view, R.id.iv_collected, "field 'mIvCollected'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare'");
    target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
    view = finder.findRequiredView(source, R.id.iv_player, "field 'mIvPlayer' and method 'onViewClicked'");
    target.mIvPlayer = finder.castView(view, R.id.iv_player, "field 'mIvPlayer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_list, "field 'mRecycleList'");
    target.mRecycleList = finder.castView(view, R.id.recycle_list, "field 'mRecycleList'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    // The ViewStub itself is bound here, before it is inflated; the views it later produces are
    // not among these fields.
    view = finder.findRequiredView(source, R.id.stub, "field 'mStub'");
    target.mStub = finder.castView(view, R.id.stub, "field 'mStub'");
    view = finder.findRequiredView(source, R.id.iv_contro_small, "field 'mIvControSmall' and method 'onViewClicked'");
    target.mIvControSmall = finder.castView(view, R.id.iv_contro_small, "field 'mIvControSmall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_h_title, "field 'mTvHTitle'");
    target.mTvHTitle = finder.castView(view, R.id.tv_h_title, "field 'mTvHTitle'");
    view = finder.findRequiredView(source, R.id.tv_h_now_time, "field 'mTvHNowTime'");
    target.mTvHNowTime = finder.castView(view, R.id.tv_h_now_time, "field 'mTvHNowTime'");
    view = finder.findRequiredView(source, R.id.h_seekbar, "field 'mHSeekbar'");
    target.mHSeekbar = finder.castView(view, R.id.h_seekbar, "field 'mHSeekbar'");
    view = finder.findRequiredView(source, R.id.tv_h_video_time, "field 'mTvHVideoTime'");
    target.mTvHVideoTime = finder.castView(view, R.id.tv_h_video_time, "field 'mTvHVideoTime'");
    view = finder.findRequiredView(source, R.id.ly_h_pro, "field 'mLyHPro'");
    target.mLyHPro = finder.castView(view, R.id.ly_h_pro, "field 'mLyHPro'");
    view = finder.findRequiredView(source, R.id.iv_contro_max, "field 'mIvControMax' and method 'onViewClicked'");
    target.mIvControMax = finder.castView(view, R.id.iv_contro_max, "field 'mIvControMax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_h, "field 'mFlH'");
    target.mFlH = finder.castView(view, R.id.fl_h, "field 'mFlH'");
    view = finder.findRequiredView(source, R.id.pb_h_volume, "field 'mPbHVolume'");
    target.mPbHVolume = finder.castView(view, R.id.pb_h_volume, "field 'mPbHVolume'");
    view = finder.findRequiredView(source, R.id.ly_h_volume, "field 'mLyHVolume'");
    target.mLyHVolume = finder.castView(view, R.id.ly_h_volume, "field 'mLyHVolume'");
    view = finder.findRequiredView(source, R.id.pb_h_light, "field 'mPbHLight'");
    target.mPbHLight = finder.castView(view, R.id.pb_h_light, "field 'mPbHLight'");
    view = finder.findRequiredView(source, R.id.ly_h_light, "field 'mLyHLight'");
    target.mLyHLight = finder.castView(view, R.id.ly_h_light, "field 'mLyHLight'");
    view = finder.findRequiredView(source, R.id.fl_h_root, "field 'mFlHRoot'");
    target.mFlHRoot = finder.castView(view, R.id.fl_h_root, "field 'mFlHRoot'");
    view = finder.findRequiredView(source, R.id.fl_video, "field 'mFlVideo'");
    target.mFlVideo = finder.castView(view, R.id.fl_video, "field 'mFlVideo'");
  }

  @Override
  public void unbind(T target) {
    target.mEpvPlayer = null;
    target.mIvVideoPic = null;
    target.mIvBack = null;
    target.mIvCollected = null;
    target.mIvShare = null;
    target.mIvPlayer = null;
    target.mRecycleList = null;
    target.mIvBg = null;
    target.mStub = null;
    target.mIvControSmall = null;
    target.mTvHTitle = null;
    target.mTvHNowTime = null;
    target.mHSeekbar = null;
    target.mTvHVideoTime = null;
    target.mLyHPro = null;
    target.mIvControMax = null;
    target.mFlH = null;
    target.mPbHVolume = null;
    target.mLyHVolume = null;
    target.mPbHLight = null;
    target.mLyHLight = null;
    target.mFlHRoot = null;
    target.mFlVideo = null;
  }
}
