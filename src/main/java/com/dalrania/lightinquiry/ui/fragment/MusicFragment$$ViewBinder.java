/*
 * Binds the music fragment's views by resource id on top of the base list fragment's own bindings,
 * and sends clicks on five of them to the target's onViewClicked. bind calls the superclass first
 * and then sets eleven fields of its own; unbind does the same in the same order, calling the
 * superclass and then nulling those fields. Every lookup is required, so a layout without one of
 * these ids fails during bind with the quoted field description.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseListFragment$$ViewBinder;
import com.dalrania.lightinquiry.views.CircleView;

public class MusicFragment$$ViewBinder<T extends MusicFragment> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base list bindings are set first, so the target's inherited fields are filled before
    // this class's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_close_music_ly, "field 'mIvCloseMusicLy' and method 'onViewClicked'");
    target.mIvCloseMusicLy = finder.castView(view, R.id.iv_close_music_ly, "field 'mIvCloseMusicLy'");
    // Repeat taps in quick succession are filtered out before reaching the shared handler, which
    // tells the five clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_music_info, "field 'mTvMusicInfo'");
    target.mTvMusicInfo = finder.castView(view, R.id.tv_music_info, "field 'mTvMusicInfo'");
    view = finder.findRequiredView(source, R.id.tv_music_time, "field 'mTvMusicTime'");
    target.mTvMusicTime = finder.castView(view, R.id.tv_music_time, "field 'mTvMusicTime'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'mIvNext' and method 'onViewClicked'");
    target.mIvNext = finder.castView(view, R.id.iv_next, "field 'mIvNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_circle, "field 'mVCircle' and method 'onViewClicked'");
    target.mVCircle = finder.castView(view, R.id.v_circle, "field 'mVCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The player icon, bottom bar, count text and player container get no listener; the fragment
    // only changes their state.
    view = finder.findRequiredView(source, R.id.iv_player, "field 'mIvPlayer'");
    target.mIvPlayer = finder.castView(view, R.id.iv_player, "field 'mIvPlayer'");
    view = finder.findRequiredView(source, R.id.ly_botton, "field 'mLyBotton'");
    target.mLyBotton = finder.castView(view, R.id.ly_botton, "field 'mLyBotton'");
    view = finder.findRequiredView(source, R.id.tv_music_num, "field 'mTvMusicNum'");
    target.mTvMusicNum = finder.castView(view, R.id.tv_music_num, "field 'mTvMusicNum'");
    view = finder.findRequiredView(source, R.id.tv_down, "field 'mTvDown' and method 'onViewClicked'");
    target.mTvDown = finder.castView(view, R.id.tv_down, "field 'mTvDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'mTvSort' and method 'onViewClicked'");
    target.mTvSort = finder.castView(view, R.id.tv_sort, "field 'mTvSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_player, "field 'mRlPlayer'");
    target.mRlPlayer = finder.castView(view, R.id.rl_player, "field 'mRlPlayer'");
  }

  @Override public void unbind(T target) {
    // The base class clears its fields first, then this class nulls its eleven fields.
    super.unbind(target);

    target.mIvCloseMusicLy = null;
    target.mTvMusicInfo = null;
    target.mTvMusicTime = null;
    target.mIvNext = null;
    target.mVCircle = null;
    target.mIvPlayer = null;
    target.mLyBotton = null;
    target.mTvMusicNum = null;
    target.mTvDown = null;
    target.mTvSort = null;
    target.mRlPlayer = null;
  }
}
