/*
 * Robolectric tests for two intro screens. On LeadInPageAty's four-page pager, the last page is
 * expected to open LoginGuideAty when logged out. On ParallaxAty, the last image is expected to
 * open the ui.aty MainActivity. Both screens must be finishing once they have started the next
 * one.
 */
package com.dalrania.lightinquiry.start;

import android.support.v4.view.ViewPager;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.loginGuide.LoginGuideAty;
import com.dalrania.lightinquiry.ui.aty.my.LeadInPageAty;
import com.dalrania.lightinquiry.ui.widget.parallax.ParallaxAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job (no path reaches these screens; the host starts them): the old intro pagers lead on at their last page. */
public class IntroPagesTest extends StartBase {

    @Test
    public void leadInLastPageOpensLoginGuideWhenLoggedOut() {
        LeadInPageAty intro = Robolectric.buildActivity(LeadInPageAty.class).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps straight to the last of the four pages without animation, then idles so the pager
        // lays out its page views.
        pager.setCurrentItem(3, false);
        idle(100);
        // The pager's children can include neighbouring pages, so every child with a listener is
        // clicked and the started intent shows which one led on.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).hasOnClickListeners()) pager.getChildAt(i).performClick();
        assertEquals(LoginGuideAty.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void parallaxLastPageOpensHome() {
        ParallaxAty intro = Robolectric.buildActivity(ParallaxAty.class).setup().get();
        // image_v8 is clicked directly, without paging to it first.
        intro.findViewById(R.id.image_v8).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
