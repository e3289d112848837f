/*
 * Phone-number-plus-SMS-code login screen, with social login as an alternative. initData restores
 * the last number and attaches text watchers that enable the code button at 11 digits and the
 * login button at 11 digits plus a 6-digit code. getCodeClick sets isBack and sends
 * LoginCodeRequest; on success playGetCodeAnim runs a 60-step countdown whose end clears isBack.
 * loginClick locks the form with loginGoingStyle and sends LoginQuickRequest; a failure restores
 * it with loginNormalStyle, and a success finishes the host activity. Social buttons and
 * onActivityResult go through a lazily obtained UMLogin.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.LoginCodeRequest;
import com.dalrania.lightinquiry.net.request.LoginQuickRequest;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.aty.my.RegisterAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.LoginGuideEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.LoginUtils;
import com.dalrania.lightinquiry.ui.utils.login.UMLogin;
import com.dalrania.lightinquiry.ui.widget.CircleProgressBarNew;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.PreferenceHelper;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.lantavel.utils.PropertiesAnimUtils;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

/**
 * 用户登录
 */
public class LoginCodeFrg extends BaseFragment {

    @InjectView(R.id.codeNumber)
    MaterialEditText mCodeNumber;

    @InjectView(R.id.phoneNumber)
    MaterialEditText mPhoneNumber;

    @InjectView(R.id.code_btn)
    TextView codeBtn;
    @InjectView(R.id.circleProgress)
    CircleProgressBarNew progressBar;
    @InjectView(R.id.code_txt)
    TextView codeTxt;
    @InjectView(R.id.circleLayout)
    FrameLayout circleLayout;

    @InjectView(R.id.button)
    Button mButton;

    @InjectView(R.id.getCode)
    Button getCode;

    @InjectView(R.id.tv_regist)
    TextView tvRegist;
    @InjectView(R.id.checkWord)
    LinearLayout checkWord;
    @InjectView(R.id.btncontain)
    LinearLayout btncontain;


    private Handler mHandler;
    private UMLogin mUMLogin;
    /**
     * Hint passed to UMLogin.login and LoginUtils.loginSuccess, read from the "from" argument.
     */
    String from;
    IndeterminateHorizontalProgressDrawable pbDrawable;

    @Override
    protected int setLayout() {
        return R.layout.frg_login_code;
    }

    @Override
    protected void initData(View view) {
        // haveLoginHistory runs after both listener setups, so setText on a restored 11-digit
        // number fires them: it enables codeBtn and moves focus to the code field.
        getloginCache();
        defindCode();
        pbDrawable = new IndeterminateHorizontalProgressDrawable(getActivity());
        pbDrawable.setShowTrack(false);
        pbDrawable.setUseIntrinsicPadding(false);

        // getArguments() must be non-null; the fragment has to be created with an arguments
        // Bundle.
        from = getArguments().getString("from");

        inputMonitor();
        haveLoginHistory();

        BaseActivity.setButtonTheme(mButton);
    }

    /**
     * 手机号码改变是倒计时的优化
     */
    private void defindCode() {
        // This watcher and the one in inputMonitor both observe mPhoneNumber; this one alone
        // controls codeBtn.
        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While isBack is set by a code request, editing the number does not re-enable the
                // button here; it is cleared when the request fails or the countdown ends.
                if (s.length() == 11 && !isBack)
                    codeBtn.setEnabled(true);
                else
                    codeBtn.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void getloginCache() {
        // Stores the "loginCache" value from authcode.xml in mCodeData; an empty or missing value
        // leaves the "passwork" default.
        String data = PreferenceHelper.readString(mContext, "authcode.xml", "loginCache");
        if (!TextUtils.isEmpty(data))
            mCodeData = data;
    }

    /**
     * 输入监听
     */
    private void inputMonitor() {
        mPhoneNumber.addTextChangedListener(new com.dalrania.lightinquiry.ui.utils.TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // mButton changes only while the number has 11 digits; shortening the number
                // leaves the button in its last state.
                if (mPhoneNumber.length() == 11) {
                    // Once the number is complete, focus jumps to the code field with the cursor
                    // at its end.
                    SystemTool.getEditFocus(mCodeNumber);
                    mCodeNumber.setSelection(mCodeNumber.length());

                    boolean flag = mCodeNumber.length() == 6;
                    mButton.setEnabled(flag);
                }
            }
        });

