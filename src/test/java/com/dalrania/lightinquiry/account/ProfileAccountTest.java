/*
 * Tests account changes made from the profile screen, DetailAty, whose user comes from the frame
 * login store "user_msg". The profile() helper sets up that store for a server user and opens the
 * screen. From there each test taps through to a password, phone-unbind or city screen, acts on
 * it, and checks the server's user map and the stored LoginBean data. A user that signed in with
 * WeChat is represented by an openId on both the server row and the frame login.
 */
package com.dalrania.lightinquiry.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.ui.activity.UnBundingPhoneActivity;
import com.dalrania.lightinquiry.ui.aty.my.ChangePassWordAty;
import com.dalrania.lightinquiry.ui.aty.my.CitySelectsAty;
import com.dalrania.lightinquiry.ui.aty.my.DetailAty;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** From the profile (frame user "user_msg"): new password with an SMS code, unbind a WeChat user's phone, pick the city. */
public class ProfileAccountTest extends AccountBase {

    /**
     * Saves the user as the frame login, with openId null for a phone-and-password user, and opens
     * the profile screen on it.
     */
    private static DetailAty profile(Map<String, Object> user, String openId) {
        frameLoggedIn(user, openId);
        return Robolectric.buildActivity(DetailAty.class).setup().get();
    }

    @Test
    public void changesThePasswordWithAnSmsCode() throws Exception {
        Map<String, Object> user = serverUser("13911110020", "oldpass1");
        tap(profile(user, null), R.id.changePassword);
        ChangePassWordAty aty = next(ChangePassWordAty.class);
        // The password screen fills in the bound phone itself; the user only requests the code and
        // types it.
        assertEquals("13911110020", ((TextView) aty.findViewById(R.id.phoneNumber)).getText().toString());
        tap(aty, R.id.CodeBtn);
        waitForToast("验证码已发送");

        // The '#' trips the local character check before any request, so the wrong code typed
        // below is never sent.
        type(aty, R.id.newPasswork, "new#pass");
        type(aty, R.id.Code, "000000x");
        tap(aty, R.id.button);
        assertEquals("密码请勿输入任何特殊字符", ShadowToast.getTextOfLatestToast());
        // A valid password with a wrong code reaches the server, which answers with the wrong-code
        // toast, and the screen stays open.
        type(aty, R.id.newPasswork, "newpass2");
        tap(aty, R.id.button);
        waitForToast("验证码错误");
        assertFalse(aty.isFinishing());

        type(aty, R.id.Code, sms("13911110020"));
        tap(aty, R.id.button);
        waitFor(aty::isFinishing);
        // The server map now holds the new password, which shows the change reached the server.
        assertEquals("newpass2", user.get("password"));
    }

    @Test
    public void unbindsTheWeChatUsersPhone() throws Exception {
        // A null password and an openId on both the server row and the frame login make this a
        // WeChat user, whose profile offers unbinding.
        Map<String, Object> user = serverUser("13911110021", null);
        user.put("openId", "wx-openid-21");
        tap(profile(user, "wx-openid-21"), R.id.bindPhone);
        UnBundingPhoneActivity aty = next(UnBundingPhoneActivity.class);
        assertEquals("13911110021", ((TextView) aty.findViewById(R.id.phonenum)).getText().toString());
        tap(aty, R.id.button);
        waitFor(aty::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertNull(user.get("phone"));
        // After unbinding, the stored frame user keeps an empty mobile, while the server row's
        // phone becomes null.
        assertEquals("", ((LoginBean.DataBean) Hawk.get("user_msg")).getMobile());
    }

    @Test
    public void picksTheCity() throws Exception {
        Map<String, Object> user = serverUser("13911110022", "x");
        DetailAty detail = profile(user, null);
        tap(detail, R.id.citylayout);
        Intent pick = nextIntent(CitySelectsAty.class);
        CitySelectsAty aty = Robolectric.buildActivity(CitySelectsAty.class, pick).setup().get();
        type(aty, R.id.searchInput, "北京");
        RecyclerView rv = (RecyclerView) aty.findViewById(R.id.rv);
        // Measuring and laying out the list at 720x1280 makes the RecyclerView create its rows so
        // the first one can be tapped.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        // After the search, the first row is the city that matches; tapping its item view both
        // saves it and closes the picker.
        tap(rv.getChildAt(0), R.id.item);
        waitFor(aty::isFinishing);
        // The server stores the city as 北京市, the full name from the list, not the search text 北京.
        assertEquals("北京市", user.get("city"));
        assertEquals("北京市", ((LoginBean.DataBean) Hawk.get("user_msg")).getAddress());

        // The profile shows the new city only once the picker's result intent is passed back to
        // it.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, shadowOf(aty).getResultIntent());
        assertEquals("北京市", ((TextView) detail.findViewById(R.id.city)).getText().toString());
    }
}
