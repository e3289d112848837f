/*
 * Runs a phone-and-code login screen. A tap on getCode checks for an 11-digit number, asks the
 * server for a code, keeps the returned code in memory and in preferences, and starts a one-minute
 * countdown whose start time is also saved, so reopening the screen resumes it. A tap on login
 * compares the typed code with the kept one, then builds a quick-login request whose success leads
 * on to an Easemob chat login.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.easemob.chat.EMChatManager;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.LoginPhone;
import com.dalrania.lightinquiry.net.request.LoginCodeRequest;
import com.dalrania.lightinquiry.net.request.LoginQuickRequest;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.OnLoginNormolAtyCloseEvent;
import com.dalrania.lightinquiry.ui.utils.DownTimeUtil;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.utils.PreferenceHelper;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.umeng.message.PushAgent;

import java.util.Date;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

public class LoginCodeAty extends BaseActivity {

    /**
     * doLogin checks the typed code against this value; it starts at a fixed default and is
     * replaced by the cached code in onCreate or by the server's code after a send.
     */
    private String authCode = "passwork";
    /**
     * Countdown length of 60 000 ms; restoreCountdown also treats ten times this value, 600 000
     * ms, as the age at which the code goes back to its default.
     */
    private int countdownMillis = 60 * 1000;
    /**
     * True from the start of a countdown until its finish callback runs.
     */
    boolean isCounting;
    DownTimeUtil downTimeUtil;

    IndeterminateHorizontalProgressDrawable progressDrawable;

    @InjectView(R.id.main_contain)
    LinearLayout container;
    @InjectView(R.id.codeNumber)
    EditText codeEdit;
    @InjectView(R.id.phoneNumber)
    EditText phoneEdit;
    @InjectView(R.id.getCode)
    Button getCodeButton;
    @InjectView(R.id.button)
    Button loginButton;
    @InjectView(R.id.pb)
    ProgressBar progressBar;

    public LoginCodeAty() {
        super();
        isCounting = false;
    }

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, LoginCodeAty.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_login2);


        // Before loadCachedCode, so a code sent over ten minutes ago still loads from the cache.
        restoreCountdown();
        loadCachedCode();
        addPhoneWatcher();
        progressDrawable = new IndeterminateHorizontalProgressDrawable(this);
        progressDrawable.setShowTrack(false);
        progressDrawable.setUseIntrinsicPadding(false);
        progressBar.setIndeterminateDrawable(progressDrawable);
        progressBar.setVisibility(View.INVISIBLE);

        bindTextWatchers();

        haveLoginHistory();

    }

    public void haveLoginHistory() {
        // Fills the phone field from the last LoginPhone saved in Hawk under loginphone; nothing
        // is filled when none is saved or its phome is empty.
        LoginPhone loginPhone = (LoginPhone) Hawk.get("loginphone");
        if (loginPhone != null && !TextUtils.isEmpty(loginPhone.phome)) {
            phoneEdit.setText(loginPhone.phome);
        }
    }

    private void bindTextWatchers() {
        // With addPhoneWatcher, the phone field carries two watchers, PhoneInputWatcher and then
        // PhoneTextWatcher, and both are called on each change in that order.
        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        codeEdit.addTextChangedListener(new CodeTextWatcher(this));
    }

    /**
     * Package-private, so other classes in this package can return the button to idle;
     * onLoginQuickResult calls it on each failed path.
     */
    final void resetLoginButton() {
        loginButton.setText("登录");
        loginButton.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);
    }

    private void showLoggingIn() {
        loginButton.setText("登录中...");
        loginButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void addPhoneWatcher() {
        phoneEdit.addTextChangedListener(new PhoneInputWatcher(LoginCodeAty.this));
    }

    @Override
    protected void getToolbar(Toolbar bar) {
        super.getToolbar(bar);
    }

    /**
     * 读取缓存的验证码
     */
    private void loadCachedCode() {
        String authcode = PreferenceHelper.readString(mContext, "authcode.xml", "loginCache");
        if (!TextUtils.isEmpty(authcode)) {
            authCode = authcode;
        }
    }

    /**
     * 恢复倒计时
     */
    private void restoreCountdown() {
        String downTimeString = PreferenceHelper.readString(mContext, "authcode.xml", "loginDownTime");
        if (!TextUtils.isEmpty(downTimeString)) {
            long current = Long.valueOf(downTimeString);
            long now = new Date().getTime();
            long delta = now - current;
            // Example: a code sent 20 000 ms ago gives a delta below 60 000, so a 40 000 ms
            // countdown resumes. One sent 700 000 ms ago is past 600 000 and resets authCode. Ages
            // between one and ten minutes do neither.
            if (delta < countdownMillis) {
                long millis = countdownMillis - delta;
                downTimeUtil = new DownTimeUtil(millis, 1000, getCodeButton);
                downTimeUtil.setFinish(() -> updateGetCodeState());
                isCounting = true;
                downTimeUtil.start();
            } else if (now - current > 10 * countdownMillis) {
                authCode = "passwork";
            }
        }
    }

    final void updateGetCodeState() {
        // After a countdown, the button is enabled only when the trimmed phone text is exactly 11
        // characters.
        if (phoneEdit.getText().toString().trim().length() == 11) {
            getCodeButton.setEnabled(true);
        } else {
            getCodeButton.setEnabled(false);
        }
        isCounting = false;
    }

    @OnClick({R.id.button, R.id.getCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.getCode:
                requestCode();
                break;
            case R.id.button:
                doLogin();
                break;
        }
    }

    private void doLogin() {
        String phone = this.phoneEdit.getText().toString();
        String input = this.codeEdit.getText().toString();
        // Checks run in order: an empty code first, then a phone length other than 11 or a code
        // that differs from authCode. The phone is not trimmed here, so a trailing space fails the
        // length check.
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (phone.length() != 11 || !authCode.equals(input)) {
            Toast.makeText(mContext, "号码不正确或验证码不正确", Toast.LENGTH_SHORT).show();
        } else {
            showLoggingIn();
            loginQuick(phone, input);
        }
    }

    private void loginEasemob(final String name, final String pwd, final LoginQuickRequest.LoginRes loginRes) {
        // The outcome goes to EasemobLoginCallback, which also receives this activity and the
        // whole quick-login response.
        EMChatManager.getInstance().login(name, pwd, new EasemobLoginCallback(this, loginRes));
    }

    private void loginQuick(String phone, String code) {
        String umengToken;
        // Reuses the push token stored in Hawk when present, otherwise gets one from
        // getUmengToken, and writes it back so later logins find it.
        if (Hawk.get("umengToken") != null) {
            umengToken = Hawk.get("umengToken");
        } else {
            umengToken = getUmengToken();
        }

        Hawk.put("umengToken", umengToken);

        LoginQuickRequest request = new LoginQuickRequest(phone, umengToken, code);
        request.setLog(false);
        request.setCallbacks((error, loginRes) -> onLoginQuickResult(error, loginRes));
    }

    private void onLoginQuickResult(VolleyError error, LoginQuickRequest.LoginRes loginRes) {
        // A null response resets the button silently, and a non-200 code shows the server's
        // message. A 200 response goes on to the chat login only when both the chat id and the
        // password are non-empty.
        if (loginRes != null) {
            if (loginRes.code == 200) {
                String easemobId = loginRes.data.easemobId;
                String easemobPwd = loginRes.data.easemobPwd;
                if (!TextUtils.isEmpty(easemobId) && !TextUtils.isEmpty(easemobPwd)) {
                    loginEasemob(easemobId, easemobPwd, loginRes);
                } else {
                    Toast.makeText(mContext, "登录失败", Toast.LENGTH_SHORT).show();
                    resetLoginButton();
                }
            } else {
                Toast.makeText(mContext, loginRes.message, Toast.LENGTH_SHORT).show();
                resetLoginButton();
            }
        } else {
            resetLoginButton();
        }
    }

    @Subscribe
    public void onReceiverClose(OnLoginNormolAtyCloseEvent event) {
        finish();
    }

    private void requestCode() {
        String phoneNumber = this.phoneEdit.getText().toString().trim();
        if (phoneNumber.length() != 11) {
            Toast.makeText(mContext, "号码个数不正确", Toast.LENGTH_SHORT).show();
        } else {
            // Disabled before the request so a second tap cannot ask for another code;
            // onRequestCodeResult enables it again on an error or a non-200 reply.
            getCodeButton.setEnabled(false);
            requestVerifyCode(phoneNumber, () -> startCountdown());
        }

    }

    final void startCountdown() {
        // Saving the start time lets restoreCountdown resume the remaining time if the screen is
        // reopened within the minute.
        PreferenceHelper.write(mContext, "authcode.xml", "loginDownTime", "" + new Date().getTime());
        downTimeUtil = new DownTimeUtil(countdownMillis, 1000, getCodeButton);
        downTimeUtil.setFinish(() -> updateGetCodeButton());
        isCounting = true;
        downTimeUtil.start();
    }

    final void updateGetCodeButton() {
        isCounting = false;
        if (phoneEdit.getText().toString().trim().length() == 11) {
            getCodeButton.setEnabled(true);
        } else {
            getCodeButton.setEnabled(false);
        }
    }

    private void requestVerifyCode(String phoneNumber, After after) {
        LoginCodeRequest request = new LoginCodeRequest(phoneNumber);
        request.setLog(false);
        request.setCallbacks((error, loginRes) -> onRequestCodeResult(after, error, loginRes));
    }

    private void onRequestCodeResult(After after, VolleyError error, LoginCodeRequest.LoginRes loginRes) {
        // An error enables the button again, but a response object that is also present is still
        // handled below; a null response with no error changes nothing.
        if (error != null) {
            getCodeButton.setEnabled(true);
        }
        if (loginRes != null) {
            if (loginRes.code == 200) {
                authCode = loginRes.data;
                // Cached under loginCache so that loadCachedCode can restore it the next time the
                // screen opens; after, which is startCountdown, runs only after this store.
                PreferenceHelper.write(mContext, "authcode.xml", "loginCache", authCode);
                Toast.makeText(mContext, "验证码发送" + loginRes.message.trim(), Toast.LENGTH_SHORT).show();
                after.run();
            } else {
                getCodeButton.setEnabled(true);
                Toast.makeText(mContext, loginRes.message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown first. Then, when no account is logged in and push is
        // registered, push is disabled.
        if (downTimeUtil != null) {
            downTimeUtil.cancel();
        }
        super.onDestroy();
        if (getAccount() == null && PushAgent.getInstance(mContext).isRegistered()) {
            PushAgent.getInstance(mContext).disable();
        }
    }
}
