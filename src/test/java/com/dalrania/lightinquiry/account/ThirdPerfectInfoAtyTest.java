/*
 * Covers WeChat sign-in from the phone-login screen and the profile screen that follows it. The
 * first test taps the WeChat button twice; with no WeChat client present, each try ends in a
 * failure toast. The second builds the UMUserInfo that sign-in would pass and starts
 * ThirdPerfectInfoAty with it directly. It then checks the name and sex shown, the phone-number
 * check, and that finishing with an SMS code creates a server user holding the WeChat uid and
 * stores that phone in the Account.
 */
package com.dalrania.lightinquiry.account;

import android.content.Intent;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.PhoneNumberLogin;
import com.dalrania.lightinquiry.ui.aty.loginGuide.ThirdPerfectInfoAty;
import com.dalrania.lightinquiry.ui.utils.login.UMUserInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.orhanobut.hawk.Hawk;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * WeChat sign-in: the sign-in SDK is a stand-in with no WeChat client, so it reports a failure; the profile
 * screen it would open (ThirdPerfectInfoAty) is started with the intent UMLogin builds.
 */
public class ThirdPerfectInfoAtyTest extends AccountBase {

    @Test
    public void weChatSignInFailsWithoutAClient() throws Exception {
        PhoneNumberLogin login = Robolectric.buildActivity(PhoneNumberLogin.class).setup().get();
        tap(login, R.id.weixin_login);
        waitForToast("授权失败");
        // the failed sign-in can be tried again on the same screen
        tap(login, R.id.weixin_login);
        // Two toasts in all, one for each tap, show that the second attempt was not ignored after
        // the first failure.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void completesTheProfileWithAnSmsCode() throws Exception {
        // The user info is built by hand with the fields the profile screen shows, nickname and
        // gender, plus the uid and account type.
        UMUserInfo info = new UMUserInfo();
        info.uid = "wx-uid-23";
        info.nickName = "微信车友";
        info.gender = "男";
        // typeId holds the ordinal of SHARE_MEDIA.WEIXIN, which marks the info as coming from
        // WeChat.
        info.typeId = SHARE_MEDIA.WEIXIN.ordinal();
        // The info travels under its class's simple name, UMUserInfo, and the from extra names the
        // login screen that opened the profile.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ThirdPerfectInfoAty.class.getName())
                .putExtra(UMUserInfo.class.getSimpleName(), info).putExtra("from", "PhoneNumberLogin");
        ThirdPerfectInfoAty aty = Robolectric.buildActivity(ThirdPerfectInfoAty.class, intent).setup().get();
        assertEquals("微信车友", ((TextView) aty.findViewById(R.id.nickName)).getText().toString());
        assertEquals("男", ((TextView) aty.findViewById(R.id.sex)).getText().toString());

        // A ten-digit number fails the local phone check, so no code is requested.
        type(aty, R.id.thread_perfect_info_phone_et, "1391111002");
        tap(aty, R.id.thread_perfect_info_code_btn);
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        type(aty, R.id.thread_perfect_info_phone_et, "13911110023");
        tap(aty, R.id.thread_perfect_info_code_btn);
        waitForToast("验证码已发送");
        type(aty, R.id.thread_perfect_info_code_input_et, sms("13911110023"));

        tap(aty, R.id.thread_perfect_info_done_btn);
        waitForToast("注册完成");
        assertTrue(aty.isFinishing());
        // The new server user must keep the WeChat uid, so a later WeChat sign-in can find it.
        assertEquals("wx-uid-23", user("13911110023").get("thirdPartyUid"));
        assertEquals("13911110023", ((Account) Hawk.get(Config.Account)).accountPhone);
    }
}
