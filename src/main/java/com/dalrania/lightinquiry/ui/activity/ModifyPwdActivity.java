/*
 * Screen for changing the password with a verification code. It shows the cached user's mobile
 * number, requests a code for that number with a countdown on the code button, and sends the new
 * password and code to PersonalPresenter. setPwd stores the new password on App's cached user and
 * closes the screen, and showErro ends the countdown.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.PersonalPresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.views.TimeTextView;

public class ModifyPwdActivity extends BaseActivity<NetBean> {


    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    @Bind(R.id.phoneNumber)
    TextView mPhoneNumber;
    @Bind(R.id.code_btn)
    TimeTextView mCodeBtn;
    @Bind(R.id.et_code)
    EditText mEtCode;
    @Bind(R.id.et_pwd)
    EditText mEtPwd;
    private String mCode;
    private String mPwd;
    private PersonalPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        mPhoneNumber.setText(App.getAppInstance().getUserBean().getMobile());
    }

    @Override
    public BasePresenter getPresenter() {
        mPresenter = new PersonalPresenter(this);
        return mPresenter;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and cancels the button's countdown when the screen goes away; the null check
        // covers a view that was never bound.
        if (mCodeBtn != null) {
            mCodeBtn.stopTime();
            mCodeBtn.cancleTime();
        }
    }

    @Override
    public void showErro() {
        // On error the normal content view is shown again and the countdown is stopped and
        // cancelled.
        showSuccessView();
        mCodeBtn.stopTime();
        mCodeBtn.cancleTime();
    }

    @OnClick({R.id.code_btn, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        case R.id.code_btn:
            //获取验证码
            mPresenter.getCode(App.getAppInstance().getUserBean().getMobile(), "2");
            mCodeBtn.startTime();
            break;
        case R.id.btn_sure:
            //修改密码
            //获取code
            mCode = mEtCode.getText().toString().trim();
            //获取Pwd
            mPwd = mEtPwd.getText().toString().trim();
            mPresenter.modifypwd(mPwd, mCode);
            break;
        }
    }

    /**
     * Saves the new password on the user object held by App, then finishes the activity.
     */
    public void setPwd(String pwd) {
        App.getAppInstance().getUserBean().setPassword(pwd);
        finish();
    }
}
