/*
 * Binds nine views of a LoginActivity layout to its fields. For seven of them it installs click
 * listeners that all call the one onViewClicked method, which tells the views apart by id. The two
 * text fields get no listener here, because LoginActivity watches their text itself. unbind nulls
 * all nine fields.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view's failure message
    // says what needed it.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and its id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // No listener here: the phone number's text is handled by the watcher that LoginActivity adds
    // in initView.
    view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onViewClicked'");
    target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.password_isshow, "field 'mPasswordIsshow' and method 'onViewClicked'");
    target.mPasswordIsshow = finder.castView(view, R.id.password_isshow, "field 'mPasswordIsshow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button is bound like the others; whether it can be clicked is set by
    // LoginActivity's text watcher, which enables or disables it.
    view = finder.findRequiredView(source, R.id.button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = finder.castView(view, R.id.button, "field 'mButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone_register, "field 'mPhoneRegister' and method 'onViewClicked'");
    target.mPhoneRegister = finder.castView(view, R.id.phone_register, "field 'mPhoneRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.protocol, "field 'mProtocol' and method 'onViewClicked'");
    target.mProtocol = finder.castView(view, R.id.protocol, "field 'mProtocol'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_login, "field 'mWeixinLogin' and method 'onViewClicked'");
    target.mWeixinLogin = finder.castView(view, R.id.weixin_login, "field 'mWeixinLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Listeners set in bind stay on the views; only the nine field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.mIvBack = null;
    target.mPhoneNumber = null;
    target.mIvClear = null;
    target.mPassword = null;
    target.mPasswordIsshow = null;
    target.mButton = null;
    target.mPhoneRegister = null;
    target.mProtocol = null;
    target.mWeixinLogin = null;
  }
}
