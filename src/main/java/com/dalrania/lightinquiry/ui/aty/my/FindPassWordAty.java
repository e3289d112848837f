/*
 * Runs the forgot-password screen: the user enters an 11-character phone number, requests a
 * verification code, then submits the code with a new password. Text watchers keep the code
 * buttons and the submit button enabled only while the input passes length and character checks.
 * The shared flag isBack keeps the code buttons disabled while a resend countdown runs. The
 * countdown start time is stored under "passWordDownTime" in the "authcode.xml" preferences, so a
 * countdown started earlier resumes when the screen reopens; a successful password change clears
 * it. On success the plain new password and phone number are posted on the event bus and the
 * activity finishes.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.LoginPhone;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.ChangePassWorkRequest;
import com.dalrania.lightinquiry.net.request.FindPassWordCodeRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.RegiestEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.DownTimeUtil;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.widget.CircleProgressBarNew;
import com.dalrania.lightinquiry.utils.CipherUtils;
import com.dalrania.lightinquiry.utils.PreferenceHelper;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.lantavel.utils.PropertiesAnimUtils;
import com.orhanobut.hawk.Hawk;

import java.util.Date;

public class FindPassWordAty extends BaseActivity {
    @InjectView(R.id.main_contain)
    LinearLayout mContain;
    @InjectView(R.id.phoneNumber)
    EditText mPhoneNumber;
    @InjectView(R.id.code_btn)
    TextView codeBtn;
    @InjectView(R.id.circleProgress)
    CircleProgressBarNew progressBar;
    @InjectView(R.id.code_txt)
    TextView codeTxt;
    @InjectView(R.id.circleLayout)
    FrameLayout circleLayout;
    @InjectView(R.id.getCode)
    EditText mGetCode;
    @InjectView(R.id.getCodeBtn)
    Button mGetCodeBtn;
    @InjectView(R.id.password)
    EditText mPassword;
    @InjectView(R.id.mSee2)
    ImageView mSee;
    @InjectView(R.id.button)
    Button button;
    /**
     * The default is replaced by a non-empty cached value in getloginCache, restored by
     * judgeButtonIsRun when the last request is old, and written back to preferences after a code
     * request succeeds.
     */
    private String mCodeData = "passwork";
    /**
     * Kept so onDestroy can cancel a running countdown animation.
     */
    ObjectAnimator codeAnim;
    //最大的圆的头数
    int MAX_CIRCLE_VAL = 60;
    /**
     * The resend lockout in milliseconds. Ten times this value (600000 ms) is the age after which
     * judgeButtonIsRun restores mCodeData's default.
     */
    private int mDownTime = 60*1000;
    /**
     * True while a resend countdown runs. The phone watcher in defindCode keeps both code buttons
     * disabled while it is set.
     */
    private boolean isBack = false;
   public static void startAty(Context ctx){
       Intent inent = new Intent(ctx,FindPassWordAty.class);
       ctx.startActivity(inent);
   }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_findpassword);
        initSee();
        getloginCache();
        defindCode();
        judgeButtonIsRun();
        addTxtWacher();
        haveLoginHistory();
        setButtonTheme(button);
    }

    /**
     * The initial checkButtonStatus call disables the submit button before any typing. The phone
     * field's own watcher, added in defindCode, covers that field.
     */
    private void addTxtWacher() {
        checkButtonStatus();
        mGetCode.addTextChangedListener(mTextWatcher);
        mPassword.addTextChangedListener(mTextWatcher);
    }

    private void initSee() {
        // A selected eye icon shows the password in plain text; an unselected one masks it.
        mSee.setOnClickListener(view -> {
            mSee.setSelected(!mSee.isSelected());
            if (mSee.isSelected()) {
                mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end after the transformation changes.
            mPassword.setSelection(mPassword.getText().length());
        });
    }

    private void defindCode() {
        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the buttons only for exactly 11 characters with no countdown running.
                // For example, 10 characters disables them, and 11 characters during a countdown
                // keeps them disabled.
                if (s.length() == 11&&!isBack){
                    mGetCodeBtn.setEnabled(true);
                    codeBtn.setEnabled(true);
                }else {
                    mGetCodeBtn.setEnabled(false);
                    codeBtn.setEnabled(false);
                }
                checkButtonStatus();
            }
            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return "忘记密码";
    }
    private void getloginCache() {
        // An empty or missing cache leaves mCodeData at its default.
        String cache = PreferenceHelper.readString(mContext, "authcode.xml", "findPassWordCache");
        if (!TextUtils.isEmpty(cache)) {
            mCodeData = cache;
        }
    }

    @OnClick({R.id.button, R.id.code_btn,R.id.getCodeBtn})
    public void onclick(View v) {
        // Both code buttons lead to the same request path.
        switch (v.getId()) {
            case R.id.code_btn:
                getCodeClick();
                break;
            case R.id.getCodeBtn:
                getCodeClick();
                break;
            case R.id.button:
                findPassWordClick();
                break;
        }
    }
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            checkButtonStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks run in order and the first failure disables the button. For example, with an 11-digit
     * phone, the code "123" fails. With the code "1234", the password "abc12" fails on length,
     * "abc_123" fails the ASCII letters-and-digits pattern, and "abc123" enables the button.
     */
    private void checkButtonStatus() {
        String phonenumber = mPhoneNumber.getText().toString().trim();
        String getcode = mGetCode.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        if (phonenumber.length() != 11) {
            button.setEnabled(false);
        } else if (getcode.length() < 4) {
            button.setEnabled(false);
        } else if (TextUtils.isEmpty(password)) {
            button.setEnabled(false);
        } else if (password.length() < 6) {
            button.setEnabled(false);
        } else if (!password.matches("([A-Za-z0-9])+")) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }

    /**
     * Resumes a countdown from a stored start time. For example, stored 100000 and now 130000
     * gives an elapsed 30000 < 60000, so a 30000 ms countdown starts. An elapsed time over 600000
     * restores mCodeData. An elapsed time between the two does nothing.
     */
    private void judgeButtonIsRun() {
        String time = PreferenceHelper.readString(mContext, "authcode.xml", "passWordDownTime");
        if (!TextUtils.isEmpty(time)) {
            // Non-empty values are the epoch milliseconds that getCodeClick writes; cleared values
            // are "" and are skipped above.
            long aLong = Long.valueOf(time);
            long time1 = new Date().getTime();
            //首先判断是否相差1分钟
            if (time1 - aLong < mDownTime) {
                DownTimeUtil downTimeUtil = new DownTimeUtil(mDownTime - (time1 - aLong), 1000, mGetCodeBtn);
                downTimeUtil.setFinish(new DownTimeUtil.finishinterface() {
                    @Override
                    public void finishOk() {
                        // Guards against the views having been nulled by the injector's reset
                        // before the countdown ends.
                        if (mPhoneNumber != null && mGetCodeBtn != null) {
                            if (mPhoneNumber.getText().toString().trim().length() == 11) {
                                mGetCodeBtn.setEnabled(true);
                            } else {
                                mGetCodeBtn.setEnabled(false);
                            }
                            isBack = false;
                        }
                    }
                });
                // Set before the countdown starts so the phone watcher cannot re-enable the code
                // buttons meanwhile.
                isBack = true;
                downTimeUtil.start();
            } else if (time1 - aLong > mDownTime*10) {
                mCodeData = "passwork";
            }
        }
    }

    /**
     * Shows a toast for the first failing rule, checked in the same order as checkButtonStatus.
     * The code is sent as typed; only the button's enabled state enforces its 4-character minimum.
     */
    private void findPassWordClick() {
        String phonenumber = mPhoneNumber.getText().toString().trim();
        String getcode = mGetCode.getText().toString().trim();
        String password = mPassword.getText().toString().trim();
        if (phonenumber.length() != 11) {
            Toast.makeText(mContext, "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(password)) {
            Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (password.length() < 6) {
            Toast.makeText(mContext, "密码不能小于6位数", Toast.LENGTH_SHORT).show();
        } else if (!password.matches("([A-Za-z0-9])+")) {
            Toast.makeText(mContext, "密码请勿输入任何特殊字符", Toast.LENGTH_SHORT).show();
        } else {
            //加密密码
            usNetForFindWord(phonenumber, getcode, CipherUtils.md5(password),password);
        }
    }

    /**
     * password is the hashed value sent in the request; originPsw is the plain text used only in
     * the posted RegiestEvent.
     */
    private void usNetForFindWord(String phonenumber, String getcode, String password,String originPsw) {
        ChangePassWorkRequest request = new ChangePassWorkRequest(mContext);
        ChangePassWorkRequest.ChangePassWorkReq req = new ChangePassWorkRequest.ChangePassWorkReq(phonenumber, password, getcode);
        request.setParameter(req);
        request.setLog(false);
        request.setCallbacks((e1, resp) -> {
            ChangePassWorkRequest.ChangePassWorkRes changePassWorkRes = resp;
            // A null response does nothing, and only code 200 counts as success; any other code
            // just shows the server message.
            if (changePassWorkRes != null) {
                if (200 == changePassWorkRes.code) {
                    // Clearing the start time stops judgeButtonIsRun from resuming the lockout
                    // next time.
                    PreferenceHelper.write(mContext, "authcode.xml", "passWordDownTime", "");
                    Toast.makeText(mContext, changePassWorkRes.message.trim(), Toast.LENGTH_SHORT).show();
                    BusProvider.getInstance().post(new RegiestEvent(phonenumber, originPsw, "", 0));
                    finish();
                } else {
                    Toast.makeText(mContext, changePassWorkRes.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Disables the code button before the request so it cannot be sent twice. The countdown in
     * After runs only once the server confirms the code was sent.
     */
    private void getCodeClick() {
        String phonenumber = mPhoneNumber.getText().toString().trim();
        if (phonenumber.length() != 11) {
            Toast.makeText(mContext, "号码个数不正确", Toast.LENGTH_SHORT).show();
        } else {
            mGetCodeBtn.setEnabled(false);
            After after = new After() {
                @Override
                public void run() {
                    //记录倒计时开始时间
                    PreferenceHelper.write(mContext, "authcode.xml", "passWordDownTime", "" + new Date().getTime());
                    DownTimeUtil downTimeUtil = new DownTimeUtil(mDownTime, 1000, mGetCodeBtn);
                    downTimeUtil.setFinish(new DownTimeUtil.finishinterface() {
                        @Override
                        public void finishOk() {
                            isBack = false;
                            // Re-enables the button only if the phone field still holds 11
                            // characters.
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
     * A network error re-enables the button so the user can retry. A 200 response caches
     * mCodeData, starts the animation, focuses the code field and then runs after. Any other
     * response re-enables the button with the server message.
     */
    private void usNetForCode(String phonenumber, After after) {
        FindPassWordCodeRequest request = new FindPassWordCodeRequest(mContext, phonenumber);
        request.setLog(false);
        request.setCallbacks(new NetHelper.NetCallback<FindPassWordCodeRequest.FindPassWordRes>() {
            @Override
            public void onCompleted(VolleyError e1, FindPassWordCodeRequest.FindPassWordRes resp) {
                if (e1 != null) {
                    mGetCodeBtn.setEnabled(true);
                }
                if (resp != null) {
                    if (200 == resp.code) {
                        PreferenceHelper.write(mContext, "authcode.xml", "findPassWordCache", mCodeData);
                        Toast.makeText(mContext, resp.message.trim(), Toast.LENGTH_SHORT).show();
                        playGetCodeAnim();
                        SystemTool.getEditFocus(mGetCode);
                        if (after != null) {
                            after.run();
                        }
                    } else {
                        mGetCodeBtn.setEnabled(true);
                        Toast.makeText(mContext, resp.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    /**
     * 播放验证码倒计时动画
     *
     */
    public void playGetCodeAnim() {
        // Hides the text button, then shows the circular progress in its place once the hide
        // finishes.
        PropertiesAnimUtils.chatSendBtnAnim(codeBtn, PropertiesAnimUtils.HIDE, () -> {
            PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.SHOW, null);
        });
        progressBar.setMax(MAX_CIRCLE_VAL);
        progressBar.setDirection(false);
        codeAnim = progressBar.setProgressWithAnimation(MAX_CIRCLE_VAL, 0, MAX_CIRCLE_VAL * 1000, new CircleProgressBarNew.IUpdate() {
            @Override
            public void onUpdate(int val) {
                if (codeTxt != null)
                    codeTxt.setText(String.format("%ds", (MAX_CIRCLE_VAL - val)));
            }

            @Override
            public void onEnd() {
                // The views may have been nulled by the time the animation ends. Otherwise the bar
                // resets and the text button returns once the circle hides.
                if (progressBar != null && circleLayout != null && codeBtn != null) {
                    progressBar.setProgress(0);
                    PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.HIDE, () -> {
                        PropertiesAnimUtils.chatSendBtnAnim(codeBtn, PropertiesAnimUtils.SHOW, null);
                    });
                }
            }
        });
        codeAnim.start();
    }


    /**
     * 获取登录历史记录
     */
    public void haveLoginHistory() {
        // Prefills the last login phone number when one is stored. setText fires the phone
        // watcher, which can enable the code buttons.
        LoginPhone loginphone = Hawk.get(Config.LoginPhone);
        if (loginphone != null) {
            if (!TextUtils.isEmpty(loginphone.phome)) {
                mPhoneNumber.setText(loginphone.phome);
                mPhoneNumber.setSelection(mPhoneNumber.length());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation so its callbacks do not keep updating this screen's views.
        if (codeAnim != null) {
            codeAnim.cancel();
        }
    }
}
