/*
 * Second step of password recovery. It takes the phone number and verification code passed in the
 * intent, lets the user type a new password twice, and submits it through the user API. A shared
 * text watcher keeps the submit button enabled only while both fields hold at least six trimmed
 * characters of equal length. Submitting first compares the two fields exactly, then calls
 * forgetPassword. A response with code 200 sets result code 4 and closes the screen.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.net.request.ChangePassWorkRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.event.RegiestEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.widget.materialedittext.MaterialEditText;
import com.dalrania.lightinquiry.utils.PreferenceHelper;

public class FindPwd2Aty extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {
    private RelativeLayout close;
    private MaterialEditText password;
    private MaterialEditText makesure_password;
    private Button button;
    private String phonenum;

    @Override
    protected void initChildView() {
        super.initChildView();

        // initView has to run before addTxtWacher, which reads the fields and toggles the button.
        initView();

        addTxtWacher();
        Intent intent = getIntent();
        // Extras are read after the watcher is attached. getStringExtra gives null for any extra
        // the caller did not put.
        phonenum = intent.getStringExtra("phonenum");
        getCode = intent.getStringExtra("getCode");
    }

    private void initView() {
        close = (RelativeLayout) findViewById(R.id.close);
        password = (MaterialEditText) findViewById(R.id.password);
        makesure_password = (MaterialEditText) findViewById(R.id.makesure_password);
        button = (Button) findViewById(R.id.button);

        close.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd2_aty;
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                clickSubmit();
                break;
            case R.id.close:
                finish();
                break;
        }
    }

    /**
     * The verification code from the intent, sent along with the new password.
     */
    private String getCode;

    private void clickSubmit() {
        // This is an untrimmed, exact comparison. The enabled button only guarantees equal trimmed
        // lengths, so abc123 and abc124 pass the button check but fail here with the mismatch
        // toast.
        if (password.getText().toString().equals(makesure_password.getText().toString())) {

            Log.e(TAG, "onClick: phonenum == " + phonenum);
            // The subscriber listener is given this activity. onNext shows the server's info text
            // whatever the code.
            Net.getUserApiIml().forgetPassword(phonenum, password.getText().toString(), getCode, new NetSubscriber<>(new SubscriberListener<NetBean>(this) {
                @Override
                public void onNext(NetBean netBean) {
                    Toast.makeText(FindPwd2Aty.this, netBean.info, Toast.LENGTH_SHORT).show();
                    if(netBean.code==200){
                        // On success the caller receives result code 4 with an intent naming
                        // FindPwdAty. Any other code leaves this screen open.
                        FindPwd2Aty.this.setResult(4, new Intent(FindPwd2Aty.this, FindPwdAty.class));
                        FindPwd2Aty.this.finish();
                    }
                }
            }));
        } else {
            Toast.makeText(this, "密码确认失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both password fields share this watcher. Only onTextChanged acts, rechecking the button on
     * each edit.
     */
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

    private void addTxtWacher() {
        // Runs once before any typing, so the button starts disabled while both fields are empty.
        checkButtonStatus();
        password.addTextChangedListener(mTextWatcher);
        makesure_password.addTextChangedListener(mTextWatcher);
    }

    private void checkButtonStatus() {
        String pwd1 = password.getText().toString().trim();
        String pwd2 = makesure_password.getText().toString().trim();
        // Lengths of 6 and 5 disable the button, 6 and 7 disable it, and 8 and 8 enable it
        // whatever the characters are.
        if (pwd1.length() < 6) {
            button.setEnabled(false);
        } else {
            if (pwd2.length() < 6) {
                button.setEnabled(false);
            } else {
                if (pwd1.length() != pwd2.length()) {
                    button.setEnabled(false);
                } else {
                    button.setEnabled(true);
                }
            }
        }
    }

    private void usNetForFindWord(String phonenumber, String getcode, String password, String originPsw) {
        ChangePassWorkRequest request = new ChangePassWorkRequest(this);
        ChangePassWorkRequest.ChangePassWorkReq req = new ChangePassWorkRequest.ChangePassWorkReq(phonenumber, password, getcode);
        request.setParameter(req);
        request.setLog(false);
        request.setCallbacks((NetHelper.NetCallback) (exception, data) -> {
            ChangePassWorkRequest.ChangePassWorkRes changePassWorkRes = (ChangePassWorkRequest.ChangePassWorkRes) data;
            if (changePassWorkRes != null) {
                if (200 == changePassWorkRes.code) {
                    //再次登录以后 获取验证码要从60s 开始
                    PreferenceHelper.write(this, "authcode.xml", "passWordDownTime", "");
                    Toast.makeText(this, changePassWorkRes.message.trim(), Toast.LENGTH_SHORT).show();
                    BusProvider.getInstance().post(new RegiestEvent(phonenumber, originPsw, "", 0));
                    setResult(4, new Intent(this, FindPwdAty.class));
                    finish();
                } else {
                    //否则的话 就是弹出登录错误的 提示
                    Toast.makeText(this, changePassWorkRes.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
