/*
 * Walks the account screens against the test server. Registration takes a phone and password and
 * then the SMS code. Login fails once on a wrong password before it succeeds. The password is
 * reset through a code, and the code button's countdown must run twice. Codes are read with
 * srv.smsCode once the request has reached the server. Each following screen is taken from the
 * started intents with next.
 */
package com.dalrania.lightinquiry.member;

import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.FindPwd;
import com.dalrania.lightinquiry.ui.activity.LoginActivity;
import com.dalrania.lightinquiry.ui.activity.RegisterActivity;
import com.dalrania.lightinquiry.ui.activity.RegisterGetCodeActivity;
import com.dalrania.lightinquiry.ui.activity.SetPwdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register (phone and password, then the SMS code) and log in on the sibling screens. */
public class RegisterLoginTest extends AppTest {

    @Test
    public void registerThenLogIn() throws Exception {
        Server srv = Server.get();
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.phoneNumber, "13800001111");
        type(reg, R.id.password, "abc12");
        tap(reg, R.id.button);
        // The five-character password starts no screen, while the six-character one typed next
        // does.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        type(reg, R.id.password, "abc123");
        tap(reg, R.id.button);

        RegisterGetCodeActivity code = next(RegisterGetCodeActivity.class);
        tap(code, R.id.code_btn);
        // A code exists only after the request reaches the server, so it is awaited before being
        // typed in.
        waitFor(() -> srv.smsCode("13800001111") != null);
        type(code, R.id.getCode, srv.smsCode("13800001111"));
        tap(code, R.id.button);
        waitFor(code::isFinishing);
        Map<String, Object> user = srv.store.one("user", "phone", "13800001111");
        // The server keeps the password exactly as it was typed on the first screen.
        assertEquals("abc123", user.get("password"));

        // A finished registration leads on to LoginActivity, where the same phone is used.
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.phoneNumber, "13800001111");
        type(login, R.id.password, "wrong1");
        tap(login, R.id.button);
        // Login is a server round trip, so the wrong-password toast is awaited before it is
        // asserted.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.password, "abc123");
        tap(login, R.id.button);
        waitFor(login::isFinishing);
        // After login, the bean's id equals the stored user's id in String form.
        assertEquals(String.valueOf(user.get("id")), App.getAppInstance().getUserBean().getId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetsPassword() throws Exception {
        Server srv = Server.get();
        // The phone is 139 followed by nanoTime modulo 10^8, zero-padded to eight digits. A
        // remainder of 1234, for example, gives 13900001234, a number unlikely to exist yet in the
        // persisting store.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        Map<String, Object> user = add("user", "nick", "小韩", "phone", phone, "password", "old123");
        FindPwd find = Robolectric.buildActivity(FindPwd.class).setup().get();
        type(find, R.id.phoneNumber, phone);
        tap(find, R.id.code_btn);
        waitFor(() -> srv.smsCode(phone) != null);
        type(find, R.id.getCode, srv.smsCode(phone));
        tap(find, R.id.button);

        SetPwdActivity set = next(SetPwdActivity.class);
        // A second SetPwdActivity is built and closed by touching its close text; it must finish
        // while the first one, set, still goes on to take the new password.
        SetPwdActivity other = Robolectric.buildActivity(SetPwdActivity.class).setup().get();
        touch(other.getWindow().getDecorView(), find(other, "关闭"));
        assertTrue(other.isFinishing());
        type(set, R.id.password, "new456");
        type(set, R.id.makesure_password, "new456");
        tap(set, R.id.button);
        waitFor(set::isFinishing);
        // The user row that add returned must now hold the new password.
        assertEquals("new456", user.get("password"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countsDownAgainAfterTheFirstCountdownRanOut() throws Exception {
        Server srv = Server.get();
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        add("user", "nick", "小秦", "phone", phone, "password", "old123");
        FindPwd find = Robolectric.buildActivity(FindPwd.class).setup().get();
        TextView codeBtn = find.findViewById(R.id.code_btn);
        type(find, R.id.phoneNumber, phone);
        tap(find, R.id.code_btn);
        // Right after the tap the button shows 59s, the first tick of the countdown.
        assertEquals("59s", codeBtn.getText().toString());
        waitFor(() -> srv.smsCode(phone) != null);
        // Advancing 60 000 ms lets the whole countdown run out, which must re-enable the button.
        idle(60_000);
        assertTrue(codeBtn.isEnabled());
        tap(find, R.id.code_btn);
        // A second tap must start again at 59s and disable the button, so the first run's end
        // leaves the button working.
        assertEquals("59s", codeBtn.getText().toString());
        assertFalse(codeBtn.isEnabled());
    }
}
