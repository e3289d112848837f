/*
 * Logs in a frame user with a phone number and taps open_boke on RegesiterBokeActivity, which
 * makes the test server record an SMS code and starts OpenBokeActivity. Setting text in the code
 * field starts a check: the test makes one check fail by pointing RetrofitUtil at an unreachable
 * address, then enters a wrong code, then the right one, which opens UserAuthActivity. Submitting
 * with only a name is refused; with the ID number added the screen finishes and the server's user
 * record holds speaker 1 and the real name.
 */
package com.dalrania.lightinquiry.boke;

import android.widget.EditText;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.ui.activity.OpenBokeActivity;
import com.dalrania.lightinquiry.frame.ui.activity.RegesiterBokeActivity;
import com.dalrania.lightinquiry.frame.ui.activity.UserAuthActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Becoming a speaker: an SMS code to the bound phone (a failed check lets it be entered again), then the name and ID number. */
public class BecomeSpeakerTest extends BokeBase {

    @Test
    public void userChecksTheSmsCodeAndIsAuthorised() throws Exception {
        String me = login("车友辛", "13900000098");
        RegesiterBokeActivity first = Robolectric.buildActivity(RegesiterBokeActivity.class).setup().get();
        tap(first, R.id.open_boke);
        // Both waits are needed: the code must be stored and the next screen queued before next()
        // takes it.
        waitFor(() -> Server.get().smsCode("13900000098") != null);
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OpenBokeActivity check = next(OpenBokeActivity.class);

        EditText code = check.findViewById(R.id.validate_code);
        String sms = Server.get().smsCode("13900000098"), base = RetrofitUtil.BASE_URL;
        // The address is restored in finally right after setText, so only the check started by
        // that setText sees the bad address.
        RetrofitUtil.BASE_URL = "http://127.0.0.1:1/";   // no server answers there: the check fails, the field opens again
        try { code.setText(sms); } finally { RetrofitUtil.BASE_URL = base; }
        // The field stays disabled while a check runs and is enabled again once it ends, so
        // waiting on isEnabled waits for the answer.
        waitFor(code::isEnabled);
        assertTrue(code.isEnabled());
        // Picks a code sure to differ from the real one: "00000", or "11111" when the real code is
        // "00000".
        code.setText(sms.equals("00000") ? "11111" : "00000");
        waitFor(code::isEnabled);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        code.setText(sms);
        waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        UserAuthActivity auth = next(UserAuthActivity.class);

        type(auth, R.id.id_name, "张三");
        tap(auth, R.id.submit);
        // A missing ID number gives the empty-field message and keeps the screen open.
        assertEquals("输入项不能为空", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.id_num, "110101199001011234");
        tap(auth, R.id.submit);
        waitFor(auth::isFinishing);
        assertTrue(auth.isFinishing());
        Map<String, Object> u = Server.get().store.byId("user", me);
        assertEquals(1, u.get("speaker"));
        assertEquals("张三", u.get("realName"));
    }
}
