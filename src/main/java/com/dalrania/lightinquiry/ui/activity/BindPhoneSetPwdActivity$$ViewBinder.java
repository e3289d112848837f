/*
 * Binds the three views of the set-password screen to BindPhoneSetPwdActivity and wires up its
 * confirm button. bind looks up each id in source, casts the view and stores it in the matching
 * field. The button's clicks pass through a DebouncingOnClickListener, which filters rapid repeat
 * clicks, before reaching onViewClicked. unbind nulls all three fields.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

public class BindPhoneSetPwdActivity$$ViewBinder<T extends BindPhoneSetPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    // The listener is attached while view still holds btn_sure, and it calls the activity's
    // no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLyTitle = null;
    target.mEtPwd = null;
    target.mBtnSure = null;
  }
}
