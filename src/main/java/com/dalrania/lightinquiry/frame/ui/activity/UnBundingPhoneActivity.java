/*
 * Shows the phone number passed in the intent, and on button press sends that number with the
 * intent's id to the unbind call. On a response it shows the returned info and clears the mobile
 * number in the user record stored in Hawk under user_msg, so other screens read it as unbound. It
 * then closes.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.orhanobut.hawk.Hawk;

/**
 * 解绑手机号
 */
public class UnBundingPhoneActivity extends BaseActivity {

    private TextView mTvPhone;
    private Button mBtn;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unbunding);
        mTvPhone = (TextView) findViewById(R.id.phonenum);
        mBtn = (Button) findViewById(R.id.button);
        // Both extras are read once here; the click sends these values, not whatever mTvPhone
        // shows later.
        phone = getIntent().getStringExtra("phone");
        id = getIntent().getStringExtra("id");
        mTvPhone.setText(phone);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Net.getUserApiIml().un_bunding_phone( id, phone, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
                    @Override
                    public void onNext(NetBean netBean) {
                        Toast.makeText(mContext, netBean.info, Toast.LENGTH_SHORT).show();
                        // The record is read, changed and written back with put so the cleared
                        // number is persisted.
                        LoginBean.DataBean dataBean = Hawk.get("user_msg",null);
                        dataBean.setMobile("");
                        Hawk.put("user_msg",dataBean);
                        finish();
                    }
                }));

            }
        });
    }
    /**
     * Set from the id extra in onCreate and read by the click handler.
     */
    private String id;
}
