/*
 * Changes the logged-in user's password after a code check. The phone number passed in the intent
 * is shown read-only. The code button starts a countdown and asks the presenter to send a code to
 * that phone. The main button validates the inputs and calls the user API directly. The request
 * needs the user stored in Hawk under "user_msg" and an "isLogin" flag that is true. Both buttons
 * share one onClick that dispatches by view id.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.presenter.iml.ChangePassWordAtyPresenterIml;
import com.dalrania.lightinquiry.frame.view.CountDownButtonHelper;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

public class ChangePassWordAty extends BaseFrameActivity<NetBean> implements View.OnClickListener {


    Button mButton;

    EditText mNewPassword;

    Button CodeBtn;

    TextView mPhoneNumber;

    EditText mCode;
    /**
     * Kept apart from the shown text: the request and the code button use this value, while
     * validation reads the text view.
     */
    private String mphone;
    private ChangePassWordAtyPresenterIml presenterIml;


    public static void startAty(Context ctx, String phone) {
        Intent intent = new Intent(ctx, ChangePassWordAty.class);
        intent.putExtra("phone", phone);
        ctx.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        presenterIml = new ChangePassWordAtyPresenterIml(this);

        return presenterIml;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        mButton = (Button) findViewById(R.id.button);

        mNewPassword = (EditText) findViewById(R.id.newPasswork);

        CodeBtn = (Button) findViewById(R.id.CodeBtn);
        mPhoneNumber = (TextView) findViewById(R.id.phoneNumber);
        mCode = (EditText) findViewById(R.id.Code);
        mphone = getIntent().getStringExtra("phone");

        // An empty or missing extra shows the unbound label instead of a number.
        if (TextUtils.isEmpty(mphone)) {
            mPhoneNumber.setText("未绑定");
        } else {
            mPhoneNumber.setText(mphone);
        }

        BaseActivity.setButtonTheme(mButton);

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        CodeBtn.setOnClickListener(this);
        mButton.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_changepassword;
    }




    private void ClickBtn() {
        String phonenumber = mPhoneNumber.getText().toString().trim();
        String code = mCode.getText().toString().trim();
        String newpassword = mNewPassword.getText().toString().trim();


        // Only the length is checked: any 11 characters pass, and the three-character unbound
        // label never does.
        if (phonenumber.length() != 11) {
            Toast.makeText(this, "电话号码输入有误", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
        } else if (newpassword.length() < 6) {
            Toast.makeText(this, "密码不能少于6位数", Toast.LENGTH_SHORT).show();
        } else if (!newpassword.matches("([A-Za-z0-9])+")) {
            Toast.makeText(this, "密码请勿输入任何特殊字符", Toast.LENGTH_SHORT).show();
        } else {


            LoginBean.DataBean mBean = Hawk.get("user_msg");
            // A missing flag defaults to false, so a stored user alone is not enough to send the
            // request.
            Boolean isLogin = Hawk.get("isLogin",false);
            if (mBean != null&&isLogin) {
                usNetForChanggePassWord(mphone, newpassword, code, mBean.getId());
            } else {
                Toast.makeText(this, "登录状态异常", Toast.LENGTH_SHORT).show();
            }


        }
    }

    private void usNetForChanggePassWord(String mphone, String password, String code, String id) {

        // Argument order to modifyUserPassword is id, phone, password, code, unlike this method's
        // own parameters.
        Net.getUserApiIml().modifyUserPassword(id, mphone, password, code, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(this) {
            @Override
            public void onNext(NetBean netBean) {

                // The server's message is toasted for every response. The screen closes only when
                // its code is 200, so a wrong code leaves the inputs in place for another try.
                Toast.makeText(ChangePassWordAty.this, netBean.info, Toast.LENGTH_SHORT).show();
                if (netBean.code == 200) {
                    ChangePassWordAty.this.finish();
                }

            }
        }));
    }

    private void ClickCodeBtn() {


        // Without a bound phone no countdown starts and no code is requested.
        if (TextUtils.isEmpty(mphone)) {
            Toast.makeText(this, "请先绑定手机号", Toast.LENGTH_SHORT).show();
        } else {
            // The countdown starts before the request is sent and runs whatever the response; its
            // finish listener restores the button label.
            CountDownButtonHelper helper = new CountDownButtonHelper(CodeBtn, "", 60, 1);
            helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                @Override
                public void finish() {
                    CodeBtn.setText("获取验证码");
                }
            });
            helper.start();
            presenterIml.requesCode(mphone);
        }

    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                ClickBtn();
                break;
            case R.id.CodeBtn:
                ClickCodeBtn();
                break;

        }
    }
}
