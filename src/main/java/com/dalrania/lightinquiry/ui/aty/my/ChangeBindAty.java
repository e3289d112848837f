/*
 * Lets a logged-in user bind a new phone number: the user requests a verification code for an
 * 11-character number, then sends the number and the code to the server. Progress is kept in the
 * authcode.xml preferences. NewBindPhoneDownTime holds the time the last code was sent, which lets
 * onCreate resume the 60-second resend countdown, and NewBindPhoneCache holds mCodeData. While a
 * countdown runs, isBack stops the text watcher from enabling the code button. On success the
 * cached Account gets the new number, the countdown stamp is cleared and a BindPhoneEvent is
 * posted.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.ChangeBindPhoneCodeRequest;
import com.dalrania.lightinquiry.net.request.ChangeBindRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.BindPhoneEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.DownTimeUtil;
import com.dalrania.lightinquiry.ui.utils.TextWatcher;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.lightinquiry.utils.PreferenceHelper;
import com.orhanobut.hawk.Hawk;

import java.util.Date;

public class ChangeBindAty extends BaseActivity {


    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, ChangeBindAty.class);
        ctx.startActivity(intent);
    }

    @InjectView(R.id.phoneNumber)EditText phoneNumber;//手机号码
    @InjectView(R.id.codeNumber)EditText codeNumber;//验证码
    @InjectView(R.id.getCode)Button getCode;
    @InjectView(R.id.button)Button button;


    /**
     * Default literal; it is replaced by any cached value on create, written back after each code
     * is sent, and reset to the default once the last send is over ten countdowns old.
     */
    private String mCodeData="passwork";
    /**
     * Countdown length in milliseconds (60 s), used for new countdowns, for resuming an earlier
     * one, and, times ten, as the cache expiry.
     */
    private int mDownTime=60000;
    private boolean isBack=false;//判断是否在倒数这
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_changebindphone);
        getloginCache();
        defindCode();
        // Resumes a countdown started on an earlier visit, so leaving and reopening the screen
        // does not allow an early resend.
        judgeButtonIsRun();
        setButtonTheme(button);
    }
    @Override protected String getToolbarTitle() {
        return "绑定手机号";
    }


    @OnClick({R.id.button,R.id.getCode}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                ClickmCodeBtn();//获取验证码
                break;
            case R.id.button://确定
                ChangePhoneForNet();
                break;
        }
    }

    private void ChangePhoneForNet(){
        final String phonenumber=phoneNumber.getText().toString().trim();
        final String code=codeNumber.getText().toString().trim();
        // Only the trimmed length is checked here, so any 11 characters pass.
        if(phonenumber.length()!=11){
            Toast.makeText(mContext, "电话号码输入有误", Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(code)){
            Toast.makeText(mContext, "验证码不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        /**
         * 完成下一步联网操作
         */
        changePhone(phonenumber,getAccount().accountId,code);
    }

    /**
     * 修改绑定的电话号码
     */
    private void changePhone(final String phonenumber, String accountId,String code) {
        ChangeBindRequest request = new ChangeBindRequest(mContext);
        request.setParameter(new ChangeBindRequest.Req(phonenumber, accountId,code));
        request.setCallbacks(new NetHelper.NetCallback<ChangeBindRequest.Res>() {
            @Override public void onCompleted(VolleyError e, ChangeBindRequest.Res res) {
                // Success needs a non-null response with code 200; a null response falls through
                // silently, because the else branch only shows a non-empty message.
                if(res != null&&200 == res.code){
                    //上传手机号码成功
                    Account account= Hawk.get(Config.Account);
                    // If there is no cached account or it is not logged in, a success response
                    // does nothing: no update, no toast, and the screen stays open.
                    if(account!=null&&account.loginState){
                        /**
                         * 数据库更新手机号码,去掉新手机号的缓存
                         */
                        PreferenceHelper.write(mContext, "authcode.xml", "NewBindPhoneDownTime", "");
                        account.accountPhone= phonenumber;
                        Hawk.put(Config.Account, account);
                        // Posted after the Hawk write, so a listener that reads the cached account
                        // sees the new number.
                        BusProvider.getInstance().post(new BindPhoneEvent(account.accountPhone));
                        Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }else{
                    if(res!=null&&!TextUtils.isEmpty(res.message)){
                        Toast.makeText(mContext, res.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 缓存中读取验证的数据
     */
    private void getloginCache(){
        String cache= PreferenceHelper.readString(mContext, "authcode.xml", "NewBindPhoneCache");
        if(!TextUtils.isEmpty(cache)){
            mCodeData=cache;
        }
    }


    /**
     * 判断是现在是否在倒数
     */
    private void judgeButtonIsRun(){
        String newdatabindphone=PreferenceHelper.readString(mContext, "authcode.xml", "NewBindPhoneDownTime");
        if(!TextUtils.isEmpty(newdatabindphone)){
            // This class writes the stamp only as a millisecond time or as empty, and empty is
            // skipped above, so the value parsed here is a number.
            long aLong =Long.valueOf(newdatabindphone);
            long now =new Date().getTime();
            // E.g. a stamp 20,000 ms old leaves 60,000 - 20,000 = 40,000 ms, so the countdown
            // resumes for 40,000 ms with a 1000 ms interval.
            if((now-aLong)<mDownTime){
                DownTimeUtil downTimeUtil=new DownTimeUtil(mDownTime-(now-aLong), 1000L,getCode);
                downTimeUtil.setFinish(new DownTimeUtil.finishinterface() {
                    @Override public void finishOk() {
                        // When the countdown ends, the button is re-enabled only if the field
                        // still holds 11 characters.
                        if(phoneNumber.getText().toString().trim().length()==11){
                            getCode.setEnabled(true);
                        }else{
                            getCode.setEnabled(false);
                        }
                        isBack=false;
                    }
                });
                isBack=true;
                downTimeUtil.start();
            }else if((now-aLong)>mDownTime*10){
                mCodeData="passwork";
            }
        }
    }


    /**
     * 设置界面
     */
    private void defindCode(){
        phoneNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables getCode only for exactly 11 characters and no running countdown; isBack
                // is cleared when the countdown ends, so typing after that can enable it again.
                if( s.length()==11&&!isBack){
                    getCode.setEnabled(true);
                }else{
                    getCode.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 点击获取验证码
     * 1.获取输入的手机号码
     * 2.倒计时,联网获取验证码
     */
    private void ClickmCodeBtn(){
        final String phonenumber=phoneNumber.getText().toString().trim();
        if(phonenumber.length()!=11){
            Toast.makeText(mContext, "你输入的手机号码有误", Toast.LENGTH_SHORT).show();
        }else{
            // Disabled at once so the request cannot be sent twice while waiting; the callback
            // re-enables the button on failure.
            getCode.setEnabled(false);
            After after=new After() {
                @Override public void run() {
                    // Runs only after the server accepts the request; the stamp written here is
                    // what judgeButtonIsRun reads to resume the countdown.
                    PreferenceHelper.write(mContext, "authcode.xml", "NewBindPhoneDownTime", "" + new Date().getTime());
                    DownTimeUtil downTimeUtil=new DownTimeUtil(mDownTime, 1000L,getCode);
                    downTimeUtil.setFinish(new DownTimeUtil.finishinterface() {
                        @Override public void finishOk() {
                            try {
                                isBack=false;
                                if(phoneNumber.getText().toString().trim().length()==11){
                                    getCode.setEnabled(true);
                                }else{
                                    getCode.setEnabled(false);
                                }
                            } catch (Exception e) {}
                        }
                    });
                    isBack=true;
                    downTimeUtil.start();
                }
            };
            usNetForCode(phonenumber,after);
        }
    }


    /**
     * 联网获取验证码
     */
    private void usNetForCode(final String phonenumber,final After after){
        ChangeBindPhoneCodeRequest request = new ChangeBindPhoneCodeRequest(mContext, phonenumber,"");
        request.setLog(false);
        request.setCallbacks(new NetHelper.NetCallback<ChangeBindPhoneCodeRequest.ChangeBindPhoneCodeRes>() {
            @Override
            public void onCompleted(VolleyError e, ChangeBindPhoneCodeRequest.ChangeBindPhoneCodeRes changeBindPhoneCodeRes) {
                // A Volley error re-enables the button; the response is still checked below if
                // there is one.
                if(e!=null){
                    getCode.setEnabled(true);
                }
                if(changeBindPhoneCodeRes!=null){
                    if(changeBindPhoneCodeRes.code==200){
                        // Only a 200 response stores mCodeData, shows the server message and
                        // starts the countdown through after.
                        PreferenceHelper.write(mContext, "authcode.xml", "NewBindPhoneCache", mCodeData);
                        Toast.makeText(mContext, changeBindPhoneCodeRes.message.trim(), Toast.LENGTH_SHORT).show();
                        after.run();
                    }else{
                        // A non-200 response re-enables the button and shows the server's message.
                        getCode.setEnabled(true);
                        Toast.makeText(mContext, changeBindPhoneCodeRes.message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
