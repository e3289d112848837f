/*
 * Drives the home screen's boke tab against the test server. A listener logs in and a speaker's
 * free boke is seeded, then the test waits until the BokeFragment is attached and shows that boke
 * before tapping its entries. Each tap is checked only by which activity the next started intent
 * names.
 */
package com.dalrania.lightinquiry.boke;

import android.support.v4.app.Fragment;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.BokeSubjectActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MybokeAty;
import com.dalrania.lightinquiry.frame.ui.activity.RegesiterBokeActivity;
import com.dalrania.lightinquiry.frame.ui.fragment.BokeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The Boke tab of the home screen: the boke list and its entries (my LIVE, subjects, become a speaker). */
public class BokeTabTest extends BokeBase {

    @Test
    public void bokeTabListsBokesAndOpensItsEntries() throws Exception {
        login("车友寅", "13900000103");
        podcast(user("主播卯", "13900000104"), "自动挡坡道起步", "0.00");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tab_boke).performClick();
        // A one-element array lets the waitFor lambda store the fragment it finds, since a lambda
        // may capture only effectively final locals.
        BokeFragment[] boke = new BokeFragment[1];
        waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (f instanceof BokeFragment) boke[0] = (BokeFragment) f;
            // The fragment list is scanned again on every poll because the tab's fragment may not
            // be attached right after the click; the title must be both on screen and inside that
            // fragment's own view.
            return boke[0] != null && shows(home, "自动挡坡道起步") && find(boke[0].getView(), "自动挡坡道起步") != null;
        });
        View tab = boke[0].getView();
        assertNotNull(find(tab, "自动挡坡道起步"));
        assertNotNull(find(tab, "我的LIVE"));

        tab.findViewById(R.id.boke_subject).performClick();
        // The subject entry must pass tag 2; because getIntExtra falls back to 0, a missing extra
        // fails this check.
        assertEquals(2, nextIntent(BokeSubjectActivity.class).getIntExtra("tag", 0));
        tab.findViewById(R.id.boke_item).performClick();
        nextIntent(MybokeAty.class);
        // With no speaker record for this user, the 开播 entry leads to the speaker registration
        // screen rather than to a new boke.
        tap(find(tab, "开播"));   // not a speaker yet
        nextIntent(RegesiterBokeActivity.class);
    }
}
