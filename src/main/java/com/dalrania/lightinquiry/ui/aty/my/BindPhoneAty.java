/*
 * First step of binding a phone number: the field is prefilled from the phone extra. The code
 * button checks the length, starts its countdown and asks the server for a code of type 3. The
 * confirm button hands phone and code to BindPhoneActivity2 and closes this screen. No presenter
 * or data binding is used, and all the work happens in onClick.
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
import com.dalrania.lightinquiry.frame.net.bean.CodeBean;
import com.dalrania.lightinquiry.frame.ui.activity.BindPhoneActivity2;
import com.dalrania.lightinquiry.frame.view.CountDownButtonHelper;

/**
 * 绑定手机第一步：输入手机号、获取验证码（code_type 3），带着手机号和验证码进入 BindPhoneActivity2 设置密码
 */
public class BindPhoneAty extends BaseFrameActivity<NetBean> implements View.OnClickListener {

    private EditText phoneNumber;
    private EditText getCode;
    private Button code_btn;

    /**
     * phone may be null or empty; initChildView then leaves the field blank.
     */
    public static void startAty(Context ctx, String phone) {
        Intent intent = new Intent(ctx, BindPhoneAty.class);
        intent.putExtra("phone", phone);
        ctx.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aty_bindphone;
    }

    @Override
    public void bindDataToView(NetBean data) {

    }

    @Override
    public void bindMoreDataToView(NetBean data) {

    }

    @Override
    protected void initChildView() {
        super.initChildView();
        ((TextView) findViewById(R.id.center_text)).setText("绑定手机号");
        phoneNumber = (EditText) findViewById(R.id.phoneNumber);
        getCode = (EditText) findViewById(R.id.getCode);
        code_btn = (Button) findViewById(R.id.code_btn);
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            phoneNumber.setText(phone);
        }
        findViewById(R.id.back).setOnClickListener(this);
        code_btn.setOnClickListener(this);
        findViewById(R.id.button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read once per click and trimmed; only the length is checked, so any 11 characters pass,
        // digits or not.
        String phone = phoneNumber.getText().toString().trim();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.code_btn:
                if (phone.length() != 11) {
                    Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A new helper is built on each valid tap; when it finishes, the label goes back
                // to the get-code text.
                CountDownButtonHelper helper = new CountDownButtonHelper(code_btn, "", 60, 1);
                helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                    @Override
                    public void finish() {
                        code_btn.setText("获取验证码");
                    }
                });
                helper.start();
                // The countdown starts before the request is sent, and only a delivered CodeBean
                // gives feedback, as the server's info text.
                Net.getLoginApiIml().getCode(phone, 3, new NetSubscriber<CodeBean>(new SubscriberListener<CodeBean>(null) {
                    @Override
                    public void onNext(CodeBean codeBean) {
                        Toast.makeText(BindPhoneAty.this, codeBean.info, Toast.LENGTH_SHORT).show();
                    }
                }));
                break;
            case R.id.button:
                String code = getCode.getText().toString().trim();
                // The code is only checked for presence here; it is passed on unverified to the
                // next step.
                if (phone.length() != 11 || TextUtils.isEmpty(code)) {
                    Toast.makeText(this, "号码不正确或验证码不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                BindPhoneActivity2.startAty(this, phone, code);
                // Finishing here means Back from the password step does not return to this screen.
                finish();
                break;
        }
    }
}
