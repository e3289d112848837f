/*
 * First registration step: it takes a phone number and password and checks them. One shared text
 * watcher keeps the submit button enabled only while both fields hold non-blank text, and shows a
 * clear icon while the phone field is non-blank. On submit the trimmed phone must be exactly 11
 * characters and the trimmed password at least 6. The values then go in a Bundle to
 * RegisterGetCodeActivity. Other taps go back, clear the phone, show or hide the password, or open
 * the agreement page or login.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.utils.ToastUtils;

public class RegisterActivity extends BaseActivity<NetBean> {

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
    @Bind(R.id.agreement)
    TextView mAgreement;
    @Bind(R.id.login)
    TextView mLogin;
    /**
     * Hold the trimmed values read on the last submit attempt.
     */
    private String mPhoneNum;
    private String mPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        super.initView();

        // Both fields share one watcher, so the clear icon and the button are recomputed whichever
        // field changes.
        mPhoneNumber.addTextChangedListener(mTextWatcher);
        mPassword.addTextChangedListener(mTextWatcher);

    }

    TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Input is trimmed first, so a phone field holding only spaces counts as empty and
            // hides the clear icon.
            if (mPhoneNumber.getText().toString().trim().length() > 0) {
                mIvClear.setVisibility(View.VISIBLE);
            } else {
                mIvClear.setVisibility(View.GONE);
            }

            // Enabled only when both trimmed texts are non-empty. For example, "138" with an empty
            // password leaves the button disabled.
            if (mPhoneNumber.getText().toString().trim().length() > 0 && mPassword.getText().toString().trim().length() > 0) {
                mButton.setEnabled(true);
            } else {
                mButton.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public BasePresenter getPresenter() {
        // No presenter is used on this screen.
        return null;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.password_isshow, R.id.button, R.id.agreement, R.id.login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Emptying the field fires the watcher, which hides the clear icon and disables
                // the button.
                mPhoneNumber.setText("");
                break;
            case R.id.password_isshow:
                // The icon's selected state records whether the password is currently shown.
                if (mPasswordIsshow.isSelected()) {
                    mPasswordIsshow.setSelected(false);
                    mPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//密码隐藏
                } else {
                    mPasswordIsshow.setSelected(true);
                    mPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//密码可见
                }
                // Puts the cursor back at the end of the text after the input type changes.
                mPassword.setSelection(mPassword.length());
                break;
            case R.id.button:
                toRegisterGetCode();
                break;
            case R.id.agreement:
                Bundle bundle = new Bundle();
                // WebViewActivity gets a "title" and a "url" in the bundle.
                bundle.putString("title", "用户协议");
                bundle.putString("url", "http://203.0.113.10/api/detail/user.html");
                jumpActivity(bundle, WebViewActivity.class);
                break;
            case R.id.login://登录
                jumpActivity(null, LoginActivity.class);
                break;
        }
    }

    private void toRegisterGetCode() {
        mPhoneNum = mPhoneNumber.getText().toString().trim();
        mPwd = mPassword.getText().toString().trim();
        // The phone is checked first, by length only. For example, a 10-character entry shows
        // input_sure_phonenum, and a password of "12345" fails the next check with input_sure_pwd.
        if (mPhoneNum.length() != 11) {
            ToastUtils.showMsg(getString(R.string.input_sure_phonenum));
        } else if (mPwd.length() < 6) {
            ToastUtils.showMsg(getString(R.string.input_sure_pwd));
        } else {
            Bundle bundle = new Bundle();
            // The next screen reads these values under the keys "phone" and "pwd".
            bundle.putString("phone", mPhoneNum);
            bundle.putString("pwd", mPwd);
            jumpActivity(bundle, RegisterGetCodeActivity.class);
        }
    }
}
