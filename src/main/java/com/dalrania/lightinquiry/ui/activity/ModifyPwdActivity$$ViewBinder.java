/*
 * Wires ModifyPwdActivity's views by ID: it fills five fields and sends clicks on both the code
 * button and the confirm button to the same onViewClicked method. That method tells them apart by
 * view ID.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.views.TimeTextView;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
        target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
        view = finder.findRequiredView(source, R.id.phoneNumber, "field 'mPhoneNumber'");
        target.mPhoneNumber = finder.castView(view, R.id.phoneNumber, "field 'mPhoneNumber'");
        // The code button gets both a field and a click listener, so the binder uses one lookup
        // for the two.
        view = finder.findRequiredView(source, R.id.code_btn, "field 'mCodeBtn' and method 'onViewClicked'");
        target.mCodeBtn = finder.castView(view, R.id.code_btn, "field 'mCodeBtn'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
        view = finder.findRequiredView(source, R.id.et_pwd, "field 'mEtPwd'");
        target.mEtPwd = finder.castView(view, R.id.et_pwd, "field 'mEtPwd'");
        // The confirm button is looked up only to attach its listener; no field holds it.
        view = finder.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the five fields; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mLyTitle = null;
        target.mPhoneNumber = null;
        target.mCodeBtn = null;
        target.mEtCode = null;
        target.mEtPwd = null;
    }
}
