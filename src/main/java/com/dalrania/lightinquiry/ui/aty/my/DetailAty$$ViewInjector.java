/*
 * Binds the views of the user-detail screen's layout into DetailAty's fields and routes six
 * clickable rows to its single onclick handler. inject runs the base activity's binding first. It
 * then looks up each id in the source view tree, casts the view to the field's type and assigns
 * it. Last, it wires one debounced click listener per row, which forwards the clicked view. reset
 * runs the base reset and then clears the view fields, so the activity no longer refers to its
 * layout.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class DetailAty$$ViewInjector<T extends com.dalrania.lightinquiry.ui.aty.my.DetailAty> extends com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector<T> {
  /**
   * finder abstracts where views are looked up and source is that container. An id absent from the
   * layout makes findRequiredView fail, and its message names the field or method given in the
   * string argument.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, so the parent class's views are ready before this class's own.
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.main_contain, "field 'mContain'");
    // castView converts the view to the declared field type, LinearLayout here, so a layout
    // element of another type fails at this point rather than later inside the activity.
    target.mContain = finder.castView(view, R.id.main_contain, "field 'mContain'");
    view = finder.findRequiredView(source, R.id.IntegralMiddle, "field 'mIntegralMiddle'");
    target.mIntegralMiddle = finder.castView(view, R.id.IntegralMiddle, "field 'mIntegralMiddle'");
    view = finder.findRequiredView(source, R.id.nickNameMiddle, "field 'mNickNameMiddle'");
    target.mNickNameMiddle = finder.castView(view, R.id.nickNameMiddle, "field 'mNickNameMiddle'");
    view = finder.findRequiredView(source, R.id.bindPhoneMiddle, "field 'mBindPhoneMiddle'");
    target.mBindPhoneMiddle = finder.castView(view, R.id.bindPhoneMiddle, "field 'mBindPhoneMiddle'");
    view = finder.findRequiredView(source, R.id.ItemRight, "field 'ItemRight'");
    target.ItemRight = finder.castView(view, R.id.ItemRight, "field 'ItemRight'");
    view = finder.findRequiredView(source, R.id.IntegralRight, "field 'IntegralRight'");
    target.IntegralRight = finder.castView(view, R.id.IntegralRight, "field 'IntegralRight'");
    view = finder.findRequiredView(source, R.id.genderlayout, "field 'genderlayout'");
    target.genderlayout = finder.castView(view, R.id.genderlayout, "field 'genderlayout'");
    view = finder.findRequiredView(source, R.id.gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.popbg, "field 'popbg'");
    target.popbg = finder.castView(view, R.id.popbg, "field 'popbg'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.pwd_tip, "field 'pwdTip'");
    target.pwdTip = finder.castView(view, R.id.pwd_tip, "field 'pwdTip'");
    // All six row ids below call the same onclick, which tells them apart by view id, so a row
    // added here needs a matching case there.
    view = finder.findRequiredView(source, R.id.changePassword, "method 'onclick'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not open a screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bindPhone, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.nickName, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.headLayout, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.Integral, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.citylayout, "method 'onclick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    // Only the fields are nulled; the click listeners stay set on the views.
    super.reset(target);
    target.mContain = null;
    target.mIntegralMiddle = null;
    target.mNickNameMiddle = null;
    target.mBindPhoneMiddle = null;
    target.ItemRight = null;
    target.IntegralRight = null;
    target.genderlayout = null;
    target.gender = null;
    target.popbg = null;
    target.city = null;
    target.pwdTip = null;
  }
}
