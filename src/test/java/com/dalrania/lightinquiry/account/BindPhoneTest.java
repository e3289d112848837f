/*
 * Drives the phone binding of a WeChat-only user from the profile through the car-app bind screen
 * and the frame's second bind screen. It then checks that the server user, the password request
 * and the stored frame user all carry the new phone.
 */
package com.dalrania.lightinquiry.account;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.ui.activity.BindPhoneActivity2;
import com.dalrania.lightinquiry.ui.aty.my.BindPhoneAty;
import com.dalrania.lightinquiry.ui.aty.my.DetailAty;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A WeChat user with no phone binds one from the profile: phone + SMS code, then a password. */
public class BindPhoneTest extends AccountBase {

    @Test
    public void bindsAPhone() throws Exception {
        Map<String, Object> user = serverUser("00000000000", null);
        // serverUser builds the nickname from a phone, so a placeholder phone is given and then
        // removed. The returned map is read again at the end to see what the server changed.
        user.remove("phone");
        user.put("openId", "wx-openid-1");
        Map<String, Object> bean = new HashMap<>();
        bean.put("id", String.valueOf(user.get("id")));
        bean.put("username", user.get("nick"));
        bean.put("open_id", "wx-openid-1");
        Gson gson = new Gson();
        Hawk.put("isLogin", true);
        // The frame user is made by a JSON round trip into LoginBean.DataBean, so only the fields
        // put in the map are set. It has no mobile yet.
        Hawk.put("user_msg", gson.fromJson(gson.toJson(bean), LoginBean.DataBean.class));

        DetailAty detail = Robolectric.buildActivity(DetailAty.class).setup().get();
        tap(detail, R.id.bindPhone);
        BindPhoneAty aty = next(BindPhoneAty.class);
        type(aty, R.id.phoneNumber, "13911110010");
        tap(aty, R.id.code_btn);
        waitFor(() -> sms("13911110010") != null);
        type(aty, R.id.getCode, sms("13911110010"));
        tap(aty, R.id.button);
        BindPhoneActivity2 second = next(BindPhoneActivity2.class);

        // Requests are noted only from here, so sent.get(0) is the first frame request made after
        // the second screen appears.
        List<Request> sent = frameRequests();
        type(second, R.id.newpassword, "secret10");
        tap(second, R.id.button);
        // The second screen finishing marks the end of the bind. By then the server user and Hawk
        // are expected to hold the new phone and password.
        waitFor(second::isFinishing);
        assertEquals("13911110010", user.get("phone"));
        assertEquals("secret10", user.get("password"));
        assertNull(sent.get(0).url().queryParameter("password"));   // the password goes in the body
        assertEquals("13911110010", ((LoginBean.DataBean) Hawk.get("user_msg")).getMobile());
    }
}
