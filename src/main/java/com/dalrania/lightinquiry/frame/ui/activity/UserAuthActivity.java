/*
 * Collects an identity name and number and submits them, together with the stored user's id, to
 * the openSpeaker call. The screen has no presenter and ignores the binding callbacks, so the
 * submit button is its only network path. The user record is read from Hawk under user_msg when
 * the views are set up. The screen closes only when the response code is 200; otherwise it stays
 * open after showing the returned info.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.view.HeadView;
import com.orhanobut.hawk.Hawk;

/**
 * 变为专家号
 */
public class UserAuthActivity extends BaseFrameActivity<GankIOBean> {

    private EditText id_name;//身份证姓名
    private EditText id_num;//身份证号码
    private LoginBean.DataBean dataBean;


    @Override
    protected BasePresenter getPresenter() {
        // Returning null means no presenter drives this screen, which is why both bind methods
        // below stay empty.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_user_auth_activity;
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        // Read once at setup; submit uses its id, so the record must already be stored before this
        // screen opens.
        dataBean = Hawk.get("user_msg",null);
        id_name = (EditText) findViewById(R.id.id_name);
        id_num = (EditText) findViewById(R.id.id_num);
        findViewById(R.id.submit) .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               submit();
            }
        });
        HeadView headView = (HeadView) findViewById(R.id.head_view);
        // The header is restyled with white text and a white back arrow, and its divider is hidden.
        headView.CenterText.setTextColor(Color.WHITE);
        headView.head_line.setVisibility(View.GONE);
        headView.back_image.setImageResource(R.mipmap.left_arrow_white);
    }

    private void submit() {
        // Both fields are trimmed, so input made only of spaces counts as empty and is rejected
        // below.
        String IdentityName = id_name.getText().toString().trim();
        String IdentityNum = id_num.getText().toString().trim();

        if(TextUtils.isEmpty(IdentityName) || TextUtils.isEmpty(IdentityNum)){
            Toast.makeText(this,"输入项不能为空",Toast.LENGTH_SHORT).show();
        }else {
            Net.getUserApiIml().openSpeaker(dataBean.getId(),IdentityName,IdentityNum,new NetSubscriber<>(new SubscriberListener<NetBean>(this){
                @Override
                public void onNext(NetBean netBean) {
                    // The info text is shown for every response, success or not.
                    Toast.makeText(UserAuthActivity.this,netBean.info,Toast.LENGTH_SHORT).show();
                    if(netBean.code == 200){
                        finish();
                    }
                }
            }));
        }
    }

    @Override
    public void bindDataToView(GankIOBean gankIOBean) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean gankIOBean) {

    }
}
