/*
 * Entry page for opening a broadcast account. It loads the saved user record and, on a click, asks
 * the login API to send a code to the bound mobile number. When the server answers with 200 it
 * moves on to OpenBokeActivity and passes the number along. Otherwise it shows the server's
 * message.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.CodeBean;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.view.HeadView;
import com.orhanobut.hawk.Hawk;

public class RegesiterBokeActivity extends BaseFrameActivity<CodeBean> {

    private LoginBean.DataBean bean;
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildEvent() {
        // Falls back to null when no "user_msg" entry is stored; the click handler then does
        // nothing.
        bean=Hawk.get("user_msg",null);
    }

    @Override
    protected void initChildView() {
        HeadView headView = (HeadView) findViewById(R.id.head_view);
        headView.back_image.setImageResource(R.mipmap.close);

        findViewById(R.id.open_boke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is read when the click happens, so it reflects whatever initChildEvent
                // loaded before the tap.
                if(bean!=null){
                    if(TextUtils.isEmpty(bean.getMobile())){
                        Toast.makeText(RegesiterBokeActivity.this,"请在个人中心绑定手机号",Toast.LENGTH_SHORT).show();
                    }else{

                        // Code type 4 is passed as is. The activity is handed to
                        // SubscriberListener as its context.
                        Net.getLoginApiIml().getCode(bean.getMobile(), 4, new NetSubscriber<CodeBean>(new SubscriberListener<CodeBean>(RegesiterBokeActivity.this) {
                            @Override
                            public void onNext(CodeBean codeBean) {
                                // Only code 200 moves on. The phone extra is the same number the
                                // code was sent to.
                                if(codeBean.code==200){
                                    Intent intent=new Intent(RegesiterBokeActivity.this,OpenBokeActivity.class);
                                    intent.putExtra("phone",bean.getMobile());
                                    startActivity(intent);
                                }else{
                                    Toast.makeText(RegesiterBokeActivity.this,codeBean.info,Toast.LENGTH_SHORT).show();
                                }
                            }
                        }));






                    }
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.a_myboke_activity;
    }

    @Override
    public void bindDataToView(CodeBean codeBean) {

    }

    @Override
    public void bindMoreDataToView(CodeBean codeBean) {

    }

    /**
     * boke点击
     * @param view
     */
    public void clickUserBoke(View view){
        // Opens the user's broadcast detail page with no extras.
        startActivity(new Intent(RegesiterBokeActivity.this,UserBokeDetailActivity.class));
    }
}
