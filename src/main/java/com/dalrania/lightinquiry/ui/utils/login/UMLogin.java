/*
 * Drives third-party sign-in through Umeng: login asks Umeng for the platform's user info, and
 * onComplete picks one of two paths. For WeChat with a listener registered, wechatLogin sends the
 * uid, avatar and name to the login API off the main thread and, on code 200, stores the returned
 * user and a login flag with Hawk before calling the listener. For any other platform, or WeChat
 * without a listener, the user info and from are sent to ThirdPerfectInfoAty. Hosting activities
 * must forward their results to onActivityResult so Umeng can finish authorizing.
 */
package com.dalrania.lightinquiry.ui.utils.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.orhanobut.hawk.Hawk;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sign-in with QQ, WeChat or Weibo through Umeng. With a WeChat listener set, the WeChat account
 * logs in to the podcast server directly; otherwise the user info goes to the screen that
 * completes the profile (ThirdPerfectInfoAty), which logs in and reports back to from.
 */
public class UMLogin {

    /**
     * Created on the first getInstance call and then kept for the process.
     */
    private static UMLogin instance;
    /**
     * The single registered listener; setting it routes WeChat sign-in to the direct login, and
     * logout clears it.
     */
    private WechatloginSuccessLinstener wechatloginSuccessLinstener;

    public interface WechatloginSuccessLinstener {
        void wechatloginSuccessLinstener();
    }

    public static UMLogin getInstance() {
        if (instance == null) {
            instance = new UMLogin();
        }
        return instance;
    }

    public void setWechatloginSuccessLinstener(WechatloginSuccessLinstener linstener) {
        wechatloginSuccessLinstener = linstener;
    }

    public void login(final Context context, final SHARE_MEDIA platform, final String from) {
        // context must be an Activity: it is cast for getPlatformInfo, so any other Context throws
        // ClassCastException.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                UMUserInfo userInfo = new UMUserInfo();
                // Only these four keys of Umeng's info map are read; a missing key leaves its
                // field null.
                userInfo.uid = data.get("uid");
                userInfo.nickName = data.get("name");
                userInfo.gender = data.get("gender");
                userInfo.headUrl = data.get("iconurl");
                // typeId is the enum constant's ordinal, so it changes if SHARE_MEDIA's constants
                // are reordered.
                userInfo.typeId = platform.ordinal();
                if (platform == SHARE_MEDIA.WEIXIN && wechatloginSuccessLinstener != null) {
                    wechatLogin(context, userInfo);
                } else {
                    // Named, not imported: that screen stands on the login helpers here.
                    Intent intent = new Intent().setClassName(context, "com.dalrania.lightinquiry.ui.aty.loginGuide.ThirdPerfectInfoAty");
                    intent.putExtra(UMUserInfo.class.getSimpleName(), userInfo);
                    intent.putExtra("from", from);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(context, "取消授权", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void wechatLogin(final Context context, UMUserInfo userInfo) {
        // The request runs on the io scheduler and delivers on the main thread, so onNext can show
        // a Toast and call the listener directly.
        Net.getLoginApiIml().apiInterface.wechatLogin(0, userInfo.uid, userInfo.headUrl, userInfo.nickName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<>(new SubscriberListener<LoginBean>(null) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        if (loginBean.code == 200) {
                            // Only the first element of the returned data is stored; an empty data
                            // list throws here.
                            Hawk.put("user_msg", loginBean.getData().get(0));
                            Hawk.put("isLogin", true);
                            // The listener is checked again because logout may have cleared it
                            // while the request ran.
                            if (wechatloginSuccessLinstener != null) {
                                wechatloginSuccessLinstener.wechatloginSuccessLinstener();
                            }
                        } else {
                            // Any other code shows the server's info text and stores nothing.
                            Toast.makeText(context, loginBean.info, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    //退出第三方登录
    public void logout() {
        // Only drops the listener, so later WeChat sign-ins take the profile-screen path.
        wechatloginSuccessLinstener = null;
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Umeng needs this forwarded result to deliver the callbacks passed to getPlatformInfo.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }
}
