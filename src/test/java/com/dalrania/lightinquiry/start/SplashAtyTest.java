/*
 * Drives the older SplashAty through its timed hand-off. after1s checks that nothing starts before
 * SplashAty.delay has passed and that the splash then finishes; it returns the started class. The
 * remaining tests cover leaving during the delay and a stored server address that differs from
 * Config.HOST.
 */
package com.dalrania.lightinquiry.start;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.loginGuide.LoginGuideAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.aty.my.SplashAty;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the old launch chain waits 1 s, then opens the home (logged in) or the login guide. */
public class SplashAtyTest extends StartBase {

    private static String after1s() {
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The extra 100 ms gives margin past the delay so the posted hand-off has run.
        idle(SplashAty.delay + 100);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loggedOutGoesToLoginGuide() {
        assertEquals(LoginGuideAty.class.getName(), after1s());
    }

    @Test
    public void loggedInGoesHome() {
        login("小李");
        assertEquals(MainActivity.class.getName(), after1s());
    }

    @Test
    public void leftWithinTheDelayOpensNothing() {
        ActivityController<SplashAty> controller = Robolectric.buildActivity(SplashAty.class).setup();
        // Back and a full teardown inside the delay; the pending hand-off must then start nothing.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        idle(SplashAty.delay + 100);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void changedServerAsksForLoginAgain() {
        // A stored address that differs from Config.HOST sends the user to login straight from
        // setup, with no wait, and the stored address is reset to the current host.
        Hawk.put("ip", Config.HOST + "/old");
        SplashAty splash = Robolectric.buildActivity(SplashAty.class).setup().get();
        assertEquals(LoginNormalAty.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Config.HOST, Hawk.get("ip"));
    }
}
