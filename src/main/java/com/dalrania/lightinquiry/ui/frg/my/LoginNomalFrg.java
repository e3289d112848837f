/*
 * Runs the phone-and-password login form hosted by LoginNormalAty and starts the three third-party
 * logins. Text watchers move focus to the password once the number has 11 characters and enable
 * the button only for a 6 to 20 character password. A click validates the input, saves the number
 * in Hawk, locks the form through loginGoingStyle and sends LoginNormalRequest with the processed
 * password and any stored token. The response callback either completes the login and finishes the
 * host activity, or unlocks the form with loginNormalStyle. Third-party clicks, activity results
 * and onDestroy all go through a UMLogin fetched on first use.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.LoginNormalRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.aty.my.FindPassWordAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.aty.my.RegisterAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.LoginGuideEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.utils.login.LoginUtils;
import com.dalrania.lightinquiry.ui.utils.login.UMLogin;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.CipherUtils;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

public class LoginNomalFrg extends BaseFragment {
    @InjectView(R.id.number)
    MaterialEditText mNumber;
    @InjectView(R.id.password)
    MaterialEditText mPassword;
    @InjectView(R.id.fogetPassword)
    TextView mFogetPassword;
    @InjectView(R.id.button)
    Button mButton;
    @InjectView(R.id.mSee)
    ImageView mSee;
    @InjectView(R.id.tv_regist)
    TextView tv_regist;

    private Handler mHandler;
    IndeterminateHorizontalProgressDrawable pbDrawable;
    /**
     * Value of the "from" argument, passed unchanged to UMLogin.login and LoginUtils.loginSuccess.
     */
    String from;
    String url = null;

    /**
     * Stays null until the click handler, onActivityResult or onDestroy first calls
     * UMLogin.getInstance().
     */
    private UMLogin mUMLogin;

    @Override
    protected int setLayout() {
        return R.layout.frg_login_nomal;
    }

    @Override
    protected void initData(View view) {
        pbDrawable = new IndeterminateHorizontalProgressDrawable(getActivity());
        pbDrawable.setShowTrack(false);
        pbDrawable.setUseIntrinsicPadding(false);
        // getArguments() is null when the fragment was created without a Bundle, and this line
        // then throws, so callers must always supply arguments.
        from = getArguments().getString("from");
        // The watchers are attached before haveLoginHistory fills the number, so a stored
        // 11-character number also moves focus to the password field.
        inputMonitor();
        initSee();
        haveLoginHistory();
        BaseActivity.setButtonTheme(mButton);
    }

    private void inputMonitor() {
        mNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only an exactly 11-character number triggers anything; at any other length the
                // button keeps its previous enabled state.
                if (mNumber.length() == 11) {
                    SystemTool.getEditFocus(mPassword);
                    mPassword.setSelection(mPassword.length());

                    // The button is enabled for 6 to 20 characters: a 5-character password gives
                    // false, 6 gives true, and 21 gives false again.
                    boolean enable = mPassword.length() > 5 && mPassword.length() < 21;
                    mButton.setEnabled(enable);
                }
            }
        });
        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The same rule is checked again here because either field may be the last one
                // edited.
                if (mNumber.length() == 11) {
                    boolean enable = mPassword.length() > 5 && mPassword.length() < 21;
                    mButton.setEnabled(enable);
                }
            }
        });
    }

    @Override
    protected String getSharePreferenceName() {
        return Config.Account;
    }


    /**
     * A single handler serves all six bound ids; mSee is left out because initSee gives it its own
     * listener.
     */
    @OnClick({R.id.button, R.id.tv_regist, R.id.item_weixin, R.id.item_qq, R.id.item_sina, R.id.fogetPassword})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.button:
                loginClick();
                break;
            case R.id.tv_regist:
                RegisterAty.startAty(getActivity(), false);
                break;
            case R.id.item_weixin:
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
            case R.id.fogetPassword:
                FindPassWordAty.startAty(mContext);
                break;
        }
    }

    private void loginClick() {
        String phoneNumber = mNumber.getText().toString();
        String passWord = mPassword.getText().toString();

        // Only the number's length and the 6-character minimum are checked here; the 20-character
        // upper bound exists only in the button's enabled state, and afterRigister calls this
        // method directly.
        if (phoneNumber.length() != 11) {
            Toast.makeText(mContext, "手机号码不正确", Toast.LENGTH_SHORT).show();
        }else if (passWord.length() < 6) {
            Toast.makeText(mContext, "密码少于6位数", Toast.LENGTH_SHORT).show();
        }  else {
            loginGoingStyle();
            // The request carries the result of CipherUtils.md5 on the password rather than the
            // typed text.
            appLogin(phoneNumber, CipherUtils.md5(passWord));
        }
        // This runs after every branch, so a rejected number such as "138" is saved too and
        // appears again through haveLoginHistory.
        Hawk.put(Config.hasLoginName, phoneNumber);
    }

    /**
     * Reverses each step of loginGoingStyle. The mButton check skips all work once the injector's
     * reset has nulled the fields. The host must be a LoginNormalAty for the setViewPagerScroll
     * cast to succeed.
     */
    private void loginNormalStyle() {
        if (mButton != null) {
            mButton.setText("登录");
            mButton.setEnabled(true);
            BusProvider.getInstance().post(new LoginNormalAty.ShowLoadingEvent(false));
            mNumber.setEnabled(true);
            mPassword.setEnabled(true);
            mNumber.setShowClearButton(true);
            mPassword.setShowClearButton(true);
            ((LoginNormalAty) getActivity()).setViewPagerScroll(true);
        }
    }

    /**
     * Disables both fields and the button, hides the clear buttons, posts ShowLoadingEvent(true)
     * and turns off scrolling of the host's view pager while the request is pending.
     */
    private void loginGoingStyle() {
        if (mButton != null) {
            mButton.setText("登录中...");
            mButton.setEnabled(false);
            BusProvider.getInstance().post(new LoginNormalAty.ShowLoadingEvent(true));
            mNumber.setEnabled(false);
            mPassword.setEnabled(false);
            mNumber.setShowClearButton(false);
            mPassword.setShowClearButton(false);
            ((LoginNormalAty) getActivity()).setViewPagerScroll(false);
        }
    }

    private void appLogin(final String phoneNumber, String passWord) {
        try {
            LoginNormalRequest normalRequest = new LoginNormalRequest();
            // When the stored token is null or empty, the two-argument LoginReq is used; otherwise
            // the token is passed as a third argument.
            normalRequest.bind(this)
                    .setParam(TextUtils.isEmpty(getToken()) ?
                            new LoginNormalRequest.LoginReq(passWord, phoneNumber) :
                            new LoginNormalRequest.LoginReq(passWord, phoneNumber,getToken()))
                    .setCallBack(new NetSetter.NetCallback() {
                        @Override
                        public void onCompleted(VolleyError e, Object o) {
                            // A null response is reported as a network error whatever the
                            // VolleyError holds, and the form is unlocked.
                            LoginNormalRequest.LoginRes loginRes = (LoginNormalRequest.LoginRes) o;
                            //获取res为null
                            if (loginRes == null) {
                                loginNormalStyle();
                                Toast.makeText(mContext, R.string.thread_auth_net_error, Toast.LENGTH_SHORT).show();
                            }
                            //登录成功
                            else if (loginRes.code == 200 && loginRes.data != null) {
                                if (!TextUtils.isEmpty(loginRes.data.userId)) {
                                    LoginUtils.loginSuccess(loginRes, from);
                                    BusProvider.getInstance().post(new LoginGuideEvent(LoginGuideEvent.STATE_LOGIN_NORMAL));
                                    // The host may already be gone or closing by the time the
                                    // response arrives, so it is finished only when present and
                                    // not finishing.
                                    if (getActivity() != null && !getActivity().isFinishing()) {
                                        getActivity().finish();
                                    }
                                } else {
                                    Toast.makeText(mContext, "未获取到userId", Toast.LENGTH_SHORT).show();
                                    loginNormalStyle();
                                }
                            }
                            else if (loginRes.code == 2551) {
                                if (getActivity() instanceof LoginNormalAty) {
                                    ((LoginNormalAty) getActivity()).showCodeFrg(phoneNumber);
                                }
                                Toast.makeText(mContext, loginRes.message, Toast.LENGTH_SHORT).show();
                                loginNormalStyle();
                            }
                            //其他登录异常
                            else {
                                Toast.makeText(mContext, loginRes.message, Toast.LENGTH_SHORT).show();
                                loginNormalStyle();
                            }

                        }
                    });
        } catch (Exception e) {
            // An exception while building or sending the request is only printed.
            e.printStackTrace();
        }
    }

    public void haveLoginHistory() {
        // Reads the number that loginClick saved under Config.hasLoginName; when nothing is
        // stored, the field is left as it is.
        String loginphone = (String) Hawk.get(Config.hasLoginName);
        if (!TextUtils.isEmpty(loginphone)) {
            mNumber.setText(loginphone);
        }
    }

    /**
     * The token stored under Config.xinGeToken may be null or empty, and appLogin then sends the
     * request without it.
     */
    final protected String getToken() {
        return (String) Hawk.get(Config.xinGeToken);
    }

    private void initSee() {
        mSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means visible: HideReturnsTransformationMethod shows the password and
                // PasswordTransformationMethod masks it again.
                mSee.setSelected(!mSee.isSelected());
                if (mSee.isSelected()) {
                    LoginNomalFrg.this.mPassword
                            .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    LoginNomalFrg.this.mPassword
                            .setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the transformation is
                // swapped.
                LoginNomalFrg.this.mPassword.setSelection(LoginNomalFrg.this.mPassword.getText().length());
            }
        });
    }

    /**
     * Fills both fields and logs in at once through loginClick; does nothing when either view is
     * not bound.
     */
    public void afterRigister(String phone, String password) {
        if (mNumber != null && mPassword != null) {
            mNumber.setText(phone);
            mPassword.setText(password);
            mPassword.setSelection(mPassword.length());
            loginClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so that a third-party login started from this fragment can finish.
        if (mUMLogin == null) mUMLogin = UMLogin.getInstance();
        mUMLogin.onActivityResult(mContext, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // logout runs even when no third-party login was used, fetching the instance first if
        // needed.
        if (mUMLogin == null) {
            mUMLogin = UMLogin.getInstance();
        }
        mUMLogin.logout();
        super.onDestroy();
    }

}
