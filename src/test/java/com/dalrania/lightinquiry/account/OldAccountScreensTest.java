/*
 * Drives two account screens in Robolectric against the test server, using the AccountBase helpers
 * to type, tap and wait. The first test logs a server user in and requests an SMS code for a new
 * number. It then types the code the server issued and checks the new phone in three places: the
 * server's user map, the success toast and the Account kept in Hawk. The second test walks the
 * password form's local checks one toast at a time.
 */
package com.dalrania.lightinquiry.account;

import android.content.Intent;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.my.ChangeBindAty;
import com.dalrania.lightinquiry.ui.aty.my.ChangePassWord;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The old car-app screens nothing opens any more: change the bound phone (SMS code), and the password form's checks. */
public class OldAccountScreensTest extends AccountBase {

    @Test
    public void changesTheBoundPhone() throws Exception {
        Map<String, Object> user = serverUser("13911110030", "secret30");
        loggedIn(user);
        ChangeBindAty aty = Robolectric.buildActivity(ChangeBindAty.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeBindAty.class)).setup().get();
        type(aty, R.id.phoneNumber, "13911110031");
        tap(aty, R.id.getCode);
        // Waiting for the toast makes sure the code request has finished before sms() is read for
        // the new number.
        waitForToast("验证码已发送");
        type(aty, R.id.codeNumber, sms("13911110031"));
        tap(aty, R.id.button);
        waitFor(aty::isFinishing);
        // The map returned by serverUser is read after the screen finishes, so the new phone here
        // shows the request reached the server, not just the screen.
        assertEquals("13911110031", user.get("phone"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The stored Account must also carry the new number, so the app's local copy matches the
        // server.
        assertEquals("13911110031", ((Account) Hawk.get(Config.Account)).accountPhone);
    }

    @Test
    public void checksTheNewPassword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePassWord.class);
        ChangePassWord aty = Robolectric.buildActivity(ChangePassWord.class, intent).setup().get();
        type(aty, R.id.password, "abc123");
        // The repeat has five characters, so the length rule fires before the two entries are
        // compared.
        type(aty, R.id.repassword, "abc12");
        tap(aty, R.id.button);
        assertEquals("密码不能为空或小于6位数", ShadowToast.getTextOfLatestToast());
        // Now both entries have six characters but differ, so the length check passes and the
        // match check fails.
        type(aty, R.id.repassword, "abc124");
        tap(aty, R.id.button);
        assertEquals("密码两次密码不匹配", ShadowToast.getTextOfLatestToast());
        // With equal six-character entries both local checks pass, and the test expects the
        // unknown-error toast.
        type(aty, R.id.repassword, "abc123");
        tap(aty, R.id.button);
        assertEquals("有未知错误", ShadowToast.getTextOfLatestToast());
    }
}
