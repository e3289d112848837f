/*
 * A login screen for phone number and password, with links to password recovery, registration and
 * WeChat login. The text watchers enable the login button only once the phone has 11 characters
 * and the password has 6 to 15. loginClick checks the lengths again before calling the presenter.
 * A successful login, by password or WeChat, posts CloseMessage on both EventBus and BusProvider
 * and then finishes. This activity is itself subscribed to EventBus from initChildView to
 * onDestroy, so any CloseMessage closes it too. loginFailue turns the inputs back on and shows the
 * message.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.eventbus.CloseMessage;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.presenter.iml.PhoneNumberLoginPresenterIml;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.aty.my.RegisterAty;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.utils.login.UMLogin;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 手机号码登录页面
 */
public class PhoneNumberLogin extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {

    /**
     * The request code for FindPwdAty, checked in onActivityResult.
     */
    static int FINDPWD = 2222;
    private RelativeLayout close;
    private MaterialEditText phoneNumber;
    private MaterialEditText password;
    private Button button;
    private TextView protocol;
    private PhoneNumberLoginPresenterIml presenterIml;

    private TextView phone_register;
    private TextView weixin_login;
    String from;

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
        // The simple class name, "PhoneNumberLogin", is passed to UMLogin with each WeChat login.
        from = getClass().getSimpleName();
        // The registration is needed for getColseMessage to receive CloseMessage events; it is
        // removed in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView() {

        phone_register = (TextView) findViewById(R.id.phone_register);
        close = (RelativeLayout) findViewById(R.id.close);
        phoneNumber = (MaterialEditText) findViewById(R.id.phoneNumber);
        password = (MaterialEditText) findViewById(R.id.password);

        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);

        protocol = (TextView) findViewById(R.id.protocol);
        protocol.setOnClickListener(this);
        weixin_login = (TextView) findViewById(R.id.weixin_login);

        phone_register.setOnClickListener(this);
        weixin_login.setOnClickListener(this);
        close.setOnClickListener(this);
        inputMonitor();

    }

    @Override
    protected BasePresenter getPresenter() {
        presenterIml = new PhoneNumberLoginPresenterIml(this);
        return presenterIml;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_number_login;
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BusProvider.getInstance().unregisters(this);
    }

    private UMLogin mUMLogin;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button://登录
                loginClick();
                break;

            case R.id.protocol://忘记密码
                startActivityForResult(new Intent(this, FindPwdAty.class), FINDPWD);
                break;
            case R.id.close:
                finish();
                break;
            case R.id.phone_register://注册
                RegisterAty.startAty(this, true);
                break;
            case R.id.weixin_login://微信登录
                // UMLogin is fetched on the first tap and reused; every tap starts a login.
                if (mUMLogin == null) {
                    mUMLogin = UMLogin.getInstance();
                }
                mUMLogin.login(this, SHARE_MEDIA.WEIXIN, from);
                // The listener replaces any earlier one on the shared UMLogin instance, so WeChat
                // success always leads into loginSuccess.
                mUMLogin.setWechatloginSuccessLinstener(new UMLogin.WechatloginSuccessLinstener() {
                    @Override
                    public void wechatloginSuccessLinstener() {
                        loginSuccess();
                    }
                });
                break;
        }
    }

    private void inputMonitor() {
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Button state changes only while the phone length is exactly 11. Reaching 11 also
                // moves focus to the end of the password field. Shortening the phone afterwards
                // leaves the button as it was, but loginClick rejects it.
                if (phoneNumber.length() == 11) {
                    SystemTool.getEditFocus(password);
                    password.setSelection(password.length());
                    // Only passwords of 6 to 15 characters enable the button. A length of 5 or 16
                    // disables it.
                    boolean canGoing = password.length() > 5 && password.length() < 16;
                    button.setEnabled(canGoing);
                }

            }
        });

        password.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {
                if (phoneNumber.length() == 11) {
                    boolean canGoing = password.length() > 5 && password.length() < 16;
                    button.setEnabled(canGoing);
                }

            }
        });

    }

    /**
     * 登录
     */
    private void loginClick() {
        String phoneNumberText = phoneNumber.getText().toString();
        String passWord = password.getText().toString();

        // The phone is checked first, so a wrong phone and a short password show only the phone
        // message.
        if (phoneNumberText.length() != 11) {
            Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else if (passWord.length() < 6) {
            Toast.makeText(this, "密码少于6位数", Toast.LENGTH_SHORT).show();
        } else {
            presenterIml.login(1, phoneNumberText, passWord, null);
        }
        // This runs after every tap, even when validation fails, so the last typed phone is always
        // saved under hasLoginName.
        Hawk.put(Config.hasLoginName, phoneNumberText);
    }

    /**
     * 登录成功
     */
    public void loginSuccess() {
        EventBus.getDefault().post(new CloseMessage());
        BusProvider.getInstance().post(new CloseMessage());
        finish();
    }

    /**
     * 启动登录按钮可操作
     */
    private void loginGoingEnable() {
        button.setText("登录");
        button.setEnabled(true);

        phoneNumber.setEnabled(true);
        password.setEnabled(true);

        phoneNumber.setShowClearButton(true);
        password.setShowClearButton(true);
    }

    /**
     * 启动登录按钮的样式
     */
    private void loginGoingStyle() {
        if (button != null) {
            button.setText("登录中...");
            button.setEnabled(false);
            BusProvider.getInstance().post(new LoginNormalAty.ShowLoadingEvent(true));

            phoneNumber.setEnabled(false);
            password.setEnabled(false);

            phoneNumber.setShowClearButton(false);
            password.setShowClearButton(false);
        }
    }

    /**
     * Returns the token stored in Hawk under xinGeToken, cast to String.
     */
    protected final String getToken() {
        return (String) Hawk.get(Config.xinGeToken);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result from FindPwdAty with result code 4 is handled: it passes code 4
        // to this screen's caller and closes.
        if (data != null && requestCode == FINDPWD && resultCode == 4) {
            setResult(4, new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Any CloseMessage, including the one loginSuccess posts, finishes this screen.
     */
    @Subscribe
    public void getColseMessage(CloseMessage closeMessage) {
        finish();
    }

    /**
     * Turns the inputs back on and shows the server's info text as a toast.
     */
    public void loginFailue(String info) {
        loginGoingEnable();
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

}
