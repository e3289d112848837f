package com.dalrania.lightinquiry.start;

import android.os.Looper;

import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.frame.net.bean.LoginBean;
import com.dalrania.lightinquiry.global.Config;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Part P1 (the start): the replacement server, waiting for the network, and a user logged in the
 * way each app layer keeps it (frame: "isLogin" + "user_msg"; car app: Config.Account).
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class StartBase {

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

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A user on the server, logged in for both layers. */
    static String login(String nick) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("nick", nick);
        fields.put("phone", "13800000001");
        String id = String.valueOf(Server.get().store.add("user", fields).get("id"));
        Map<String, Object> bean = new HashMap<>();
        bean.put("id", id);
        bean.put("username", nick);
        bean.put("integral", 0);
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
}
