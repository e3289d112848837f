package com.dalrania.lightinquiry.p3;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/** Part P3 (asking and searching): the replacement server, a logged-in user and small screen helpers. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class P3Base {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /** Runs the main looper (and its clock) until the condition holds or about 10 s have passed. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the next activity the screen starts. */
    static Intent nextStarted(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user on the server with this score, logged in the way the car app keeps it (Config.Account). */
    static Account login(int score) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("nick", "车友P3");
        fields.put("phone", "13800000003");
        Server srv = Server.get();
        String id = String.valueOf(srv.store.add("user", fields).get("id"));
        Map<String, Object> s = new HashMap<>();
        s.put("userID", id);
        s.put("score", score);
        srv.store.add("score", s);
        Account account = new Account();
        account.loginState = true;
        account.accountId = id;
        account.accountNickName = "车友P3";
        account.accountscore = score;
        Hawk.put(Config.Account, account);
        return account;
    }

    static Map<String, Object> add(String kind, Object... keyValues) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) r.put((String) keyValues[i], keyValues[i + 1]);
        return Server.get().store.add(kind, r);
    }
}