        mCodeNumber.addTextChangedListener(new com.dalrania.lightinquiry.ui.utils.TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                // Example: number 11 digits, code "12345" gives disabled; typing a sixth digit
                // enables login.
                if (mPhoneNumber.length() == 11) {
                    boolean b = mCodeNumber.length() == 6;
                    mButton.setEnabled(b);
                }
            }
        });
    }

    private void loginNormalStyle() {
        //恢复样式
        mButton.setText("登录");
        mButton.setEnabled(true);
        // Undoes every step of loginGoingStyle. The cast requires the host activity to be
        // LoginNormalAty, or it throws ClassCastException.
        BusProvider.getInstance().post(new LoginNormalAty.ShowLoadingEvent(false));
        mCodeNumber.setEnabled(true);
        mPhoneNumber.setEnabled(true);
        mCodeNumber.setShowClearButton(true);
        mPhoneNumber.setShowClearButton(true);
        ((LoginNormalAty) getActivity()).setViewPagerScroll(true);
    }

    private void loginGoingStyle() {
        //登录中样式
        mButton.setText("登录中...");
        mButton.setEnabled(false);
        // Locks both inputs, hides their clear buttons and stops ViewPager swiping, so the number
        // and code cannot change while the request is in flight.
        BusProvider.getInstance().post(new LoginNormalAty.ShowLoadingEvent(true));
        mCodeNumber.setEnabled(false);
        mPhoneNumber.setEnabled(false);
        mCodeNumber.setShowClearButton(false);
        mPhoneNumber.setShowClearButton(false);
        ((LoginNormalAty) getActivity()).setViewPagerScroll(false);
    }

    public void haveLoginHistory() {
        // Last number saved by loginClick under Config.hasLoginName; empty or absent leaves the
        // field untouched.
        String loginphone = Hawk.get(Config.hasLoginName);
        if (!TextUtils.isEmpty(loginphone))
            mPhoneNumber.setText(loginphone);
    }

    /**
     * 重新设置登录的电话
     */
    public void setPhone(String resPhone) {
        // Returns early when the views are not injected yet or were reset in onDestroyView.
        if (mPhoneNumber == null)
            return;

        if (!TextUtils.isEmpty(resPhone)) {
            mPhoneNumber.setText(resPhone);
            mPhoneNumber.setSelection(resPhone.length());
        }
    }

    @OnClick({R.id.button, R.id.code_btn, R.id.item_weixin, R.id.item_qq, R.id.item_sina, R.id.tv_regist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                loginClick();
                break;
            case R.id.code_btn:
                getCodeClick();
                break;
            case R.id.tv_regist:
                RegisterAty.startAty(getActivity(), false);
                break;

            case R.id.item_weixin:
                // UMLogin is fetched on first use; every social case shares the same instance.
                if (mUMLogin == null) {
                    mUMLogin = UMLogin.getInstance();
                }
                mUMLogin.login(mContext, SHARE_MEDIA.WEIXIN, from);
                break;

            case R.id.item_qq:
                if (mUMLogin == null) {
                    mUMLogin = UMLogin.getInstance();
                }
                mUMLogin.login(mContext, SHARE_MEDIA.QQ, from);
                break;

            case R.id.item_sina:
                if (mUMLogin == null) {
                    mUMLogin = UMLogin.getInstance();
                }
                mUMLogin.login(mContext, SHARE_MEDIA.SINA, from);
                break;
        }
    }

    /**
     * 登录事件
     */
    private void loginClick() {
        String strPhone = mPhoneNumber.getText().toString();
        String strcode = mCodeNumber.getText().toString();

        // Checks run in order: an empty code gets its own message before the length checks.
        if (TextUtils.isEmpty(strcode)) {
            Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (strPhone.length() == 11 && strcode.length() == 6) {
            loginGoingStyle();
            usNetForLogin(strPhone, strcode);
        } else {
            Toast.makeText(mContext, "号码不正确或验证码不正确", Toast.LENGTH_SHORT).show();
        }
        // Runs on every branch, so even a rejected attempt's number is shown next time by
        // haveLoginHistory.
        Hawk.put(Config.hasLoginName, strPhone);
    }


    private void usNetForLogin(final String strPhone, final String strcode) {

        // Sends number, push token from getToken and code.
        LoginQuickRequest request = new LoginQuickRequest(strPhone, getToken(), strcode);
        request.setLog(true);
        request.setCallbacks((e, response) -> {
                    LoginQuickRequest.LoginRes loginRes = response;

                    // A null response counts as a network failure; the callback's error argument
                    // is not consulted.
                    if (loginRes == null) {
                        loginNormalStyle();
                        Toast.makeText(mContext, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
                    } else if (loginRes.code == 200 && loginRes.data != null) {
                        if (!TextUtils.isEmpty(loginRes.data.userId)) {
                            LoginUtils.loginSuccess(loginRes, from);

                            BusProvider.getInstance().post(new LoginGuideEvent(LoginGuideEvent.STATE_LOGIN_CODE));
                            // Guards against a callback arriving after the activity is gone or
                            // already closing.
                            if (getActivity() != null && !getActivity().isFinishing())
                                getActivity().finish();
                        } else {
                            Toast.makeText(mContext, "未获取到userId", Toast.LENGTH_SHORT).show();
                            loginNormalStyle();
                        }
                    } else {
                        Toast.makeText(mContext, loginRes.message, Toast.LENGTH_SHORT).show();
                        loginNormalStyle();
                    }
                }
        );
    }

    // 获取验证码

    private void getCodeClick() {
        String senderPhone = mPhoneNumber.getText().toString().trim();

        if (senderPhone.length() != 11) {
            Toast.makeText(mContext, "号码个数不正确", Toast.LENGTH_SHORT).show();
        } else {
            // Set before the request, so editing the number cannot re-enable codeBtn until failure
            // or countdown end clears it.
            isBack = true;
            usNetForCode(senderPhone);
        }
    }

    final protected String getToken() {
        // Push token read from Hawk; may be null if none was stored.
        return Hawk.get(Config.xinGeToken);
    }

    private void usNetForCode(String senderPhone) {
        LoginCodeRequest request = new LoginCodeRequest(senderPhone);
        request.setLog(false);
        request.setCallbacks((e, response) -> {
                    LoginCodeRequest.LoginRes loginRes = response;
                    // The view was reset before the reply arrived: only the flag is cleared, with
                    // no UI work.
                    if (codeBtn == null) {
                        isBack = false;
                        return;
                    }
                    // A transport error unlocks the button. A response that is also present is
                    // still handled below.
                    if (e != null) {
                        isBack = false;
                        codeBtn.setEnabled(true);
                    }

                    if (loginRes != null) {
                        if (loginRes.code == 200) {
                            // Only a 200 response starts the countdown; isBack stays true until
                            // onEnd.
                            Toast.makeText(mContext, loginRes.message.trim(), Toast.LENGTH_SHORT).show();
                            playGetCodeAnim();
                        } else {
                            isBack = false;
                            codeBtn.setEnabled(true);
                            Toast.makeText(mContext, loginRes.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }


    private boolean isBack = false;
    private int mDownTime = 60000;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the countdown before ButterKnife.reset nulls its views.
        if (codeAnim != null)
            codeAnim.cancel();

        ButterKnife.reset(this);
    }

    ObjectAnimator codeAnim;
    int MAX_CIRCLE_VAL = 60;

    public void playGetCodeAnim() {

        // Fades codeBtn out, then shows circleLayout once the hide finishes.
        PropertiesAnimUtils.chatSendBtnAnim(codeBtn, PropertiesAnimUtils.HIDE, () -> PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.SHOW, null));

        progressBar.setMax(MAX_CIRCLE_VAL);
        progressBar.setDirection(false);

        // Runs over MAX_CIRCLE_VAL * 1000 = 60000 ms. The returned animator is kept so
        // onDestroyView can cancel it.
        codeAnim = progressBar.setProgressWithAnimation(MAX_CIRCLE_VAL, 0L, MAX_CIRCLE_VAL * 1000, new CircleProgressBarNew.IUpdate() {
            @Override
            public void onUpdate(int val) {
                if (codeTxt != null) {
                    // Remaining seconds: val 15 shows "45s".
                    codeTxt.setText(String.format("%ds", MAX_CIRCLE_VAL - val));
                }

            }

            @Override
            public void onEnd() {
                // Cleared before the view checks, so the flag resets even when the views are gone.
                isBack = false;
                if (progressBar != null && circleLayout != null && codeBtn != null) {
                    progressBar.setProgress(0.0F);
                    // Re-enabled only if the number still has 11 digits; otherwise the phone
                    // watcher enables it later.
                    codeBtn.setEnabled(mPhoneNumber.length() == 11);
                    PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.HIDE, () -> PropertiesAnimUtils.chatSendBtnAnim(codeBtn, PropertiesAnimUtils.SHOW, null));
                }
            }
        });
        codeAnim.start();
    }


    private String mCodeData = "passwork";

    /*************************************第三方登陆**************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields and the onClick handler to the view returned by the base
        // implementation.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        // Forwards results from the social login flow so UMLogin can complete authorization.
        mUMLogin.onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        // Logs out of the social session each time the fragment is destroyed, creating the
        // instance if none was used.
        mUMLogin.logout();

        super.onDestroy();
    }


}
