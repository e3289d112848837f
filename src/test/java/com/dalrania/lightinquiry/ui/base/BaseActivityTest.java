/*
 * Checks under Robolectric that the test application object is what both App classes return. It
 * also checks that the feedback screen built on BaseActivity shows its toolbar title and that
 * doSomethingAfterLogin routes by the stored account. The gate runs twice on the same activity.
 * With no account in Hawk it must start the login screen and skip the action; with an account
 * marked logged in, the action runs.
 */
package com.dalrania.lightinquiry.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.aty.my.FeedbackAty;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application behind both names, and a screen on the plain base: toolbar and login gate. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void oneApplicationServesBothNames() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, com.dalrania.lightinquiry.global.App.getInstance());
        assertSame(app, App.getAppInstance());
    }

    @Test
    public void plainScreenShowsTitleAndGatesOnLogin() {
        FeedbackAty aty = Robolectric.buildActivity(FeedbackAty.class).setup().get();
        assertEquals("意见反馈", ((Toolbar) aty.findViewById(R.id.toolbar)).getTitle().toString());

        boolean[] ran = new boolean[1];
        BaseActivity.doSomethingAfterLogin(aty, null, () -> ran[0] = true, FeedbackAty.class);
        // getNextStartedActivity removes the intent it returns, so a later start would be reported
        // on its own.
        Intent next = shadowOf(aty).getNextStartedActivity();
        assertEquals("com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty", next.getComponent().getClassName());
        assertEquals(false, ran[0]);

        Account account = new Account();
        account.loginState = true;
        // Storing an account with loginState true under Config.Account is what turns the second
        // call from redirect to run.
        Hawk.put(Config.Account, account);
        BaseActivity.doSomethingAfterLogin(aty, null, () -> ran[0] = true, FeedbackAty.class);
        assertTrue(ran[0]);
    }
}
