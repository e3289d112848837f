package com.dalrania.lightinquiry.p7;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.global.Config;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/** Part P7 (home tools and points): the replacement server and a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class P7Base {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /** Lets the main thread run what the test left queued (e.g. the click debouncer's re-enable), so the next test starts clean. */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (and its clock) until the condition holds or about 10 s have passed. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user on the server, logged in the way both app layers keep it (frame "user_msg", car-app Account). */
    static String login(String nick) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("nick", nick);
        fields.put("phone", "13800000007");
        String id = String.valueOf(Server.get().store.add("user", fields).get("id"));
        Map<String, Object> bean = new HashMap<>();
        bean.put("id", id);
        bean.put("username", nick);
        Gson gson = new Gson();
        Hawk.put("isLogin", true);
        Hawk.put("user_msg", gson.fromJson(gson.toJson(bean), LoginBean.DataBean.class));
        Account account = new Account();
        account.loginState = true;
        account.accountId = id;
        account.accountNickName = nick;
        Hawk.put(Config.Account, account);
        return id;
    }

    static Map<String, Object> add(String kind, Object... kv) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return Server.get().store.add(kind, r);
    }

    /** The screen the app asked to start last (null if none). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent startedBy(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Lays the screen out (lists bind their rows then) and returns the view showing exactly this text, or null. */
    static TextView shown(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return find(root, text);
    }

    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
