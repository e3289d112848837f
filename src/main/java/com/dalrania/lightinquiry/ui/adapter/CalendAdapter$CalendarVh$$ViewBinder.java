/*
 * Connects a calendar cell layout to CalendarVh. bind finds the day text, the icon and the
 * container frame by resource id and stores them on the holder, failing with a message naming the
 * field if one is missing, and unbind nulls all three.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class CalendAdapter$CalendarVh$$ViewBinder<T extends CalendAdapter.CalendarVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIvIcon'");
    target.mIvIcon = finder.castView(view, R.id.iv_icon, "field 'mIvIcon'");
    view = finder.findRequiredView(source, R.id.ly_item, "field 'mLyItem'");
    target.mLyItem = finder.castView(view, R.id.ly_item, "field 'mLyItem'");
  }

  /**
   * Must clear every field that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.mTvDay = null;
    target.mIvIcon = null;
    target.mLyItem = null;
  }
}
