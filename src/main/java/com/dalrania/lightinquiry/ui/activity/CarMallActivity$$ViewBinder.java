/*
 * Connects CarMallActivity to its layout. bind finds ly_title in source, casts it and stores it in
 * mLyTitle, throwing an exception naming the field if the view is missing. unbind sets the field
 * back to null.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

public class CarMallActivity$$ViewBinder<T extends CarMallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mLyTitle = null;
  }
}
