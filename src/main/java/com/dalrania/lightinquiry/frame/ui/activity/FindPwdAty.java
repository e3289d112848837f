/*
 * First step of password recovery. It collects a phone number and a verification code, and enables
 * the next button only when both have the expected lengths. It then hands both values to
 * FindPwd2Aty. initChildView binds the views before attaching the shared text watcher, because
 * checkButtonStatus reads those fields. Code requests go through the presenter built in
 * getPresenter, and a result of 4 from the next screen is passed back up while this screen closes.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.presenter.iml.FindPwdAtyPresenterIml;
import com.dalrania.lightinquiry.frame.view.CountDownButtonHelper;

public class FindPwdAty extends BaseFrameActivity<NetBean> implements View.OnClickListener {
    /**
     * Request code for FindPwd2Aty; onActivityResult matches it to recognise that screen's result.
     */
    static  int NEXT = 1111;

    private String mCodeData = "passwork";
    private int mDownTime = 1000 * 60;
    private boolean isBack = false;
    /**
     * Set in getPresenter and used by getCode to request a code, so getPresenter must have run
     * before the code button is tapped.
     */
    private FindPwdAtyPresenterIml presenterIml;

    @Override
    protected void initChildView() {
        super.initChildView();
        // initView must run first, because addTxtWacher calls checkButtonStatus, which reads
        // phoneNumber, getCode and button.
        initView();
        addTxtWacher();
    }

    private void addTxtWacher() {
        // Runs once before any typing, so the button starts disabled while the fields are empty
        // (length 0, not 11).
        checkButtonStatus();
        phoneNumber.addTextChangedListener(mTextWatcher);
        getCode.addTextChangedListener(mTextWatcher);
    }

    /**
     * One watcher is shared by both fields, so every edit to either field re-runs the check and
     * the button follows both.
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


    /**
     * Enables the next button only when the trimmed phone is exactly 11 characters and the trimmed
     * code exactly 5. Example: "13800000000" with "12345" enables it, while a 10-character phone
     * or a 4-character code leaves it disabled. The characters themselves are not checked.
     */
    private void checkButtonStatus() {
        String phonenumber = phoneNumber.getText().toString().trim();
        String getcode = getCode.getText().toString().trim();
        if (phonenumber.length() != 11) {
            //手机号输入错误
            button.setEnabled(false);
        } else if (getcode.length() != 5) {
            //验证码输入错误
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }


    private RelativeLayout close;
    private EditText phoneNumber;
    private Button code_btn;
    private EditText getCode;
    private Button button;

    private void initView() {
        close = (RelativeLayout) findViewById(R.id.close);
        phoneNumber = (EditText) findViewById(R.id.phoneNumber);
        code_btn = (Button) findViewById(R.id.code_btn);
        getCode = (EditText) findViewById(R.id.getCode);
        button = (Button) findViewById(R.id.button);

        close.setOnClickListener(this);
        code_btn.setOnClickListener(this);
        button.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        presenterIml = new FindPwdAtyPresenterIml(this);
        return presenterIml;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_pwd_aty;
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
            case R.id.close:
                finish();
                break;
            case R.id.code_btn:
                getCode();
                break;
            case R.id.button:
                // Both trimmed values go to the second step, and its result is awaited under NEXT.
                Intent intent = new Intent(this, FindPwd2Aty.class);
                intent.putExtra("phonenum", phoneNumber.getText().toString().trim());
                intent.putExtra("getCode", getCode.getText().toString().trim());
                startActivityForResult(intent, NEXT);
                break;
        }
    }


    /**
     * 获取验证码事件
     */
    private void getCode() {
        //先检查手机号码的正确性
        if (phoneNumber.length() != 11) {
            // A phone of the wrong length only shows a toast; no countdown starts and no request
            // is sent.
            Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else {
            //请求验证码
            CountDownButtonHelper helper = new CountDownButtonHelper(code_btn, "", 60, 1);
            // The countdown starts before the request goes out, and when it ends this listener
            // restores the button's label.
            helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                @Override
                public void finish() {
                    //重置验证码
                    code_btn.setText("获取验证码");
                }
            });
            helper.start();
            //请求验证码
            presenterIml.requesCode(phoneNumber.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child result without an Intent is ignored, so the next screen must return data along
        // with code 4 for this screen to close.
        if (null == data) {
            return;
        }
        if (requestCode == NEXT&&resultCode==4){
            // Passes result code 4 up to this screen's caller and closes. The component named in
            // the Intent does not change where setResult delivers.
            setResult(4,new Intent(FindPwdAty.this,PhoneNumberLogin.class));
            finish();
        }
    }
}
