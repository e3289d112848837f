package com.dalrania.lightinquiry.account;

import android.view.View;
import android.widget.EditText;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.global.Config;
import com.orhanobut.hawk.Hawk;

import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import server.Server;

/** Login, register, account, settings: users on the replacement server and small screen helpers. */
public abstract class AccountBase extends AppTest {

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static void tap(View root, int id) {
        tap(root.findViewById(id));
    }

    /** A user kept on the server with this phone and password (as the app sends it). */
    static Map<String, Object> serverUser(String phone, String password) {
        return add("user", "phone", phone, "password", password, "nick", "车友" + phone.substring(7), "visitor", 0, "sex", 0);
    }

    /** The car-app account of a user already logged in (as LoginUtils.loginSuccess stores it). */
    static Account loggedIn(Map<String, Object> user) {
        Account account = carLogin(String.valueOf(user.get("id")), (String) user.get("nick"), 0);
        account.accountPhone = (String) user.get("phone");
        Hawk.put(Config.Account, account);
        return account;
    }

    /** The frame user "user_msg" of a server user, as the frame login stores it; openId for a WeChat user. */
    static void frameLoggedIn(Map<String, Object> user, String openId) {
        userMsg("id", String.valueOf(user.get("id")), "username", user.get("nick"), "mobile", user.get("phone"), "open_id", openId);
    }

    /** The frame API (RetrofitUtil) requests sent from now on: its Retrofit gets a copy of its client that notes each request. */
    static List<Request> frameRequests() {
        List<Request> sent = new CopyOnWriteArrayList<>();
        Retrofit frame = RetrofitUtil.getInstance();
        OkHttpClient client = ((OkHttpClient) frame.callFactory()).newBuilder().addInterceptor(chain -> { sent.add(chain.request()); return chain.proceed(chain.request()); }).build();
        Map<String, Retrofit> retrofits = ReflectionHelpers.getStaticField(RetrofitUtil.class, "retrofits");
        retrofits.put(RetrofitUtil.BASE_URL, frame.newBuilder().client(client).build());
        return sent;
    }

    static Map<String, Object> user(String phone) {
        return Server.get().store.one("user", "phone", phone);
    }

    static String sms(String phone) {
        return Server.get().smsCode(phone);
    }
}
