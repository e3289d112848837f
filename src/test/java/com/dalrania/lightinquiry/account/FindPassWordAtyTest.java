/*
 * Covers the car-app forgotten-password screen in three steps. The password is reset with the SMS
 * code the server issued. The confirm button stays disabled while the code is too short. The
 * get-code button counts down and then comes back.
 */
package com.dalrania.lightinquiry.account;

import android.widget.Button;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.my.FindPassWordAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.utils.CipherUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** "Forgot password" from the car-app login: SMS code, then the new password is kept on the server. */
public class FindPassWordAtyTest extends AccountBase {

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        // The server keeps this user's password as an md5, as the car-app registration stores it,
        // so the reset is checked against the md5 of the new password.
        Map<String, Object> user = serverUser("13911110003", CipherUtils.md5("oldpass1"));
        LoginNormalAty login = Robolectric.buildActivity(LoginNormalAty.class).setup().get();
        tap(login, R.id.fogetPassword);
        FindPassWordAty aty = next(FindPassWordAty.class);

        type(aty, R.id.phoneNumber, "13911110003");
        tap(aty, R.id.getCodeBtn);
        waitFor(() -> sms("13911110003") != null);
        type(aty, R.id.getCode, "12");
        type(aty, R.id.password, "newpass2");
        // A two-digit code leaves the confirm button disabled even with a password typed.
        assertFalse(aty.findViewById(R.id.button).isEnabled());

        type(aty, R.id.getCode, sms("13911110003"));
        tap(aty, R.id.button);
        waitFor(aty::isFinishing);
        assertEquals(CipherUtils.md5("newpass2"), user.get("password"));
    }

    @Test
    public void theGetCodeButtonCountsDownAndComesBack() throws Exception {
        serverUser("13911110013", CipherUtils.md5("oldpass1"));
        FindPassWordAty aty = Robolectric.buildActivity(FindPassWordAty.class).setup().get();
        type(aty, R.id.phoneNumber, "13911110013");
        tap(aty, R.id.getCodeBtn);
        waitFor(() -> sms("13911110013") != null);
        Button getCode = aty.findViewById(R.id.getCodeBtn);
        // The button label ends in 秒 only while the countdown runs.
        waitFor(() -> getCode.getText().toString().endsWith("秒"));
        // Sixty-one seconds of idle time outlast the countdown. After that the button is enabled
        // again and shows its first label.
        idle(61000);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }
}
