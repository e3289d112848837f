/*
 * A Butter Knife binder that finds the required tv_text view for TestFratment, casts it into
 * mTvText, and clears that field again on unbind. There is no base binder to call.
 */
package com.dalrania.lightinquiry.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;

public class TestFratment$$ViewBinder<T extends TestFratment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_text, "field 'mTvText'");
    target.mTvText = finder.castView(view, R.id.tv_text, "field 'mTvText'");
  }

  @Override public void unbind(T target) {
    target.mTvText = null;
  }
}
