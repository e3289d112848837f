/*
 * Shows a message's text passed in the intent and, as soon as the screen opens, calls message_read
 * for the current user with the message's type and id.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

public class MessageInfoActivity extends BaseActivity {

    private ImageView mIvBack;
    private TextView mTvMsg;

    private String id;
    private String type;

    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mseeage_info);

        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvMsg = (TextView) findViewById(R.id.tv_mseeage);

        // Reads three extras: "info" is shown as is, while "msg_id" and "type" are only passed on
        // to the server.
        msg = getIntent().getStringExtra("info");
        id = getIntent().getStringExtra("msg_id");
        type = getIntent().getStringExtra("type");
        mTvMsg.setText(msg);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Needs MainActivity.userbean set before this screen opens; the reply is received but
        // ignored.
        Net.getUserApiIml().message_read(MainActivity.userbean.getId(), type, id, new NetSubscriber<>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {

            }
        }));
    }
}
