/*
 * Binds the five views of the phone-binding screen into BindingPhonrActivity and sends clicks on
 * code_btn and btn_sure to the activity's single onViewClicked(View). findRequiredView looks up
 * each id in source and throws an exception naming the field if the view is absent. castView then
 * converts the view to the field's type. Both click listeners are DebouncingOnClickListeners that
 * pass on the clicked view, and unbind nulls every field.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.views.TimeTextView;

public class BindingPhonrActivity$$ViewBinder<T extends BindingPhonrActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
    target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn' and method 'onViewClicked'");
    target.mCodeBtn = finder.castView(view, R.id.code_btn, "field 'mCodeBtn'");
    // The listener is attached before view is reassigned to et_code, so it belongs to code_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    // This reaches the same method as code_btn, and the activity separates the two clicks by p0's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLyTitle = null;
    target.mEtPhone = null;
    target.mCodeBtn = null;
    target.mEtCode = null;
    target.mBtnSure = null;
  }
}
