/*
 * Takes the Easemob login result after a quick login. Success stores the login through LoginUtils,
 * tagged with LoginCodeAty's name, and closes the screen; failure shows a toast and restores the
 * login button. Progress reports are ignored.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.widget.Toast;

import com.easemob.EMCallBack;
import com.dalrania.lightinquiry.net.request.LoginQuickRequest;
import com.dalrania.lightinquiry.ui.utils.login.LoginUtils;

/**
 * 快捷登录成功后登录环信：环信登录成功才保存账号并关闭登录页，失败则恢复登录按钮
 */
class EasemobLoginCallback implements EMCallBack {

    private final LoginCodeAty aty;
    private final LoginQuickRequest.LoginRes loginRes;

    EasemobLoginCallback(LoginCodeAty aty, LoginQuickRequest.LoginRes loginRes) {
        this.aty = aty;
        this.loginRes = loginRes;
    }

    @Override
    public void onSuccess() {
        // Both outcomes go through runOnUiThread because they touch the screen and its views.
        aty.runOnUiThread(() -> {
            LoginUtils.loginSuccess(loginRes, LoginCodeAty.class.getSimpleName());
            aty.finish();
        });
    }

    @Override
    public void onError(int code, String message) {
        aty.runOnUiThread(() -> {
            Toast.makeText(aty, "登录失败", Toast.LENGTH_SHORT).show();
            aty.resetLoginButton();
        });
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
