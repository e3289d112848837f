/*
 * Takes a new password for an account whose phone number and verification code were passed in by
 * startAty, and sends all three to the server to bind the phone. The submit button is enabled only
 * once the trimmed password has at least six characters. On click, the logged-in user is read from
 * Hawk storage, and the request goes out only when both a stored user and the login flag are
 * present. A response with code 200 writes the new mobile number back into the stored user and
 * closes the screen.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.orhanobut.hawk.Hawk;

public class BindPhoneActivity2 extends BaseFrameActivity<NetBean> implements View.OnClickListener {
    private Button button;
    private EditText newpassword;
    /**
     * The extras are stored under the keys "phonenum" and "code", which onClick reads back from
     * the activity's intent.
     */
    public static void startAty(Context mcontext, String phonenum, String code) {
        Intent intent = new Intent(mcontext, BindPhoneActivity2.class);
        intent.putExtra("phonenum", phonenum);
        intent.putExtra("code", code);
        mcontext.startActivity(intent);
    }
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone2;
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
        newpassword = (EditText) findViewById(R.id.newpassword);
        // The watcher is added before button is looked up below. It only reads button when the
        // text changes, and by then initChildView has finished.
        newpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only at 6 or more characters after trimming, as onClick trims the text
                // it sends. Six spaces stay disabled. " abc  " also stays disabled, because only
                // "abc" would be sent.
                if (s.toString().trim().length() >= 6) {
                    button.setEnabled(true);
                } else {
                    button.setEnabled(false);
                }
            }
        });
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button:
                Intent intent = getIntent();
                // getStringExtra returns null when the activity was started without these extras,
                // and those nulls are passed on to the request unchanged.
                String phonenum=intent.getStringExtra("phonenum");
                String code=intent.getStringExtra("code");
                LoginBean.DataBean account = Hawk.get("user_msg");
                // A missing "isLogin" entry counts as logged out, so the request needs both a
                // stored user and an explicit true flag.
                Boolean isLogin = Hawk.get("isLogin", false);
                if (account != null && isLogin) {
                    // The trimmed text is sent, matching the length check in the watcher, and the
                    // stored user's id identifies the account.
                    usNetForChanggePhone(phonenum,newpassword.getText().toString().trim(),code,account.getId());
                }else{
                    Toast.makeText(BindPhoneActivity2.this, "登录状态异常", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /*
    修改手机号请求
     */
    private void usNetForChanggePhone(String mphone , String password , String code , String id) {
        Net.getUserApiIml().bindWechatPhone(id,mphone,password,code, new NetSubscriber<>(new SubscriberListener<NetBean>(this) {
            @Override
            public void onNext(NetBean data) {
                // The server's info message is shown for every response, whether it succeeded or
                // not.
                Toast.makeText(BindPhoneActivity2.this,data.info,Toast.LENGTH_LONG).show();
                // Only code 200 changes local state. The stored user is read again, given the new
                // number and saved back under the same key, so other screens reading "user_msg"
                // see the updated mobile.
                if (data.code==200){
                    LoginBean.DataBean datamsg= Hawk.get("user_msg",null);
                    datamsg.setMobile(mphone);
                    Hawk.put("user_msg",datamsg);
                    BindPhoneActivity2.this.finish();
                }
            }
 }));
    }
}
