package com.dalrania.lightinquiry.p8;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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

/** Part P8 (knowledge home, audio, XJ video, search, history, downloads): server, a logged-in frame user, screen helpers. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class P8Base {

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

    /** The first TextView under root showing exactly this text, or null. */
    static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Lays the screen out (lists bind their rows then) and finds the text in it. */
    static TextView find(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return find(root, text);
    }

    /** A user on the server, logged in as the frame layer keeps it ("isLogin", "user_msg", MainActivity.userbean). */
    static String login(String nick) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("nick", nick);
        fields.put("phone", "13800000008");
        String id = String.valueOf(Server.get().store.add("user", fields).get("id"));
        Map<String, Object> bean = new HashMap<>();
        bean.put("id", id);
        bean.put("username", nick);
        Gson gson = new Gson();
        LoginBean.DataBean user = gson.fromJson(gson.toJson(bean), LoginBean.DataBean.class);
        Hawk.put("isLogin", true);
        Hawk.put("user_msg", user);
        MainActivity.userbean = user;
        return id;
    }

    /** A content item ("knowledge", "forum", "news", ...) kept on the server. */
    static Map<String, Object> content(String kind, String... kv) {
        Map<String, Object> x = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) x.put(kv[i], kv[i + 1]);
        return Server.get().store.add(kind, x);
    }
}
