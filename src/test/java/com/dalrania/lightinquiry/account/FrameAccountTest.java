/*
 * Runs the frame's account flows against the in-JVM server: phone login, two-step registration
 * with an SMS code, and a two-step password reset. The login writes isLogin and user_msg to Hawk
 * only on success. The login case starts from a password stored as md5, while registration and
 * reset must leave the password stored as typed. Both kinds of storage therefore meet in these
 * flows.
 */
package com.dalrania.lightinquiry.account;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.ui.activity.FindPwd2Aty;
import com.dalrania.lightinquiry.frame.ui.activity.FindPwdAty;
import com.dalrania.lightinquiry.frame.ui.activity.PhoneNumberLogin;
import com.dalrania.lightinquiry.frame.ui.activity.RegisterSecondAty;
import com.dalrania.lightinquiry.ui.aty.my.RegisterAty;
import com.dalrania.lightinquiry.utils.CipherUtils;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The frame account screens: phone login ("user_msg"), registration, forgotten password. */
public class FrameAccountTest extends AccountBase {

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        // The frame login must accept a user whose password the server keeps as an md5.
        serverUser("13911110006", CipherUtils.md5("secret6"));   // registered in the car app: kept as its md5
        PhoneNumberLogin aty = Robolectric.buildActivity(PhoneNumberLogin.class).setup().get();
        type(aty, R.id.phoneNumber, "13911110006");
        type(aty, R.id.password, "wrong66");
        tap(aty, R.id.button);
        waitForToast("密码错误");
        // A failed login stores no frame user.
        assertNull(Hawk.get("user_msg"));

        type(aty, R.id.password, "secret6");
        tap(aty, R.id.button);
        waitFor(aty::isFinishing);
        // The default false makes a missing isLogin key fail the check.
        assertTrue(Hawk.get("isLogin", false));
        assertEquals("13911110006", ((LoginBean.DataBean) Hawk.get("user_msg")).getMobile());
    }

    @Test
    public void registersWithSmsCode() throws Exception {
        // Requests are noted from before the first screen, so every frame request of the flow is
        // checked at the end.
        List<Request> sent = frameRequests();
        RegisterAty first = Robolectric.buildActivity(RegisterAty.class).setup().get();
        type(first, R.id.phoneNumber, "13911110007");
        type(first, R.id.password, "secret7");
        tap(first, R.id.button);
        RegisterSecondAty aty = next(RegisterSecondAty.class);

        tap(aty, R.id.code_btn);
        waitFor(() -> sms("13911110007") != null);
        type(aty, R.id.getCode, sms("13911110007"));
        assertTrue(aty.findViewById(R.id.button).isEnabled());
        tap(aty, R.id.button);
        waitForToast("您已注册成功，请登录");
        // Success closes both registration screens. The first is waited on, and by then the second
        // must already be finishing.
        waitFor(first::isFinishing);
        assertTrue(aty.isFinishing());
        // The frame registration stores the password as typed, not its md5.
        assertEquals("secret7", user("13911110007").get("password"));
        for (Request r : sent) assertNull(r.url().toString(), r.url().queryParameter("password"));   // the password goes in the body
    }

    @Test
    public void resetsAForgottenPassword() throws Exception {
        // The password is stored as typed here, so the reset result can be compared as plain text.
        Map<String, Object> user = serverUser("13911110008", "oldpass8");
        PhoneNumberLogin login = Robolectric.buildActivity(PhoneNumberLogin.class).setup().get();
        // R.id.protocol on this login screen is the link that opens the forgotten-password screen.
        tap(login, R.id.protocol);
        FindPwdAty aty = next(FindPwdAty.class);
        type(aty, R.id.phoneNumber, "13911110008");
        tap(aty, R.id.code_btn);
        waitFor(() -> sms("13911110008") != null);
        type(aty, R.id.getCode, sms("13911110008"));
        assertTrue(aty.findViewById(R.id.button).isEnabled());
        tap(aty, R.id.button);
        FindPwd2Aty second = next(FindPwd2Aty.class);

        type(second, R.id.password, "newpass8");
        type(second, R.id.makesure_password, "newpass9");
        tap(second, R.id.button);
        // Passwords that differ are refused and the second screen stays open.
        waitForToast("密码确认失败");
        assertFalse(second.isFinishing());

        type(second, R.id.makesure_password, "newpass8");
        tap(second, R.id.button);
        waitFor(second::isFinishing);
        // The reset stores the new password as typed, not its md5.
        assertEquals("newpass8", user.get("password"));
    }
}
