/*
 * Password-recovery screen. The user enters an 11-character phone number and taps the code button,
 * which starts the TimeTextView countdown and asks a RegisterPresenter for a code of type "2". The
 * submit button checks the number and the typed code, then opens SetPwdActivity with both values
 * in a Bundle. The countdown is stopped and cancelled when a request fails (showErro) and when the
 * activity is destroyed.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.RegisterPresenter;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.views.TimeTextView;

/**
 * @Description:找回密码界面
 */
public class FindPwd extends BaseActivity<NetBean> {
    @Bind(R.id.phoneNumber)
    EditText mPhoneNumber;
    @Bind(R.id.code_btn)
    TimeTextView mCodeBtn;
    @Bind(R.id.getCode)
    EditText mGetCode;
    @Bind(R.id.button)
    Button mButton;
    private RegisterPresenter mPresenter;
    private String mPhone;
    private String mCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is stored in mPresenter as well as returned, so sendCode can call getCode
        // on it directly.
        return mPresenter = new RegisterPresenter(this);
    }

    @Override
    public void bindDataToView(NetBean data) {

    }

    @OnClick({R.id.code_btn, R.id.close, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_btn:
                // Only the length is checked, so any trimmed text of exactly 11 characters passes.
                // A 10- or 12-character entry shows the toast and leaves both the timer and the
                // request untouched.
                if (mPhoneNumber.getText().toString().trim().length() != 11) {
                    ToastUtils.showMsg(getString(R.string.input_sure_phonenum));
                    break;
                }
                // The countdown starts before the request is sent. If the request fails, showErro
                // stops it.
                mCodeBtn.startTime();
                sendCode();
                break;
            case R.id.close:
                finish();
                break;
            case R.id.button:
                toSetPwd();
                break;
        }
    }

    /**
     * 跳转到再次输入密码
     */
    private void toSetPwd() {
        mPhone = mPhoneNumber.getText().toString().trim();
        mCode = mGetCode.getText().toString().trim();
        // The phone is checked before the code, so an empty form shows only the phone-number
        // toast.
        if (mPhone.length() != 11) {
            ToastUtils.showMsg(getString(R.string.input_sure_phonenum));
        } else if (TextUtils.isEmpty(mCode)) {
            ToastUtils.showMsg(getString(R.string.input_code));
        } else {
            Bundle bundle = new Bundle();
            // The keys "phone" and "code" are how the next screen receives these values, so a
            // change here must match the keys that screen reads.
            bundle.putString("phone", mPhone);
            bundle.putString("code", mCode);
            jumpActivity(bundle, SetPwdActivity.class);
        }
    }

    /**
     * 发送验证码给服务器
     */
    private void sendCode() {
        // The click handler has checked the length. The trimmed number is sent as typed.
        mPhone = mPhoneNumber.getText().toString().trim();
        mPresenter.getCode(mPhone, "2");    //2为找回密码
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets onDestroy finish even when the view field was never bound or has
        // already been cleared.
        if (mCodeBtn != null) {
            mCodeBtn.stopTime();
            mCodeBtn.cancleTime();
        }
    }

    @Override
    public void showErro() {
        // The error path restores the normal content view and stops and cancels the countdown
        // started in onViewClicked.
        showSuccessView();
        mCodeBtn.stopTime();
        mCodeBtn.cancleTime();
    }
}
