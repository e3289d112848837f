/*
 * Re-evaluates the get-code button on every phone edit. It is enabled only when the text is
 * exactly 11 characters and the screen is not counting down, so a running countdown keeps it off
 * whatever the length.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 快捷登录：手机号满 11 位且不在倒计时时才能获取验证码
 */
class PhoneInputWatcher implements TextWatcher {

    private final LoginCodeAty aty;

    PhoneInputWatcher(LoginCodeAty aty) {
        this.aty = aty;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        aty.getCodeButton.setEnabled(s.length() == 11 && !aty.isCounting);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
