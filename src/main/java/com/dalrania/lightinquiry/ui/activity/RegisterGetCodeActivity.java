/*
 * Works as the second step of sign-up. The phone and password arrive as extras, the code button
 * starts a countdown and asks the presenter for a code, and submit sends phone, password and the
 * typed code to the presenter. registerAccountRequest reports the outcome. On success it opens
 * login with the phone and closes this screen.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.netbean.model.Usermodle;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.RegisterPresenter;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.views.TimeTextView;

/**
 * @Description:注册第二步,手机号和密码由RegisterActivity传入("phone","pwd"),这里获取验证码并提交注册
 */
public class RegisterGetCodeActivity extends BaseActivity<NetBean> {
    TextView mTvPhone;
    EditText mGetCode;
    TimeTextView mCodeBtn;
    private RegisterPresenter mPresenter;
    private String mPhone;
    private String mPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_get_code;
    }

    @Override
    protected void initView() {
        super.initView();
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mGetCode = (EditText) findViewById(R.id.getCode);
        mCodeBtn = (TimeTextView) findViewById(R.id.code_btn);
        // One listener serves all three views; onViewClicked picks the action by view id.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        mCodeBtn.setOnClickListener(onClick);
        findViewById(R.id.close).setOnClickListener(onClick);
        findViewById(R.id.button).setOnClickListener(onClick);
        // A missing extra leaves mPhone or mPwd null, and that null is what is shown and later
        // sent.
        mPhone = getIntent().getStringExtra("phone");
        mPwd = getIntent().getStringExtra("pwd");
        mTvPhone.setText(mPhone);
    }

    @Override
    public BasePresenter getPresenter() {
        // mPresenter is assigned only here, so the click handlers use the presenter this method
        // returned last.
        return mPresenter = new RegisterPresenter(this);
    }

    @Override
    public void bindDataToView(NetBean data) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_btn:
                // The countdown starts before the request is made and is stopped again in
                // showErro.
                mCodeBtn.startTime();
                mPresenter.getCode(mPhone, "1");    //1为注册
                break;
            case R.id.close:
                finish();
                break;
            case R.id.button:
                // Trimmed first, so a code made only of spaces counts as empty and shows the
                // prompt instead of submitting.
                String code = mGetCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showMsg(getString(R.string.input_code));
                } else {
                    mPresenter.registerAccount(mPhone, mPwd, code);
                }
                break;
        }
    }

    /**
     * 注册结果,成功后去登录
     */
    public void registerAccountRequest(boolean result, String info, Usermodle data) {
        // The message is shown whether or not registration worked; only success moves on.
        ToastUtils.showMsg(info);
        if (result) {
            Bundle bundle = new Bundle();
            // The phone goes to the login screen under the key "phone".
            bundle.putString("phone", mPhone);
            jumpActivity(bundle, LoginActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because mCodeBtn is set only in initView; stopping and cancelling ends the
        // countdown with the screen.
        if (mCodeBtn != null) {
            mCodeBtn.stopTime();
            mCodeBtn.cancleTime();
        }
    }

    @Override
    public void showErro() {
        // On an error the normal view is restored and the countdown is stopped and cancelled.
        showSuccessView();
        mCodeBtn.stopTime();
        mCodeBtn.cancleTime();
    }
}
