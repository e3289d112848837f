package com.dalrania.lightinquiry.p10b;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.LoginActivity;
import com.dalrania.lightinquiry.ui.activity.RegisterActivity;
import com.dalrania.lightinquiry.ui.activity.RegisterGetCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** P10b: register (phone and password, then the SMS code) and log in on the sibling screens. */
public class RegisterLoginTest extends AppTest {

    @Test
    public void registerThenLogIn() throws Exception {
        Server srv = TestServer.start();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.phoneNumber, "13800001111");
        type(reg, R.id.password, "abc12");
        tap(reg, R.id.button);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(reg, R.id.password, "abc123");
        tap(reg, R.id.button);

        RegisterGetCodeActivity code = next(RegisterGetCodeActivity.class);
        tap(code, R.id.code_btn);
        waitFor(() -> srv.smsCode("13800001111") != null);
        type(code, R.id.getCode, srv.smsCode("13800001111"));
        tap(code, R.id.button);
        waitFor(code::isFinishing);
        Map<String, Object> user = srv.store.one("user", "phone", "13800001111");
        assertEquals("abc123", user.get("password"));

        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.phoneNumber, "13800001111");
        type(login, R.id.password, "wrong1");
        tap(login, R.id.button);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "abc123");
        tap(login, R.id.button);
        waitFor(login::isFinishing);
        assertEquals(String.valueOf(user.get("id")), App.getAppInstance().getUserBean().getId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
