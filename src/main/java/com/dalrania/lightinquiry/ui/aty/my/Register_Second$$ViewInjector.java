/*
 * Binds the views of the second registration screen to the activity's fields and routes their taps
 * to the activity's single onClick handler. inject runs the parent binding first. It then looks up
 * each required view in source, casts it into the matching field of target, and gives five
 * clickable views debouncing listeners that pass the tapped view to target.onClick. reset calls
 * the parent reset first, then nulls each field that inject set; the listeners stay on the views.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

/**
 * Typed on T so the fields and onClick of Register_Second are reached without casts, while the
 * parent binds whatever BaseActivity declares.
 */
public class Register_Second$$ViewInjector<T extends Register_Second> extends BaseActivity$$ViewInjector<T> {
  /**
   * findRequiredView fails on a missing id rather than returning null, and the description string
   * names the field or method in that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    // civIcon is both a field and a click target, so the one view reference serves the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.civIcon, "field 'civIcon' and method 'onClick'");
    target.civIcon = finder.castView(view, R.id.civIcon, "field 'civIcon'");
    // The debouncing listener filters rapid repeat taps before forwarding, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.nickName = finder.castView(finder.findRequiredView(source, R.id.nickName, "field 'nickName'"), R.id.nickName, "field 'nickName'");
    target.sex = finder.castView(finder.findRequiredView(source, R.id.sex, "field 'sex'"), R.id.sex, "field 'sex'");
    target.carType = finder.castView(finder.findRequiredView(source, R.id.carType, "field 'carType'"), R.id.carType, "field 'carType'");
    target.city = finder.castView(finder.findRequiredView(source, R.id.city, "field 'city'"), R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.completeClick, "field 'complete' and method 'onClick'");
    target.complete = finder.castView(view, R.id.completeClick, "field 'complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.popbg = finder.castView(finder.findRequiredView(source, R.id.popbg, "field 'popbg'"), R.id.popbg, "field 'popbg'");
    target.skin_title_bg = finder.castView(finder.findRequiredView(source, R.id.skin_title_bg, "field 'skin_title_bg'"), R.id.skin_title_bg, "field 'skin_title_bg'");
    target.skin_title_fl = finder.castView(finder.findRequiredView(source, R.id.skin_title_fl, "field 'skin_title_fl'"), R.id.skin_title_fl, "field 'skin_title_fl'");
    // sexClick, cityClick and carSelectClick are click targets only, with no field to fill.
    view = finder.findRequiredView(source, R.id.sexClick, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.cityClick, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.carSelectClick, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears exactly the nine fields assigned in inject.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.civIcon = null;
    target.nickName = null;
    target.sex = null;
    target.carType = null;
    target.city = null;
    target.complete = null;
    target.popbg = null;
    target.skin_title_bg = null;
    target.skin_title_fl = null;
  }
}
