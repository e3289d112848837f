/*
 * Final step of setting a password: phone and code arrive as intent extras, and the user types the
 * password twice. getPwd checks the pair and hands phone, code and password to SetPwdPresenter,
 * whose reply comes back through bindDataToView. A reply coded "200" opens LoginActivity and
 * closes this screen; any other reply leaves the form open for another try.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.SetPwdPresenter;
import com.dalrania.lightinquiry.utils.ToastUtils;

public class SetPwdActivity extends BaseActivity<NetBean> {


    @Bind(R.id.close)
    RelativeLayout mClose;

    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.makesure_password)
    EditText mMakesurePassword;
    @Bind(R.id.button)
    Button mButton;
    private SetPwdPresenter mPresenter;

    /**
     * Trimmed contents of the two password boxes, refreshed on each submit attempt.
     */
    private String mPwd1;
    private String mPwd2;
    private String mPhone;
    private String mCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        // getStringExtra yields null for a missing extra, and that value is passed to the
        // presenter as is.
        mPhone = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
    }

    @Override
    public BasePresenter getPresenter() {
        // Kept in a field as well as returned, because getPwd calls mPresenter directly.
        return mPresenter = new SetPwdPresenter(this);
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        if (netBean.getCode().equals("200")) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }


    @OnClick({R.id.close, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.button:
                getPwd();
                break;
        }
    }

    private void getPwd() {
        mPwd1 = mPassword.getText().toString().trim();
        mPwd2 = mMakesurePassword.getText().toString().trim();

        // The mismatch check runs first, so "abc" against "abcd" shows the differ message rather
        // than the length one. Matching inputs shorter than 6 characters, such as "12345" twice,
        // get the length message, and only matching inputs of 6 or more reach the presenter.
        if (!mPwd1.equals(mPwd2)) {
            ToastUtils.showMsg(getString(R.string.pwd_are_diff));
        } else if (mPwd1.length() < 6 || mPwd2.length() < 6) {
            ToastUtils.showMsg(getString(R.string.input_sure_pwd));
        } else {
            mPresenter.setPwd(mPhone, mCode, mPwd1);
        }
    }
}
