/*
 * Fills a title row holder's count text and sort layout by looking them up by id in the row view,
 * and sets both fields back to null on unbind. A missing view, or one of the wrong type, makes
 * binding fail with a message naming the field.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class MusicAdapter$MusicTitleVh$$ViewBinder<T extends MusicAdapter.MusicTitleVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_music_num, "field 'mTvMusicNum'");
    target.mTvMusicNum = finder.castView(view, R.id.tv_music_num, "field 'mTvMusicNum'");
    view = finder.findRequiredView(source, R.id.ly_music_sort, "field 'mLyMusicSort'");
    target.mLyMusicSort = finder.castView(view, R.id.ly_music_sort, "field 'mLyMusicSort'");
  }

  @Override
  public void unbind(T target) {
    target.mTvMusicNum = null;
    target.mLyMusicSort = null;
  }
}
