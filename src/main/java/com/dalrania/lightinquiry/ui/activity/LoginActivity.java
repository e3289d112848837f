/*
 * Runs the login screen: a phone number and password form with a clear button, a show-password
 * toggle, links to register and to FindPwd, and a WeChat login through UMShareAPI. The text
 * watcher enables the login button only while both fields hold non-blank text. A tap on the button
 * validates the fields and hands them to LoginPresenter, while the WeChat path hands the profile
 * returned by UMShareAPI to the presenter's wxlogin. When a NetBean arrives in bindDataToView,
 * this screen closes and MainActivity opens.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.LoginPresenter;
import com.dalrania.lightinquiry.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseActivity<NetBean> {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.phoneNumber)
    EditText mPhoneNumber;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.password_isshow)
    ImageView mPasswordIsshow;
    @Bind(R.id.button)
    Button mButton;
    @Bind(R.id.phone_register)
    TextView mPhoneRegister;
    @Bind(R.id.protocol)
    TextView mProtocol;
    @Bind(R.id.weixin_login)
    TextView mWeixinLogin;

    /**
     * Trimmed copies of the two fields, taken when login runs.
     */
    private String mPhoneNum;
    private String mPwd;

    /**
     * Set only by getPresenter. Both login and the WeChat callback use it, so getPresenter must
     * have run before either of them.
     */
    private LoginPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        mPhoneNumber.addTextChangedListener(mTextWatcher);
        mPassword.addTextChangedListener(mTextWatcher);
    }

    @Override
    public BasePresenter getPresenter() {
        return mPresenter = new LoginPresenter(this);
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // finish only asks for this activity to close, so jumpActivity still runs from it
        // afterwards; the NetBean's content is not read.
        finish();
        jumpActivity(null,MainActivity.class);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.password_isshow, R.id.button, R.id.phone_register, R.id.protocol,R.id.weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                mPhoneNumber.setText("");
                break;
            case R.id.password_isshow:
                // The icon's selected state records whether the password is visible: selected
                // means shown, and each tap flips both together.
                if (mPasswordIsshow.isSelected()) {
                    mPasswordIsshow.setSelected(false);
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    mPasswordIsshow.setSelected(true);
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Puts the cursor back at the end of the password after the input type changes.
                mPassword.setSelection(mPassword.length());
                break;
            case R.id.button:
                login();
                break;
            case R.id.phone_register:
                jumpActivity(null, RegisterActivity.class);
                break;
            case R.id.protocol:
                jumpActivity(null, FindPwd.class);
                break;
            case R.id.weixin_login:
                loginThree(SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }

    TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields directly instead of s, so the one watcher serves both EditTexts.
            // Example: a phone number of three spaces trims to empty, which hides the clear icon
            // and disables the button even with a password typed.
            if (mPhoneNumber.getText().toString().trim().length() > 0) {
                mIvClear.setVisibility(View.VISIBLE);
            } else {
                mIvClear.setVisibility(View.GONE);
            }

            if (mPhoneNumber.getText().toString().trim().length() > 0 && mPassword.getText().toString().trim().length() > 0) {
                mButton.setEnabled(true);
            } else {
                mButton.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    public void loginThree(SHARE_MEDIA platform) {
        // Starts the platform's authorisation. The outcome arrives on mAuthListener, with
        // onActivityResult forwarding what UMShareAPI needs.
        UMShareAPI.get(this).getPlatformInfo(this,platform, mAuthListener);
    }


    UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.v("sss","ssss授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.v("sss","ssss授权成功");
            // Only WeChat results are acted on; results from other platforms are only logged.
            if (share_media==SHARE_MEDIA.WEIXIN){
                mPresenter.wxlogin(map.get("openid"),map.get("profile_image_url"),map.get("screen_name"),"1",0);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Log.v("sss","ssss授权失败"+throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.v("sss","ssss授权取消"+i);
        }
    };


    /**
     * Checks the phone number before the password, so with both empty only the phone prompt shows.
     * The text watcher normally keeps the login button disabled in that case anyway.
     */
    private void login() {
        mPhoneNum = mPhoneNumber.getText().toString().trim();
        mPwd = mPassword.getText().toString().trim();

        if (TextUtils.isEmpty(mPhoneNum)) {
            ToastUtils.showMsg(getString(R.string.input_phonenum));
        } else if (TextUtils.isEmpty(mPwd)) {
            ToastUtils.showMsg(getString(R.string.input_pwd));
        } else {
            mPresenter.login(mPhoneNum, mPwd, 0x01);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each activity result is passed on to UMShareAPI after the base class handles it, and the
        // authorisation started in loginThree can return through this path.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
