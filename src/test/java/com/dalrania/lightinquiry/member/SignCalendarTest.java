/*
 * Drives the sign-in calendar, grade and points-rule screens under Robolectric, checking both the
 * views and the test Server's store. signsInOncePerDay taps the sign button and waits for the
 * signed label. It then expects the button disabled and exactly one signin row for the user, and a
 * second calendar built the same day must show the button still off before its look link starts
 * GradeActivity. showsGradesAndRules sets the user's points and checks them on the grade and rule
 * screens, then checks the rule tab and the page its web view loads.
 */
package com.dalrania.lightinquiry.member;

import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.GradeActivity;
import com.dalrania.lightinquiry.ui.activity.IntegralRuleActivity;
import com.dalrania.lightinquiry.ui.activity.SignCalendarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in daily on the calendar (once a day), then look at the grades. */
public class SignCalendarTest extends AppTest {

    /**
     * Logs in under a fixed name through the inherited logIn; the returned string is the userID
     * the signin rows are filtered by below.
     */
    static String logIn(Server srv) {
        return logIn("小李");
    }

    @Test
    public void signsInOncePerDay() throws Exception {
        Server srv = Server.get();
        String uid = logIn(srv);
        SignCalendarActivity a = Robolectric.buildActivity(SignCalendarActivity.class).setup().get();
        // The height check below needs the views measured and laid out, so a layout pass runs
        // before the day cell is looked up.
        layout(a);
        TextView day1 = find(a.findViewById(R.id.rv_sign), "1");
        assertTrue(day1.isShown() && day1.getHeight() > 0);
        assertNotNull(((android.view.View) day1.getParent()).getBackground());   // on the day's circle
        TextView sign = a.findViewById(R.id.tv_sign);
        tap(a, R.id.tv_sign);
        // The sign request is answered asynchronously, so the label is awaited before the
        // exact-text and disabled checks.
        waitFor(() -> "已签到".contentEquals(sign.getText()));
        assertEquals("已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());
        // Exactly one signin row for this user: a tap that signed twice would leave 2.
        assertEquals(1, srv.store.where("signin", "userID", uid).size());

        // the next visit the same day finds the day signed and keeps the button off
        SignCalendarActivity again = Robolectric.buildActivity(SignCalendarActivity.class).setup().get();
        TextView sign2 = again.findViewById(R.id.tv_sign);
        waitFor(() -> "已签到".contentEquals(sign2.getText()));
        assertFalse(sign2.isEnabled());

        // Only the class name of the next started intent is compared; the grade screen itself is
        // not built here.
        tap(again, R.id.tv_look);
        assertEquals(GradeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsGradesAndRules() throws Exception {
        logIn("小何");
        // Setting the user bean's points to 35 gives the number both screens are then expected to
        // show.
        App.getAppInstance().getUserBean().setIntegral("35");
        GradeActivity g = Robolectric.buildActivity(GradeActivity.class).setup().get();
        waitFor(() -> find(g, "老司机") != null);
        assertNotNull(find(g, "<=300"));
        assertNotNull(find(g, "35"));

        IntegralRuleActivity r = Robolectric.buildActivity(IntegralRuleActivity.class).setup().get();
        assertNotNull(find(r, "35"));
        android.support.design.widget.TabLayout tabs = r.findViewById(R.id.tab_title);
        assertEquals("积分规则", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // The short idle lets the pager follow the tab selection before its current item is read.
        idle(100);
        assertEquals(1, ((android.support.v4.view.ViewPager) r.findViewById(R.id.vp_content)).getCurrentItem());
        // The rules view keeps its WebView in a private field named mWebView, read by reflection
        // so the shadow can report the last URL loaded.
        android.webkit.WebView web = org.robolectric.util.ReflectionHelpers.getField(r.findViewById(R.id.webView), "mWebView");
        assertEquals(com.dalrania.lightinquiry.net.utils.Host.LOCALHOST + "service.html", shadowOf(web).getLastLoadedUrl());
    }
}
