/*
 * Binds six views of the login layout to LoginCodeAty's fields after the base class binds its own.
 * Clicks on both the getCode view and the button view go to the single onClick method through
 * debouncing listeners, and reset clears each of the six fields again.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class LoginCodeAty$$ViewInjector<T extends LoginCodeAty> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.main_contain, "field 'mContain'");
    target.container = finder.castView(view, R.id.main_contain, "field 'mContain'");
    view = finder.findRequiredView(source, R.id.codeNumber, "field 'mCodeNumber'");
    target.codeEdit = finder.castView(view, R.id.codeNumber, "field 'mCodeNumber'");
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
    target.phoneEdit = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
    // The getCode view is both stored in getCodeButton and given a listener; the activity's
    // onClick then tells the two buttons apart by view id.
    view = finder.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCodeButton = finder.castView(view, R.id.getCode, "field 'getCode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    target.loginButton = finder.castView(view, R.id.button, "field 'mButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pb, "field 'mPb'");
    target.progressBar = finder.castView(view, R.id.pb, "field 'mPb'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // reset nulls exactly the fields that inject assigned, so the two must stay in step whenever a
    // binding is added or removed.
    target.container = null;
    target.codeEdit = null;
    target.phoneEdit = null;
    target.getCodeButton = null;
    target.loginButton = null;
    target.progressBar = null;
  }
}
