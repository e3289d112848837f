/*
 * Binds ModifyNickActivity's title bar and nickname field by view ID, and unbind sets both fields
 * back to null.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

public class ModifyNickActivity$$ViewBinder<T extends ModifyNickActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the layout lacks the ID, so
        // the layout must contain both views.
        view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
        target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
        view = finder.findRequiredView(source, R.id.et_nick_name, "field 'mEtNickName'");
        target.mEtNickName = finder.castView(view, R.id.et_nick_name, "field 'mEtNickName'");
    }

    @Override
    public void unbind(T target) {
        target.mLyTitle = null;
        target.mEtNickName = null;
    }
}
