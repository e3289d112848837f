/*
 * Final step of binding a phone number: the user enters a new password, which is sent through
 * BindingPhonePresenter together with the phone and code from the intent and the current user's
 * id. The confirm button is enabled only while the password field holds more than five characters.
 * When the response carries code "200", the screen closes and the new phone and password are
 * written into the app's user bean, which is then saved with Hawk under AppConfig.USER_INFO.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.BindingPhonePresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.orhanobut.hawk.Hawk;

public class BindPhoneSetPwdActivity extends BaseActivity<NetBean> {
    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    @Bind(R.id.btn_sure)
    Button mBtnSure;

    private BindingPhonePresenter mPresenter;
    private String mPhone;
    private String mCode;
    private String mPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone_set_pwd;
    }

    @Override
    protected void initView() {
        super.initView();

        // getStringExtra returns null when an extra is absent, and that null is what gets sent on
        // confirm.
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
        // mTextWatcher is a field initializer, so it already exists when initView attaches it
        // here.
        mEtPwd.addTextChangedListener(mTextWatcher);
    }

    @Override
    public BasePresenter getPresenter() {
        // onViewClicked uses mPresenter, so this method must have run before the first click.
        mPresenter = new BindingPhonePresenter(this);
        return mPresenter;
    }

    @Override
    public void bindDataToView(NetBean o) {
        // Only the string code "200" counts as success; any other code leaves the screen open and
        // the stored user unchanged.
        if (o.getCode().equals("200")) {
            finish();
            App.getAppInstance().getUserBean().setMobile(mPhone);
            // The stored value is the trimmed text that was submitted when the button was clicked.
            App.getAppInstance().getUserBean().setPassword(mPwd);
            Hawk.put(AppConfig.USER_INFO,App.getAppInstance().getUserBean());
        }
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked() {
        // Kept in a field so that bindDataToView, which runs later when the response arrives, can
        // store this exact value.
        mPwd = mEtPwd.getText().toString().trim();
        mPresenter.usNetForChanggePhone(mPhone,
                mPwd,
                mCode,
                App.getAppInstance().getUserBean().getId());
    }


    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The length is taken from the untrimmed text, so "12345" leaves the button disabled
            // and "123456" enables it.
            if (mEtPwd.getText().toString().length() >5) {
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
