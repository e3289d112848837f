/*
 * Follows the same submit flow as FeedbackAty but with its own layout, toolbar title and request
 * argument. The phone field is prefilled from the account. A click validates the message and the
 * phone number and, if both pass, sends a FeedbackRequest that closes the screen on a 200 reply.
 * Unlike FeedbackAty, clicks go straight to submitFeedback with no ViewUtil.isFastClick gate, and
 * there is no purely numeric check.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public class FeedbackForCarAty extends BaseActivity {

    @InjectView(R.id.mEdit)
    MaterialEditText mEdit;
    @InjectView(R.id.mPhoneText)
    MaterialEditText mPhoneText;
    @InjectView(R.id.mBtn)
    Button mButton;

    private String mId;
    private String mPhone;

    public static void startAty(Context ctx) {
        Intent i = new Intent(ctx, FeedbackForCarAty.class);
        ctx.startActivity(i);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_feedback_car);
        mPhoneText.setText(getAccount() != null ? getAccount().accountPhone : "");
        setButtonTheme(mButton);
    }

    @Override
    protected String getToolbarTitle() {
        return "缺少车型";
    }

    @OnClick(R.id.mBtn)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.mBtn:
                // There is no extra click gate here, so each click that the debouncing listener
                // lets through starts validation and, for valid input, a new request.
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        String feedbackstr = mEdit.getText().toString().trim();
        String mCallPhone = mPhoneText.getText().toString().trim();
        // The checks stop at the first failure, in this order: empty message, then content
        // rejected by RegularUtils.isAccordContent, then empty phone. Because both strings were
        // trimmed, input that is only spaces counts as empty.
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

    private void NetForPut(String mCallPhone, String feedbackstr) {
        new FeedbackRequest().bind(this)
                .setParam(new FeedbackRequest.FeedbackReq(mCallPhone, feedbackstr, 2, getAccount() != null ? getAccount().accountId : null))
                .setCallBack((error, response) -> {
                    FeedbackRequest.FeedbackRes feedbackRes = response;
                    // A reply is shown only if it carries a message, and finish runs only inside
                    // that branch, when code is 200.
                    if (feedbackRes != null && !TextUtils.isEmpty(feedbackRes.message)) {
                        Toast.makeText(mContext, feedbackRes.message, Toast.LENGTH_SHORT).show();
                        if (feedbackRes.code == 200) {
                            finish();
                        }
                    }
                });
    }

}
