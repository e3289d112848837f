/*
 * Validates a new password and its repeat on a screen opened with a phone number extra, and
 * reports the first broken rule as a toast. Clicks reach onChangeClick through the injected button
 * listener. The phone number is read once in onCreate.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.rengwuxian.materialedittext.MaterialEditText;

@Deprecated
public class ChangePassWord extends BaseActivity {

    @InjectView(R.id.password)
    MaterialEditText mPassword;
    @InjectView(R.id.repassword)
    MaterialEditText mRepassword;
    @InjectView(R.id.button)
    Button mButton;
    @InjectView(R.id.main_contain)
    LinearLayout mContain;

    /**
     * Stays null when the starting intent has no "phone" extra, which the last validation step
     * tests.
     */
    private String phone =null;



    public static void startAty(Context ctx,String phone) {
        Intent intent = new Intent(ctx, ChangePassWord.class);
        intent.putExtra("phone",phone);
        ctx.startActivity(intent);
    }

    @Override
    protected String getSharePreferenceName() {
        return Config.Account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_resetpassword);
        phone =getIntent().getStringExtra("phone");
        setButtonTheme(mButton);
    }

    @Override
    protected String getToolbarTitle() {
        return "修改密码";
    }


    @OnClick(R.id.button)
    public void onclick(View view){
        onChangeClick();
    }


    private void onChangeClick(){
        String password= mPassword.getText().toString().trim();
        String repassword= mRepassword.getText().toString().trim();
        // Checks run in a fixed order: the repeat first, then password length, allowed characters,
        // equality and finally the phone. Only one toast appears per click.
        if(TextUtils.isEmpty(repassword)|| repassword.length()<6){
            Toast.makeText(mContext,"密码不能为空或小于6位数",Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(password)|| password.length()<6){
            Toast.makeText(mContext,"密码不能为空或小于6位数",Toast.LENGTH_SHORT).show();
        } else if(!password.matches("([A-Za-z0-9])+")){
            Toast.makeText(mContext,"密码请勿输入任何特殊字符",Toast.LENGTH_SHORT).show();
        } else if(!password.equals(repassword)){
            Toast.makeText(mContext,"密码两次密码不匹配",Toast.LENGTH_SHORT).show();
        }else if(phone==null){
            Toast.makeText(mContext,"有未知错误",Toast.LENGTH_SHORT).show();
        }

    }


}
