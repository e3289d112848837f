/*
 * Shows which phone number a verification code was sent to, with its middle digits masked, and a
 * field for entering that code. A watcher on the field strips spaces and puts a space after each
 * digit. When exactly 5 digits are present, it sends the phone and code to checkMessage. A 200
 * reply opens UserAuthActivity. Any other reply shows its info text and unlocks the field again.
 * There is no presenter, and both bind methods do nothing, because the screen calls the network
 * API directly.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.view.HeadView;
import com.dalrania.lightinquiry.frame.view.LineEditText;

public class OpenBokeActivity extends BaseFrameActivity<GankIOBean>{

    private String phone;
    private TextView textView;


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_open_boke_send_phone;
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }

    @Override
    protected void initChildView() {
        super.initChildView();
        // The phone number comes from the launching intent's "phone" extra and is reused for the
        // verification request.
        phone = getIntent().getStringExtra("phone");
        textView = (TextView) findViewById(R.id.text);

        // A missing phone extra shows an empty number; otherwise it must be at least 3 characters
        // long. Characters 3 to 6 become stars, e.g. "13812345678" → "138****5678".
        String mobile = phone == null ? "" : new StringBuffer(phone).replace(3, 7, "****").toString();

        textView.setText("手机验证码已发送至"+mobile+"请注意查收");

        HeadView headView = (HeadView) findViewById(R.id.head_view);
        headView.head_line.setVisibility(View.GONE);
        headView.CenterText.setTextColor(Color.WHITE);
        headView.back_image.setImageResource(R.mipmap.left_arrow_white);

        LineEditText lineEditText = (LineEditText) findViewById(R.id.validate_code);
        android.text.TextWatcher watcher = new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces added by earlier formatting are stripped so the length counts digits
                // only. For example, "1 2 3 4 5" becomes "12345", length 5, which sends the
                // request.
                String numberStr = s.toString().trim();
                numberStr = numberStr.replace(" ", "");
                String str = "";
                if(numberStr.length()==5){
                    // With no phone number there is nothing to verify against, so the field stays
                    // enabled and no request is sent.
                    if(TextUtils.isEmpty(phone)) {
                        Toast.makeText(OpenBokeActivity.this,"未绑定手机号或登录异常",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Disabled while the request is pending so the same code is not submitted
                    // twice. It is re-enabled on a non-200 reply or a failed request.
                    lineEditText.setEnabled(false);
                    Net.getUserApiIml().checkMessage(phone, numberStr, new NetSubscriber<>(new SubscriberListener<NetBean>(OpenBokeActivity.this) {
                        @Override
                        public void onNext(NetBean netBean) {
                            if(netBean.code == 200){
                                // This activity stays open underneath the auth screen.
                                OpenBokeActivity.this.startActivity(new Intent(OpenBokeActivity.this,UserAuthActivity.class));
                            }else {
                                lineEditText.setEnabled(true);
                                Toast.makeText(OpenBokeActivity.this,netBean.info,Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            lineEditText.setEnabled(true);
                        }
                    }));
                }
                // The watcher is detached before setText and attached again afterwards. Without
                // that, setText would re-enter afterTextChanged, reformat again and could send a
                // second request.
                if(numberStr.length()>=1){
                    lineEditText.removeTextChangedListener(this);
                    //每个字符后加一个空格
                    for (int i = 0; i < numberStr.length(); i++) {
                        str += numberStr.charAt(i);
                        // Every character gets a space after it, and the trailing space is trimmed
                        // below. For example, "123" becomes "1 2 3".
                        if ((i + 1) % 1 == 0) {
                            str += " ";
                        }
                    }
                    if (str.endsWith(" ")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    lineEditText.setText(str);
                    lineEditText.addTextChangedListener(this);
                    // The cursor goes back to the end because setText would otherwise move it to
                    // the start.
                    lineEditText.setSelection(lineEditText.getText().toString().length());
                }
            }
        };
        lineEditText.addTextChangedListener(watcher);

    }
}
