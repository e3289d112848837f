/*
 * Binds SignCalendarActivity's views: the title bar, calendar grid, look and sign buttons, date
 * label and ripple view are each looked up by id and cast into the matching field. The two buttons
 * also send taps to onViewClicked, and unbind nulls all six fields. A missing id makes
 * findRequiredView fail during bind. A view of the wrong type, such as a non-RecyclerView under
 * rv_sign, makes castView fail the same way.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class SignCalendarActivity$$ViewBinder<T extends SignCalendarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
    view = finder.findRequiredView(source, R.id.rv_sign, "field 'mRvSign'");
    target.mRvSign = finder.castView(view, R.id.rv_sign, "field 'mRvSign'");
    view = finder.findRequiredView(source, R.id.tv_look, "field 'mTvLook' and method 'onViewClicked'");
    target.mTvLook = finder.castView(view, R.id.tv_look, "field 'mTvLook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onViewClicked'");
    target.mTvSign = finder.castView(view, R.id.tv_sign, "field 'mTvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    // The layout id v_ripple feeds the field mCircleRipple, so the two names differ here.
    view = finder.findRequiredView(source, R.id.v_ripple, "field 'mCircleRipple'");
    target.mCircleRipple = finder.castView(view, R.id.v_ripple, "field 'mCircleRipple'");
  }

  @Override public void unbind(T target) {
    target.mLyTitle = null;
    target.mRvSign = null;
    target.mTvLook = null;
    target.mTvSign = null;
    target.mTvDate = null;
    target.mCircleRipple = null;
  }
}
