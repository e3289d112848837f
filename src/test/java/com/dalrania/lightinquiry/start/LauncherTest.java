/*
 * Drives the new SplashActivity in Robolectric through a first launch and a later one. The first
 * launch shows the four-page guide and waits for the user. A later launch skips the guide. Either
 * way the run ends with MainActivity started and the splash finishing.
 */
package com.dalrania.lightinquiry.start;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: first launch shows the guide, its last page's button opens the home; later launches skip it. */
public class LauncherTest extends StartBase {

    @Test
    public void firstLaunchShowsGuideAndStartOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = (ViewPager) splash.findViewById(R.id.viewPage);
        assertEquals(4, pager.getAdapter().getCount());
        // While the guide is up nothing has been started yet, so the app is waiting on the user.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.findViewById(R.id.image1).isShown());

        // Index 3 is the last of the four pages, reached without smooth scrolling; the short idle
        // lets the page change take effect before visibility is read.
        pager.setCurrentItem(3, false);
        idle(100);
        // the last page hides the row of page dots
        assertFalse(splash.findViewById(R.id.image4).isShown());
        // The start button sits inside the last page's view, so it is looked up through the pager.
        pager.findViewById(R.id.into_homefrg).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightHome() {
        // This first launch only leaves behind the record that the guide was seen; the second
        // instance is the one checked.
        Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes this pass only when the extra is present and false.
        assertFalse(next.getBooleanExtra("isLogin", true));
        assertTrue(again.isFinishing());
    }
}
