/*
 * Second step of sign-up: the user enters the SMS code for a phone number and password passed in
 * from the previous page. Tapping the code button checks the number and starts a 60-second
 * countdown on that button. It then asks RegisterSecondAtyPresenterIml for a code. Tapping
 * register sends number, password and code to the presenter, which reports back through
 * registerAccountRequest. The activity registers with EventBus in initChildView and unregisters in
 * onDestroy, and a CloseMessage finishes it.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.eventbus.CloseMessage;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.CodeBean;
import com.dalrania.lightinquiry.frame.net.bean.RegistBean;
import com.dalrania.lightinquiry.frame.presenter.iml.RegisterSecondAtyPresenterIml;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.DownTimeUtil;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.ui.widget.CircleProgressBarNew;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.PreferenceHelper;
import com.lantavel.utils.PropertiesAnimUtils;
import com.orhanobut.hawk.Hawk;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterSecondAty extends BaseFrameActivity<CodeBean> implements View.OnClickListener ,TextWatcher{

    private RelativeLayout close;
    private MaterialEditText getCode;
    Button code_btn;
    /**
     * Step count for the circular progress: 60 steps, one per second, so playGetCodeAnim runs 1000
     * * 60 = 60000 ms.
     */
    int MAX_CIRCLE_VAL = 60;
    private Button button;
    private TextView login;
    CircleProgressBarNew circleProgress;
    TextView code_txt;
    FrameLayout circleLayout;
    /**
     * Countdown length in milliseconds, 60 * 1000 = 60000. With the 1000 ms tick used in getCode
     * that makes 60 ticks.
     */
    int mDownTime = 60 * 1000;
    /**
     * True from the moment a countdown starts until its finish callback resets it.
     */
    boolean isBack = false;
    ObjectAnimator codeAnim;
    DownTimeUtil downTimeUtil;
    private boolean closeLoginPage = false;
    private RegisterSecondAtyPresenterIml presenterIml;
    private String phonenumber;//电话号码
    private String password;

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
        Intent intent=getIntent();
        phonenumber=intent.getStringExtra("phonenumber");
        password=intent.getStringExtra("password");
        // Must be paired with the unregister in onDestroy; onEventClose only receives events while
        // registered.
        EventBus.getDefault().register(this);
    }

    /**
     * The goRegister extra is stored in the intent next to the number and password.
     */
    public static void startAty(Activity ctx,String phonenumber,String password,boolean goRegister){
      Intent   intent=new Intent(ctx,RegisterSecondAty.class);
        intent.putExtra("phonenumber",phonenumber);
        intent.putExtra("password",password);
        intent.putExtra("goRegister",goRegister);

        ctx.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        presenterIml = new RegisterSecondAtyPresenterIml(this);
        return presenterIml;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_second_aty;
    }

    @Override
    public void bindDataToView(CodeBean codeBean) {

    }

    @Override
    public void bindMoreDataToView(CodeBean codeBean) {

    }

    private void getCode() {
        // Only the length is checked: a number of 10 or 12 characters is rejected with a toast,
        // and no countdown or request happens.
        if (phonenumber.length() != 11) {
            Toast.makeText(RegisterSecondAty.this, "手机号码不正确", Toast.LENGTH_SHORT).show();
            return;
        }

        After after = new After() {
            @Override
            public void run() {
                // Saves the start time in milliseconds since the epoch under "registerDownTime" in
                // "authcode.xml".
                PreferenceHelper.write(RegisterSecondAty.this, "authcode.xml", "registerDownTime", "" + new Date().getTime());
                // A new countdown is built on every tap; the field keeps the latest one so
                // onDestroy can cancel it.
                downTimeUtil = new DownTimeUtil(mDownTime, 1000L, code_btn);
                downTimeUtil.setFinish(() -> isBack = false);
                isBack = true;
                downTimeUtil.start();
            }
        };
        usNetForCode(phonenumber, after);
    }

    private void usNetForCode(String phonenumber, After after) {
        // The countdown starts before the request is made and does not wait for its result.
        after.run();
        presenterIml.requestRegisterCode(phonenumber);

    }

    public void playGetCodeAnim() {
        PropertiesAnimUtils.chatSendBtnAnim(code_btn, PropertiesAnimUtils.HIDE, () -> PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.SHOW, null));
        circleProgress.setMax(MAX_CIRCLE_VAL);
        circleProgress.setDirection(false);
        // Counts down from 60 over 60000 ms. The label shows what is left: at val 15 it reads
        // "45s".
        this.codeAnim = circleProgress.setProgressWithAnimation(MAX_CIRCLE_VAL, 0L, 1000 * MAX_CIRCLE_VAL, new CircleProgressBarNew.IUpdate() {
            @Override
            public void onUpdate(int val) {
                // Null checks guard against callbacks that arrive after the views are gone.
                if (code_txt != null)
                    code_txt.setText(String.format("%ds", MAX_CIRCLE_VAL - val));
            }

            @Override
            public void onEnd() {
                // At the end the progress resets to 0, the circle hides and the code button fades
                // back in.
                if (circleProgress == null || circleLayout == null || code_btn == null)
                    return;
                circleProgress.setProgress(0);
                PropertiesAnimUtils.chatSendBtnAnim(circleLayout, PropertiesAnimUtils.HIDE, () -> PropertiesAnimUtils.chatSendBtnAnim(code_btn, PropertiesAnimUtils.SHOW, null));
            }
        });
        codeAnim.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.code_btn:
                getCode();
                break;
            case R.id.button:
                presenterIml.registerAccount(phonenumber,password,getCode.getText().toString().trim());
                break;
            case R.id.login:
                startActivity(new Intent(this, PhoneNumberLogin.class));
                break;
            case R.id.close:
                finish();
                break;
        }
    }


    /**
     * Called by the presenter with the register result.
     */
    public void registerAccountRequest(boolean isSuccess, String msg, List<RegistBean.DataBean> data) {
        // A non-empty data list is enough to grant the two point awards and set the "isLogin"
        // flag, apart from isSuccess.
        if (data != null && data.size() > 0) {
            Net.getUserApiIml().getSubIntegral(data.get(0).getId(), "新用户注册", "100", new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                @Override
                public void onNext(NetBean netBean) {
                }
            }));
            // The two point requests go to the same user id, "100" for sign-up and "5" for first
            // login; their replies are ignored.
            Hawk.put("isLogin", true);
            Net.getUserApiIml().getSubIntegral(data.get(0).getId(), "首次登录", "5", new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
                @Override
                public void onNext(NetBean netBean) {
                }
            }));
        }
        // On success a CloseMessage is posted through BusProvider; otherwise the server message is
        // shown.
        if(isSuccess){
            Toast.makeText(this,"您已注册成功，请登录",Toast.LENGTH_SHORT).show();
            BusProvider.getInstance().post(new CloseMessage());
        }else{
            Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        }
    }

    private void initView() {
        close = (RelativeLayout) findViewById(R.id.close);
        getCode = (MaterialEditText) findViewById(R.id.getCode);
        code_btn = (Button) findViewById(R.id.code_btn);
        circleProgress = (CircleProgressBarNew) findViewById(R.id.circleProgress);
        code_txt = (TextView) findViewById(R.id.code_txt);
        circleLayout = (FrameLayout) findViewById(R.id.circleLayout);
        button = (Button) findViewById(R.id.button);
        code_btn.setOnClickListener(this);
        button.setOnClickListener(this);
        login = (TextView) findViewById(R.id.login);
        login.setOnClickListener(this);
        close.setOnClickListener(this);
        getCode.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The register button is enabled only at exactly 5 characters: 4 or 6 disables it.
        if(s.length()==5){
            button.setEnabled(true);
        }else{
            button.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 请求验证码 成功
     */
    public void requestCodeSucess() {
        Log.e(TAG, "requestCodeSucess: 短信验证码发送成功");
    }
@Override
protected void onDestroy() {
    super.onDestroy();
    // Stops a running countdown so it no longer updates code_btn once the activity is destroyed.
    if (downTimeUtil != null) {
        downTimeUtil.cancel();
    }
    EventBus.getDefault().unregister(this);
}

    /**
     * Finishes this page whenever a CloseMessage arrives on the default EventBus.
     */
    @Subscribe
    public void onEventClose(CloseMessage event) {
        finish();
    }
}
