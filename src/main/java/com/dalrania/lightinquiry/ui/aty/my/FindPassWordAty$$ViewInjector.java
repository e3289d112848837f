/*
 * Binds the password-recovery screen's views to fields of the target activity after the parent
 * binder has run, looking each view up by resource id. Three of them (code_btn, getCodeBtn and
 * button) also get a click listener that forwards to target.onclick, which branches on the view
 * id. reset nulls the same eleven fields after the parent reset.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class FindPassWordAty$$ViewInjector<T extends FindPassWordAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first so that base-class views are set before this screen's own
    // fields.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails if the id is absent from source; the description string only labels
    // that error.
    view = finder.findRequiredView(source, R.id.main_contain, "field 'mContain'");
    target.mContain = finder.castView(view, R.id.main_contain, "field 'mContain'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.code_btn, "field 'codeBtn' and method 'onclick'");
    target.codeBtn = finder.castView(view, R.id.code_btn, "field 'codeBtn'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onclick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.circleProgress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.circleProgress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.code_txt, "field 'codeTxt'");
    target.codeTxt = finder.castView(view, R.id.code_txt, "field 'codeTxt'");
    view = finder.findRequiredView(source, R.id.circleLayout, "field 'circleLayout'");
    target.circleLayout = finder.castView(view, R.id.circleLayout, "field 'circleLayout'");
    view = finder.findRequiredView(source, R.id.getCode, "field 'mGetCode'");
    target.mGetCode = finder.castView(view, R.id.getCode, "field 'mGetCode'");
    view = finder.findRequiredView(source, R.id.getCodeBtn, "field 'mGetCodeBtn' and method 'onclick'");
    target.mGetCodeBtn = finder.castView(view, R.id.getCodeBtn, "field 'mGetCodeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    // The view with id mSee2 is stored in the field mSee.
    view = finder.findRequiredView(source, R.id.mSee2, "field 'mSee'");
    target.mSee = finder.castView(view, R.id.mSee2, "field 'mSee'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onclick'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      });
  }

  /**
   * Nulls every field set by inject so the activity no longer holds references to its views.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mContain = null;
    target.mPhoneNumber = null;
    target.codeBtn = null;
    target.progressBar = null;
    target.codeTxt = null;
    target.circleLayout = null;
    target.mGetCode = null;
    target.mGetCodeBtn = null;
    target.mPassword = null;
    target.mSee = null;
    target.button = null;
  }
}
