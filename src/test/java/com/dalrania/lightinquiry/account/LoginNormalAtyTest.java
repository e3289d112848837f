/*
 * Exercises the car-app login screen against the in-JVM server. The first tab logs in with a
 * password, the second with an SMS code, and a new code can be asked for a corrected number once
 * the countdown ends. Success is read from the Account stored in Hawk under Config.Account.
 * codeTab brings up the second tab and returns its fragment's view, which the typing and tapping
 * helpers search.
 */
package com.dalrania.lightinquiry.account;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.frg.my.LoginCodeFrg;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.my.FindPassWordAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The car-app login screen: tab 0 phone + password, tab 1 phone + SMS code. */
public class LoginNormalAtyTest extends AccountBase {

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        serverUser("13911110001", "secret1");   // registered in the frame: kept as typed; this login sends its md5
        LoginNormalAty aty = Robolectric.buildActivity(LoginNormalAty.class).setup().get();

        // The first tab's views are reached from the activity, because that page is the pager's
        // current item.
        type(aty, R.id.number, "13911110001");
        type(aty, R.id.password, "wrong99");
        tap(aty, R.id.button);
        waitForToast("密码错误");
        Account none = Hawk.get(Config.Account);
        // A failed login may leave no account or an account marked logged out; either passes.
        assertTrue(none == null || !none.loginState);

        type(aty, R.id.password, "secret1");
        tap(aty, R.id.button);
        waitFor(aty::isFinishing);

        Account account = Hawk.get(Config.Account);
        assertTrue(account.loginState);
        assertEquals("13911110001", account.accountPhone);
        // The nickname comes from the server user: 车友 plus the last four digits of the phone.
        assertEquals("车友0001", account.accountNickName);

        // "forgot password" after the login opens with the phone filled in
        tap(Robolectric.buildActivity(LoginNormalAty.class).setup().get(), R.id.fogetPassword);
        // A new login screen is built to reach the forgot-password link. The phone must be filled
        // in from the account just stored.
        assertEquals("13911110001", ((EditText) next(FindPassWordAty.class).findViewById(R.id.phoneNumber)).getText().toString());
    }

    @Test
    public void logsInWithSmsCode() throws Exception {
        LoginNormalAty aty = Robolectric.buildActivity(LoginNormalAty.class).setup().get();
        View tab = codeTab(aty);

        type(tab, R.id.phoneNumber, "13911110002");
        View ring = tab.findViewById(R.id.circleLayout);    // the countdown's ring and seconds stand in for the code button only while it runs
        assertFalse(ring.isShown());
        assertSame(ring, tab.findViewById(R.id.code_txt).getParent());
        tap(tab, R.id.code_btn);
        waitFor(() -> sms("13911110002") != null);

        // The wrong code is chosen to differ from whatever code the server issued.
        type(tab, R.id.codeNumber, "000000".equals(sms("13911110002")) ? "111111" : "000000");
        tap(tab, R.id.button);
        waitForToast("验证码错误");
        // A refused code stores no account at all.
        assertNull(Hawk.get(Config.Account));

        type(tab, R.id.codeNumber, sms("13911110002"));
        tap(tab, R.id.button);
        waitFor(aty::isFinishing);
        Account account = Hawk.get(Config.Account);
        assertTrue(account.loginState);
        assertEquals("13911110002", account.accountPhone);
    }

    @Test
    public void aNewCodeCanBeAskedForANumberCorrectedAfterTheCountdown() throws Exception {
        LoginNormalAty aty = Robolectric.buildActivity(LoginNormalAty.class).setup().get();
        View tab = codeTab(aty);

        type(tab, R.id.phoneNumber, "13911110003");
        tap(tab, R.id.code_btn);
        waitForToast("验证码已发送");
        idle(61000);   // the countdown ends
        type(tab, R.id.phoneNumber, "13911110004");   // a digit was wrong
        View code = tab.findViewById(R.id.code_btn);
        assertTrue(code.isShown() && code.isEnabled());
        tap(code);
        waitFor(() -> sms("13911110004") != null);
        // The code issued for the corrected number is six characters long.
        assertEquals(6, sms("13911110004").length());
    }

    /** The screen's second page, the login by SMS code. */
    private static View codeTab(LoginNormalAty aty) {
        ((ViewPager) aty.findViewById(R.id.pager)).setCurrentItem(1);
        // Setting page 1 first makes the pager create the code fragment. Its view is then taken
        // from the LoginCodeFrg among the fragments the manager holds.
        for (Fragment f : aty.getSupportFragmentManager().getFragments())
            if (f instanceof LoginCodeFrg) return f.getView();
        // The result is null when no LoginCodeFrg is present, and the caller's next findViewById
        // then fails.
        return null;
    }
}
