/*
 * Phone-binding screen that collects a phone number and a verification code, requests the code
 * through PersonalPresenter, and hands both values to BindPhoneSetPwdActivity. One shared
 * TextWatcher enables the confirm button only for an 11-character phone and a code of at least
 * five characters. startTime runs when a code is requested, and the timer is stopped and cancelled
 * again on a presenter error and in onDestroy.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.PersonalPresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.dalrania.lightinquiry.views.TimeTextView;

/**
 * 绑定手机号
 */

public class BindingPhonrActivity extends BaseActivity<NetBean> {
    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.code_btn)
    TimeTextView mCodeBtn;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.btn_sure)
    Button mBtnSure;

    private String mPhone;
    private String mCode;
    private PersonalPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        mLyTitle.setTitle("绑定手机号");
        mEtPhone.addTextChangedListener(mTextWatcher);
        // The same watcher serves both fields because it reads both texts directly rather than its
        // argument.
        mEtCode.addTextChangedListener(mTextWatcher);
    }

    @Override
    public BasePresenter getPresenter() {
        mPresenter = new PersonalPresenter(this);
        return mPresenter;
    }

    /**
     * Presenter results are not used here, so the flow advances only through the confirm button.
     */
    @Override
    public void bindDataToView(NetBean o) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check guards against mCodeBtn having been nulled by unbind before this point.
        if (mCodeBtn != null) {
            mCodeBtn.stopTime();
            mCodeBtn.cancleTime();
        }
    }

    @Override
    public void showErro() {
        showSuccessView();
        mCodeBtn.stopTime();
        mCodeBtn.cancleTime();
    }

    @OnClick({R.id.code_btn, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_btn:

                mPhone = mEtPhone.getText().toString().trim();

                // For example, " 12345678901 " trims to 11 characters and passes, while a 10-digit
                // entry shows the toast and returns before startTime or getCode runs.
                if (mPhone.length() != 11) {
                    ToastUtils.showMsg("请输入正确的手机号码");
                    return;
                }
                mCodeBtn.startTime();
                mPresenter.getCode(mPhone, "3");
                break;

            case R.id.btn_sure:
                // These lengths are not checked again here, because the watcher already gated the
                // button on them.
                mPhone = mEtPhone.getText().toString().trim();
                mCode = mEtCode.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("phone",mPhone);
                bundle.putString("code",mCode);
                // The bundle keys match the extras that BindPhoneSetPwdActivity reads, and finish
                // takes this screen off the back stack.
                jumpActivity(bundle,BindPhoneSetPwdActivity.class);
                finish();
                break;
        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, an 11-character phone with code "1234" keeps the button disabled, and
            // "12345" enables it.
            if (mEtPhone.getText().toString().length() == 11 && mEtCode.getText().toString().length() >= 5) {
                mBtnSure.setEnabled(true);
            } else {
                mBtnSure.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
