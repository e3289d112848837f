/*
 * Watches the code field of LoginCodeAty. While the phone field holds exactly 11 characters, login
 * is enabled just when the code is non-empty; with any other phone length the button is left as it
 * is.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 快捷登录：手机号满 11 位时，登录按钮随验证码是否填写而可用
 */
class CodeTextWatcher implements TextWatcher {

    private final LoginCodeAty aty;

    CodeTextWatcher(LoginCodeAty aty) {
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
        if (aty.phoneEdit.length() == 11) {
            aty.loginButton.setEnabled(s.length() > 0);
        }
    }
}
