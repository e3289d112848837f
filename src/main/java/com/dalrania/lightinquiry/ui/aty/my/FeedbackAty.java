/*
 * Screen where the user types feedback and a contact phone number and sends them, with or without
 * an account. onCreate prefills the phone number from the current account. A button click runs
 * submitFeedback, which checks the input in a fixed order and shows a toast for the first failure;
 * only input that passes every check reaches NetForPut. NetForPut sends a FeedbackRequest bound to
 * this activity and closes the screen when the reply has code 200.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.net.request.FeedbackRequest;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.utils.RegularUtils;
import com.dalrania.lightinquiry.utils.ViewUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FeedbackAty extends BaseActivity {

    @InjectView(R.id.mEdit)
    MaterialEditText mEdit;
    @InjectView(R.id.mPhoneText)
    MaterialEditText mPhoneText;
    @InjectView(R.id.mBtn)
    Button mButton;

    private String mId;
    private String mPhone;

    public static void startAty(Context ctx) {
        Intent i = new Intent(ctx, FeedbackAty.class);
        ctx.startActivity(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_feedback);
        // mPhoneText is read right after setContentView, so the fields must already be bound by
        // then; with no account the phone field starts empty and must be typed in.
        mPhoneText.setText(getAccount() != null ? getAccount().accountPhone : "");
        setButtonTheme(mButton);
    }

    @Override
    protected String getToolbarTitle() {
        return "意见反馈";
    }

    @OnClick(R.id.mBtn)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mBtn:
                // submitFeedback runs only when ViewUtil.isFastClick returns true; any other
                // result drops the click without a message.
                if (ViewUtil.isFastClick()) {
                    submitFeedback();
                }
                break;
        }
    }

    private void submitFeedback() {
        String feedbackstr = mEdit.getText().toString().trim();
        // This check runs before all the others, so text that RegularUtils.isNumeric accepts gets
        // its own toast before the empty, content and phone checks are reached.
        if (RegularUtils.isNumeric(feedbackstr)) {
            Toast.makeText(mContext, "不能输入纯数字", Toast.LENGTH_SHORT).show();

        } else {
            String mCallPhone = mPhoneText.getText().toString().trim();
            if (TextUtils.isEmpty(feedbackstr)) {
                Toast.makeText(mContext, "发送的消息不能为空", Toast.LENGTH_SHORT).show();
            } else if (!RegularUtils.isAccordContent(feedbackstr)) {
                Toast.makeText(mContext, "请勿输入特殊字符", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mCallPhone)) {
                Toast.makeText(mContext, "请输入电话号码", Toast.LENGTH_SHORT).show();
            } else {
                NetForPut(mCallPhone, feedbackstr);
            }
        }
    }

    private void NetForPut(String mCallPhone, String feedbackstr) {
        new FeedbackRequest().bind(this)
                .setParam(new FeedbackRequest.FeedbackReq(mCallPhone, feedbackstr, 1, getAccount() != null ? getAccount().accountId : null))
                .setCallBack((error, response) -> {
                    FeedbackRequest.FeedbackRes feedbackRes = response;
                    // The error argument is never read. The toast and finish both need a non-null
                    // response with a non-empty message, so a code 200 reply with an empty message
                    // leaves the screen open.
                    if (feedbackRes != null && !TextUtils.isEmpty(feedbackRes.message)) {
                        Toast.makeText(mContext, feedbackRes.message, Toast.LENGTH_SHORT).show();
                        if (feedbackRes.code == 200) {
                            finish();
                        }
                    }
                });
    }

}
