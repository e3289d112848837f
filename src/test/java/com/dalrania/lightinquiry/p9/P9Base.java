package com.dalrania.lightinquiry.p9;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Part P9 (podcasts "Boke"): the replacement server, a logged-in frame user and small screen helpers. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class P9Base {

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

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextIntent(Class<?> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static <T extends Activity> T next(Class<T> cls) {
        return Robolectric.buildActivity(cls, nextIntent(cls)).setup().get();
    }

    /**
     * The TextView of the screen that shows exactly this text, or null. The screen is laid out tall
     * first, so that lists below the plain placeholder layouts get room for their rows.
     */
    static TextView textView(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 8000);
        return find(root, text);
    }

    static boolean shows(Activity a, String text) {
        return textView(a, text) != null;
    }

    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** A user on the server, logged in as the frame layer keeps it ("isLogin", "user_msg", MainActivity.userbean). */
    static String login(String nick, String phone) {
        String id = user(nick, phone);
        Map<String, Object> bean = new HashMap<>();
        bean.put("id", id);
        bean.put("username", nick);
        bean.put("mobile", phone);
        Gson gson = new Gson();
        LoginBean.DataBean user = gson.fromJson(gson.toJson(bean), LoginBean.DataBean.class);
        Hawk.put("isLogin", true);
        Hawk.put("user_msg", user);
        MainActivity.userbean = user;
        return id;
    }

    static String user(String nick, String phone) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("nick", nick);
        fields.put("phone", phone);
        return String.valueOf(Server.get().store.add("user", fields).get("id"));
    }

    /** A boke of this speaker kept on the server. */
    static String podcast(String userId, String name, String price) {
        Map<String, Object> p = new HashMap<>();
        p.put("user_id", userId);
        p.put("name", name);
        p.put("title", name);
        p.put("price", price);
        p.put("pay_type", "0.00".equals(price) ? 0 : 1);
        p.put("start_time", "2026-12-20 20:00");
        p.put("is_ing", 0);
        return String.valueOf(Server.get().store.add("podcast", p).get("id"));
    }
}
