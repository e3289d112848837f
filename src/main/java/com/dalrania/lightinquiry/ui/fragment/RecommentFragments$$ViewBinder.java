/*
 * Binds the recommendation fragment's bottom music bar into its fields, after the parent binder
 * has bound the list views, and clears those fields again on unbind. bind finds each view by
 * resource id in the source and casts it into the matching field. The close, next and bar views
 * also get a click listener that forwards to onViewClicked. The seven fields and three listeners
 * here must stay in step with the @Bind and @OnClick annotations on the fragment.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseListFragment$$ViewBinder;
import com.dalrania.lightinquiry.views.CircleView;

public class RecommentFragments$$ViewBinder<T extends RecommentFragments> extends BaseListFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so the base list views are already set before these fields.
    super.bind(finder, target, source);

    View view;
    // The description string names the field and method in the error ButterKnife raises when this
    // required view is missing from the layout.
    view = finder.findRequiredView(source, R.id.iv_close_music_ly, "field 'mIvCloseMusicLy' and method 'onViewClicked'");
    target.mIvCloseMusicLy = finder.castView(view, R.id.iv_close_music_ly, "field 'mIvCloseMusicLy'");
    // The debouncing listener ignores repeat clicks that arrive before the first one is handled,
    // so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_circle, "field 'mVCircle'");
    target.mVCircle = finder.castView(view, R.id.v_circle, "field 'mVCircle'");
    view = finder.findRequiredView(source, R.id.iv_player, "field 'mIvPlayer'");
    target.mIvPlayer = finder.castView(view, R.id.iv_player, "field 'mIvPlayer'");
    view = finder.findRequiredView(source, R.id.ly_botton, "field 'mLyBotton' and method 'onViewClicked'");
    target.mLyBotton = finder.castView(view, R.id.ly_botton, "field 'mLyBotton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The parent clears its fields first, then these are nulled so the fragment stops holding the
    // destroyed view tree.
    target.mIvCloseMusicLy = null;
    target.mTvMusicInfo = null;
    target.mTvMusicTime = null;
    target.mIvNext = null;
    target.mVCircle = null;
    target.mIvPlayer = null;
    target.mLyBotton = null;

  }
}
