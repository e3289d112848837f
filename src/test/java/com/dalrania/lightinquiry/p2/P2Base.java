package com.dalrania.lightinquiry.p2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.global.Config;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Part P2 (login, register, account, settings): the replacement server and small screen helpers. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class P2Base {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /** Runs the main looper until the condition holds or about 10 s have passed. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        tap(a.getWindow().getDecorView(), id);
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the screen the app started next; it must be for cls. */
    static Intent nextIntent(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the app started next, created and shown. */
    static <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, nextIntent(cls)).setup().get();
    }

    /** A user kept on the server with this phone and password (as the app sends it). */
    static Map<String, Object> serverUser(String phone, String password) {
        Map<String, Object> u = new HashMap<>();
        u.put("phone", phone);
        u.put("password", password);
        u.put("nick", "车友" + phone.substring(7));
        u.put("visitor", 0);
        u.put("sex", 0);
        return Server.get().store.add("user", u);
    }

    /** The car-app account of a user already logged in (as LoginUtils.loginSuccess stores it). */
    static Account loggedIn(Map<String, Object> user) {
        Account account = new Account();
        account.loginState = true;
        account.accountId = String.valueOf(user.get("id"));
        account.accountPhone = (String) user.get("phone");
        account.accountNickName = (String) user.get("nick");
        Hawk.put(Config.Account, account);
        return account;
    }

    /** The frame user "user_msg" of a server user, as the frame login stores it; openId for a WeChat user. */
    static void frameLoggedIn(Map<String, Object> user, String openId) {
        Map<String, Object> bean = new HashMap<>();
        bean.put("id", String.valueOf(user.get("id")));
        bean.put("username", user.get("nick"));
        bean.put("mobile", user.get("phone"));
        bean.put("open_id", openId);
        Gson gson = new Gson();
        Hawk.put("isLogin", true);
        Hawk.put("user_msg", gson.fromJson(gson.toJson(bean), LoginBean.DataBean.class));
    }

    static Map<String, Object> user(String phone) {
        return Server.get().store.one("user", "phone", phone);
    }

    static String sms(String phone) {
        return Server.get().smsCode(phone);
    }
}
