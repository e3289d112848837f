/*
 * Finds the text view of a popup list row by id, stores it on the holder and clears it on unbind.
 * A missing or wrongly typed view fails the bind with a message naming the field.
 */
package com.dalrania.lightinquiry.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class PopChangeAdapter$TextVh$$ViewBinder<T extends PopChangeAdapter.TextVh> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
  }

  @Override
  public void unbind(T target) {
    target.mTvText = null;
  }
}
