/*
 * Checks the car-app feedback screen's input rules and its send. It also checks that the agreement
 * page opens from registration with its title, and that the about page builds.
 */
package com.dalrania.lightinquiry.account;

import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.my.AboutUsAty;
import com.dalrania.lightinquiry.ui.aty.my.AgreementAty;
import com.dalrania.lightinquiry.ui.aty.my.FeedbackAty;
import com.dalrania.lightinquiry.ui.aty.my.RegisterAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Car-app feedback (input checks, then sent and closed) and the static pages. */
public class FeedbackAndPagesTest extends AccountBase {

    @Test
    public void sendsFeedback() throws Exception {
        // Feedback needs a logged-in car-app account, so one is stored in Hawk before the screen
        // is built.
        loggedIn(serverUser("13911110009", "x"));
        FeedbackAty aty = Robolectric.buildActivity(FeedbackAty.class).setup().get();
        type(aty, R.id.mEdit, "12345");
        tap(aty, R.id.mBtn);
        // Digits-only content is refused first, and a missing phone is refused next. The order of
        // the two toasts follows the order of the checks.
        waitForToast("不能输入纯数字");
        type(aty, R.id.mEdit, "导航经常卡顿");
        // A second of idle time passes between sends, so the previous toast's time is over before
        // the button is tapped again.
        idle(1000);
        tap(aty, R.id.mBtn);
        waitForToast("请输入电话号码");
        assertFalse(aty.isFinishing());

        type(aty, R.id.mPhoneText, "13911110009");
        idle(1000);
        tap(aty, R.id.mBtn);
        waitFor(aty::isFinishing);
        Map<String, Object> sent = Server.get().store.one("feedback", "feedbackContent", "导航经常卡顿");
        // The record is found by its content. The typed phone must be one of its values, whatever
        // field name the server stores it under.
        assertTrue(String.valueOf(sent), sent != null && sent.containsValue("13911110009"));
    }

    @Test
    public void showsAgreementAndAbout() {
        RegisterAty register = Robolectric.buildActivity(RegisterAty.class).setup().get();
        // The positions read below need the views to have been measured and placed first.
        layout(register);
        View protocol = register.findViewById(R.id.protocol);   // the agreement, below the phone and password fields
        int[] at = new int[2];
        protocol.getLocationInWindow(at);
        // The link must have a height, and its bottom must not pass 1280 pixels from the window's
        // top.
        assertTrue(protocol.getHeight() > 0 && at[1] + protocol.getHeight() <= 1280);
        tap(register, R.id.protocol);
        AgreementAty agreement = next(AgreementAty.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.center_text)).getText().toString());
        Robolectric.buildActivity(AboutUsAty.class).setup();
    }
}
