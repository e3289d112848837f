/*
 * First step of sign-up: the user types an 11-character phone number and a password of at least 6
 * characters, and the main button, enabled only while both rules hold, hands the trimmed values to
 * RegisterSecondAty. A verification-code request that the server accepts starts a 60-second
 * countdown on mGetCodeBtn and a matching ring animation. The start time is saved in the
 * "authcode.xml" preferences, so reopening the screen within the window resumes the countdown with
 * the time left. closeLoginPage, taken from the "goRegister" extra, decides whether finishing this
 * screen also posts a LoginEventCloseEvent on the Otto bus, and close events received from the
 * buses make the screen finish itself.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.frame.eventbus.CloseMessage;
import com.dalrania.lightinquiry.frame.ui.activity.PhoneNumberLogin;
import com.dalrania.lightinquiry.frame.ui.activity.RegisterSecondAty;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.CreateTempAccountRequest;
import com.dalrania.lightinquiry.net.request.RegisterCodeRequest;
import com.dalrania.lightinquiry.net.request.RegisterRequest;
import com.dalrania.lightinquiry.net.request.RegisterSecondRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.LoginEventCloseEvent;
import com.dalrania.lightinquiry.ui.event.RegiestEvent;
import com.dalrania.lightinquiry.ui.event.RegisterEventCloseEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.DownTimeUtil;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.widget.CircleProgressBarNew;
import com.dalrania.lightinquiry.utils.CipherUtils;
import com.dalrania.lightinquiry.utils.PreferenceHelper;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.lightinquiry.utils.async.Log;
import com.lantavel.utils.PropertiesAnimUtils;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterAty extends BaseActivity {


    /**
     * Kept so onDestroy can cancel the ring animation while it is still running.
     */
    ObjectAnimator codeAnim;
    /**
     * The countdown attached to mGetCodeBtn; it is replaced on each accepted code request or
     * resume, and cancelled in onDestroy.
     */
    DownTimeUtil downTimeUtil;

    @InjectView(R.id.main_contain)
    LinearLayout mContain;       //根布局


    @InjectView(R.id.phoneNumber)
    EditText mPhoneNumber;      //用户输入手机号


    @InjectView(R.id.code_btn)
    TextView codeBtn;           //后台请求验证码

    @InjectView(R.id.circleProgress)
    CircleProgressBarNew progressBar;

    @InjectView(R.id.code_txt)
    TextView codeTxt;

    @InjectView(R.id.circleLayout)
    FrameLayout circleLayout;

    @InjectView(R.id.getCode)
    EditText mGetCode;          //验证码输入EditText
    @InjectView(R.id.getCodeBtn)
    Button mGetCodeBtn;         //获取验证码按钮

    @InjectView(R.id.password)
    EditText mPassword;         //用户输入密码
    @InjectView(R.id.close)
    RelativeLayout close;

    @InjectView(R.id.mSee)
    ImageView mSee;

    @InjectView(R.id.password_isshow)
    ImageView password_isshow;

    @InjectView(R.id.button)
    Button button;

    @InjectView(R.id.login)
    TextView login;

    /**
     * Same EditText objects as mPhoneNumber, mPassword and mGetCode, collected for list-based
     * access.
     */
    @InjectViews({R.id.phoneNumber, R.id.password, R.id.getCode})
    List<EditText> inputs;


    private String mCodeData = "passwork";


    /**
     * Seconds on the code ring: it is the ring's max and its animation target, and times 1000 it
     * gives the millisecond value passed to the animation.
     */
    int MAX_CIRCLE_VAL = 60;
    /**
     * Countdown window in milliseconds (1000 * 60 = 60000), used both to start a fresh countdown
     * and to work out how much of a saved one is left.
     */
    int mDownTime = 1000 * 60;
    /**
     * True while a countdown runs; each countdown's finishOk sets it back to false.
     */
    boolean isBack = false;   //默认不是在获取验证码

    /**
     * When true, finish also posts LoginEventCloseEvent; it is set from the "goRegister" extra and
     * cleared by closeEvent(RegisterEventCloseEvent) before that method finishes.
     */
    private boolean closeLoginPage = false;

    //跳转页面

    public static void startAty(Activity ctx, boolean goRegister) {
        // The flag travels as the "goRegister" extra and becomes closeLoginPage in onCreate.
        Intent intent = new Intent(ctx, RegisterAty.class);
        intent.putExtra("goRegister", goRegister);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The set-up calls below use the view fields, so the layout is set first.
        setContentView(R.layout.aty_register);

        initSee();

        inputMonitor();
        // Resumes a countdown left over from an earlier visit; it uses mGetCodeBtn and
        // mPhoneNumber, so it runs after the layout set-up.
        judgeButtonIsRun();
        Intent intent = getIntent();
        // A missing extra leaves closeLoginPage false, which is getBooleanExtra's default here.
        if (intent != null) {
            closeLoginPage = intent.getBooleanExtra("goRegister", false);
        }
        setButtonTheme(button);
    }

    /**
     * Both fields get a watcher because each watcher sees only its own text; each one re-checks
     * the same rule, so editing either field updates the button. For example, an 11-character
     * phone with a 5-character password keeps the button off, typing one more password character
     * turns it on, and deleting any phone character turns it off again.
     */
    private void inputMonitor() {
        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The phone length is taken untrimmed here while the password is trimmed, so
                // spaces in the password do not count toward its six characters.
                if (s.length() == 11 && mPassword.getText().toString().trim().length() >= 6) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }
        });


        mPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The show/hide toggle appears only while the password has at least one character;
                // INVISIBLE keeps its space in the layout.
                if (s.length() > 0) {
                    password_isshow.setVisibility(View.VISIBLE);
                } else {
                    password_isshow.setVisibility(View.INVISIBLE);
                }
                // Same rule as in the phone watcher, checked from the password side: a trimmed
                // password of 6 or more characters and a trimmed phone of exactly 11.
                if (s.toString().trim().length() >= 6
                        && mPhoneNumber.getText().toString().trim().length() == 11) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }
        });

    }

    /**
     * mSee works as a two-state switch kept in its selected flag: when selected the password shows
     * as plain text, and when not selected it is masked.
     */
    private void initSee() {
        mSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSee.setSelected(!mSee.isSelected());
                if (mSee.isSelected()) {
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the caret back after the last character, so typing continues at the end
                // after the switch.
                mPassword.setSelection(mPassword.getText().length());
            }
        });
    }


    private void defindCode() {
        mPhoneNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() == 11) {
                    if (!isBack) {
                        SystemTool.getEditFocus(mGetCode);
                        mGetCode.setSelection(mGetCode.length());
                        codeBtn.setEnabled(true);
                    } else {
                        codeBtn.setEnabled(false);
                    }
                } else {
                    codeBtn.setEnabled(false);
                }
                if (s.length() == 11
                        && mPassword.getText().toString().trim().length() >= 6
                        && mPhoneNumber.getText().toString().trim().length() == 11) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }

        });
    }


    /**
     * Supplies an empty title to the base activity's toolbar.
     */
    @Override
    protected String getToolbarTitle() {
        return "";
    }


    /**
     * 判断计时是否还在工作
     */
    private void judgeButtonIsRun() {
        // The saved value is the epoch-millisecond time of the last accepted code request; an
        // empty or missing value means there is nothing to resume, and Long.valueOf would throw on
        // any text that is not a number.
        String time = PreferenceHelper.readString(mContext, "authcode.xml", "registerDownTime");
        if (!TextUtils.isEmpty(time)) {
            long aLong = Long.valueOf(time);
            long time1 = new Date().getTime();
            // Example: a request saved 20000 ms ago leaves 60000 - 20000 = 40000 ms, counted down
            // in 1000 ms ticks on mGetCodeBtn; at 60000 ms or more nothing is resumed.
            if ((time1 - aLong) < mDownTime) {
                downTimeUtil = new DownTimeUtil(
                        mDownTime - (time1 - aLong), 1000L, mGetCodeBtn);
                downTimeUtil.setFinish(new DownTimeUtil.finishinterface() {

                    @Override
                    public void finishOk() {
                        // When the resumed countdown ends, the code button is re-enabled only if
                        // the phone field still holds 11 characters.
                        if (mPhoneNumber.getText().toString().trim().length() == 11) {
                            mGetCodeBtn.setEnabled(true);
                        } else {
                            mGetCodeBtn.setEnabled(false);
                        }
                        isBack = false;
                    }
                });
                // isBack is raised before start, so it is already true during the first tick.
                isBack = true;
                downTimeUtil.start();
            } else if ((time1 - aLong) > mDownTime * 10) {
                mCodeData = "passwork";
            }

        }
    }

    /**
     * 一些点击事件
     *
     * @param view
     */
    @OnClick({R.id.button, R.id.protocol, R.id.close, R.id.code_btn,
            R.id.password_isshow, R.id.login})
    public void onclick(View view) {
        // Chooses an action by the clicked view's id; these ids match the ones the view injector
        // wires to this method, and any other id falls through without action.
        switch (view.getId()) {

            case R.id.button:

                String phonenumber1 = mPhoneNumber.getText().toString().trim();
                String password1 = mPassword.getText().toString().trim();

                // The next screen receives the trimmed phone and password plus closeLoginPage;
                // while this button is enabled, the inputMonitor rule holds (11 and 6+
                // characters).
                RegisterSecondAty.startAty(this, phonenumber1, password1, closeLoginPage);
                break;

            case R.id.protocol:         //点击协议
                ShowAgreeMent();
                break;

            case R.id.close:          //点击关闭
                // finish is overridden below, so closing here also posts LoginEventCloseEvent when
                // closeLoginPage is set.
                finish();
                break;

            case R.id.code_btn:       //点击获取验证码
                getCode();
                break;

            case R.id.password_isshow:
                // Only two exact input types are recognised, masked text and plain text; any other
                // value, for example one with extra flags, leaves the field and the icon
                // unchanged.
                int passwordType = mPassword.getInputType();

                if (passwordType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    password_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.a_eye_open_icon));
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT);      //密码可见
                    // The caret is moved to the end after the input type switch.
                    mPassword.setSelection(mPassword.getText().length());

                } else if (passwordType == InputType.TYPE_CLASS_TEXT) {
                    password_isshow.setImageDrawable(getResources().getDrawable(R.mipmap.a_eye_closed_icon));
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);  //密码隐藏
                    mPassword.setSelection(mPassword.getText().length());
                }
                break;

            case R.id.login:           //去登录界面

                // Opens the login screen without finishing this one.
                startActivity(new Intent(RegisterAty.this, PhoneNumberLogin.class));
                break;


        }
    }

    private void nextRequest() {
        final String phonenumber = mPhoneNumber.getText().toString().trim();
        final String code = mGetCode.getText().toString().trim();
        final String password = mPassword.getText().toString().trim();
        RegisterSecondRequest secondRequest = new RegisterSecondRequest();
        secondRequest.bind(this).setParam(new RegisterSecondRequest.Req(password, phonenumber, code)).setCallBack(new NetSetter.NetCallback<RegisterSecondRequest.Res>() {
            @Override
            public void onCompleted(VolleyError e, RegisterSecondRequest.Res res) {
                if (res != null && res.code == 200) {
                    Register_Second.startAty(RegisterAty.this, phonenumber, password, closeLoginPage);
                } else if (res != null && !TextUtils.isEmpty(res.message)) {
                    Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //用户协议

    private void ShowAgreeMent() {
        AgreementAty.startAty(mContext, "用户协议", "用户协议");
    }

    /**
     * 实现注册步骤之一:
     */
    private void Registerclick() {
        final String phonenumber = mPhoneNumber.getText().toString().trim();
        final String code = mGetCode.getText().toString().trim();
        final String password = mPassword.getText().toString().trim();
        if (phonenumber.length() == 0) {
            Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (phonenumber.length() != 11) {
            Toast.makeText(mContext, "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else if (code.length() != 6 || TextUtils.isEmpty(code)) {
            Toast.makeText(mContext, "验证码不正确", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(mContext, "密码不能小于6位数", Toast.LENGTH_SHORT).show();
        } else if (password.length() > 20) {
            Toast.makeText(mContext, "密码最多20位", Toast.LENGTH_SHORT).show();
        } else if (!password.matches("([A-Za-z0-9])+")) {
            Toast.makeText(mContext, "密码请勿输入任何特殊字符", Toast.LENGTH_SHORT).show();
        } else {
            usNetForRegister(phonenumber, password, code);
        }
    }


    /**
     * 用户注册
     *
     * @param phoneNumber
     * @param password
     * @param code
     */
    private void usNetForRegister(final String phoneNumber, final String password, final String code) {
        RegisterRequest request = new RegisterRequest(mContext);
        request.setLog(false);
        RegisterRequest.RegisterReq req = new RegisterRequest.RegisterReq();
        if (getAccount().isCreateTempAccount) {
            req.userId = getAccount().accountId;
        }
        if (!TextUtils.isEmpty(getToken())) {
            req.userToken = getToken();
        }
        req.password = CipherUtils.md5(password);
        req.authCode = code;
        req.userPhone = phoneNumber;
        req.version = SystemTool.getAppVersionCode(mContext);
        request.setParameter(req);
        request.setLog(true);
        request.setCallbacks(new NetHelper.NetCallback() {
            @Override
            public void onCompleted(VolleyError e, Object response) {
                final RegisterRequest.RegisterRes registerRes = (RegisterRequest.RegisterRes) response;
                try {

                    if (registerRes != null) {
                        if (registerRes.code == 200) {
                            PreferenceHelper.write(mContext, "authcode.xml", "registerDownTime", "");
                            if (registerRes.data != null && registerRes.data.winningText != null) {
                                    Intent intent = new Intent(RegisterAty.this, RegistLotteryAty.class);
                                    intent.putExtra("text", registerRes.data.winningText);
                                    intent.putExtra("phoneNumber", phoneNumber);
                                    intent.putExtra("password", password);
                                    intent.putExtra("type", registerRes.data.winningType);
                                    startActivity(intent);
                            } else {
                                BusProvider.getInstance().post(new RegiestEvent(phoneNumber, password, "", 0));

                            }
                            if (!TextUtils.isEmpty(registerRes.message)) {
                                Toast.makeText(mContext, registerRes.message.trim(), Toast.LENGTH_SHORT).show();
                            }
                            closeLoginPage = false;
                            finish();
                        } else if (registerRes.code == 405) {

                            CreateTempAccountRequest tempAccountRequest = new CreateTempAccountRequest();
                            tempAccountRequest.setLog(true);
                            tempAccountRequest.setCallbacks(new NetHelper.NetCallback() {
                                @Override
                                public void onCompleted(VolleyError error, Object response) {
                                    CreateTempAccountRequest.Res tempAccountRes = (CreateTempAccountRequest.Res) response;
                                    if (tempAccountRes != null && tempAccountRes.code == 200 && !TextUtils.isEmpty(tempAccountRes.data)) {
                                        Account account = getAccount();
                                        account.accountId = tempAccountRes.data;
                                        Hawk.put(Config.Account, account);
                                        usNetForRegister(phoneNumber, password, code);
                                    } else {
                                        Toast.makeText(mContext, registerRes.message, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                        } else {
                            Toast.makeText(mContext, registerRes.message, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 得到注册验证码
     */
    private void getCode() {
        // Anything other than an 11-character trimmed phone number is rejected before the server
        // is contacted.
        final String phonenumber = mPhoneNumber.getText().toString().trim();
        if (phonenumber.length() != 11) {
            Toast.makeText(mContext, "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else {
            // Disabled before the request so a second tap cannot send another one; usNetForCode
            // re-enables it on failure, and on success it is handed to the countdown.
            mGetCodeBtn.setEnabled(false);
            // This block runs only after the server accepts the request with code 200, so the
            // countdown and the saved time reflect an accepted request.
            After after = new After() {

                @Override
                public void run() {
                    // Saving the start time lets judgeButtonIsRun resume the remaining countdown
                    // if the screen is reopened within mDownTime.
                    PreferenceHelper.write(mContext, "authcode.xml",
                            "registerDownTime", (new Date().getTime()) + "");
                    downTimeUtil = new DownTimeUtil(mDownTime, 1000L,
                            mGetCodeBtn);
                    downTimeUtil.setFinish(new DownTimeUtil.finishinterface() {

                        @Override
                        public void finishOk() {
                            // The countdown can end after the view fields have been cleared; in
                            // that case it does nothing.
                            if (mPhoneNumber == null || mGetCodeBtn == null) {
                                return;
                            }
                            isBack = false;
                            if (mPhoneNumber.getText().toString().trim().length() == 11) {
                                mGetCodeBtn.setEnabled(true);
                            } else {
                                mGetCodeBtn.setEnabled(false);
                            }
                        }
                    });
                    isBack = true;
                    downTimeUtil.start();
                }
            };
            usNetForCode(phonenumber, after);
        }
    }


    /**
     * 发送获取验证码请求
     *
     * @param phonenumber
     * @param after
     */
    private void usNetForCode(String phonenumber, final After after) {
        // The callback decides what happens to mGetCodeBtn based on the transport error and the
        // response code.
        RegisterCodeRequest request = new RegisterCodeRequest(mContext, phonenumber);
        request.setLog(false);
        request.setCallbacks(new NetHelper.NetCallback() {

            @Override
            public void onCompleted(VolleyError e, Object response) {
                RegisterCodeRequest.RegisterRes registerRes = (RegisterCodeRequest.RegisterRes) response;
                // A transport error re-enables the button at once; the null checks cover a
                // response that arrives after the views are gone.
                if (e != null && mGetCodeBtn != null) {
                    mGetCodeBtn.setEnabled(true);
                }
                if (registerRes != null) {
                    // Only code 200 starts the countdown and the ring; any other code re-enables
                    // the button and shows the server's message.
                    if (200 == registerRes.code) {
                        Toast.makeText(mContext, registerRes.message.trim(), Toast.LENGTH_SHORT).show();
                        // after.run goes first, so the countdown and the saved time are in place
                        // before the ring animation begins.
                        after.run();
                        playGetCodeAnim();
                    } else {
                        if (mGetCodeBtn != null) {
                            mGetCodeBtn.setEnabled(true);
                        }
                        Toast.makeText(mContext, registerRes.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Swaps the code button for the progress ring and counts the ring down: codeBtn is hidden
     * first, and circleLayout is shown from the callback passed to that hide call. The ring's max
     * and direction are set before the animation is created.
     */
    public void playGetCodeAnim() {
        PropertiesAnimUtils.chatSendBtnAnim(codeBtn, PropertiesAnimUtils.HIDE, new Runnable() {
            @Override
            public void run() {
                PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.SHOW, null);
            }
        });
        progressBar.setMax(MAX_CIRCLE_VAL);
        progressBar.setDirection(false);
        codeAnim = progressBar.setProgressWithAnimation(MAX_CIRCLE_VAL, 0L, MAX_CIRCLE_VAL * 1000, new CircleProgressBarNew.IUpdate() {
            @Override
            public void onUpdate(int val) {
                if (codeTxt != null) {
                    // The label shows the seconds left: at val 15 it reads "45s", and at val 60 it
                    // reads "0s".
                    codeTxt.setText(String.format("%ds", MAX_CIRCLE_VAL - val));
                }
            }


            @Override
            public void onEnd() {
                // The animation may end after the views have been cleared; in that case nothing is
                // reset.
                if (progressBar == null || circleLayout == null || codeBtn == null) {
                    return;
                }
                // At the end the ring goes back to zero and the views swap back in reverse order:
                // the ring hides, then codeBtn shows.
                progressBar.setProgress(0.0F);
                PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.HIDE, new Runnable() {
                    @Override
                    public void run() {
                        PropertiesAnimUtils.chatSendBtnAnim(codeBtn, PropertiesAnimUtils.SHOW, null);
                    }
                });
            }
        });
        // codeAnim is kept in the field so onDestroy can cancel it.
        codeAnim.start();
    }

    @Override
    public void finish() {
        // super.finish runs first, so isFinishing() is already true when the event is posted; if
        // this post reaches closeEvent on this activity, the guard there skips a second finish.
        super.finish();
        Log.e("closeLoginPage", closeLoginPage);
        if (closeLoginPage) {
            // Posted only when closeLoginPage is set, so a close through
            // closeEvent(RegisterEventCloseEvent) does not close other screens.
            BusProvider.getInstance().post(new LoginEventCloseEvent());
        }
    }

    /**
     * Finishes on a login-close event unless the screen is already finishing; the guard matters
     * because finish itself can post this same event.
     */
    @Subscribe
    public void closeEvent(LoginEventCloseEvent e) {
        Log.e("isFinishing", isFinishing());
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * 关闭注册页
     *
     * @param e
     */
    @Subscribe
    public void closeEvent(RegisterEventCloseEvent e) {
        // Cleared before finishing so that this close does not post LoginEventCloseEvent.
        closeLoginPage = false;
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ring animation and the countdown so their callbacks stop updating views after
        // destruction.
        if (codeAnim != null) {
            codeAnim.cancel();
        }
        if (downTimeUtil != null) {
            downTimeUtil.cancel();
        }
    }

    /**
     * Closes on a CloseMessage delivered through Otto and posts a new CloseMessage on the default
     * greenrobot EventBus, so listeners on that bus learn of the close as well.
     */
    @Subscribe
    public void onEventColseMessage(CloseMessage message) {
        finish();
        EventBus.getDefault().post(new CloseMessage());
    }


}
