/*
 * After an edit that leaves exactly 11 phone characters, focus jumps to the code field and login
 * is enabled only if a code is already typed. Shorter or longer input changes nothing here, so an
 * earlier enabled state stays.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 快捷登录：手机号满 11 位时光标移到验证码，登录按钮随验证码是否填写而可用
 */
class PhoneTextWatcher implements TextWatcher {

    private final LoginCodeAty aty;

    PhoneTextWatcher(LoginCodeAty aty) {
        this.aty = aty;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 11) {
            aty.codeEdit.requestFocus();
            aty.loginButton.setEnabled(aty.codeEdit.length() > 0);
        }
    }
}
