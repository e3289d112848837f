/*
 * Robolectric tests for the frame MainActivity. They cover which fragment each bottom tab shows,
 * and the pull-up on the Home tab's list that reveals a more link. They also cover the login
 * dialog a logged-out user sees and where its buttons lead, and the drawer a logged-in user opens
 * with values from the server. Fragments are read from the support FragmentManager through shown,
 * started screens from the shadow's next-started queue, and dialogs and toasts from ShadowDialog
 * and ShadowToast; StartBase's layout and touch put real coordinates under the simulated fingers.
 */
package com.dalrania.lightinquiry.start;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.HistoryAty;
import com.dalrania.lightinquiry.frame.ui.activity.HomeNewsFlashActivity;
import com.dalrania.lightinquiry.frame.ui.activity.IntegralAty;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.PhoneNumberLogin;
import com.dalrania.lightinquiry.frame.ui.activity.SettingAty;
import com.dalrania.lightinquiry.frame.ui.fragment.BokeFragment;
import com.dalrania.lightinquiry.frame.ui.fragment.HomeFragment;
import com.dalrania.lightinquiry.frame.ui.fragment.VedioFragment;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.frg.home.FoundFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs on the frame home: bottom tabs, the login dialog when logged out, the drawer when logged in. */
public class FrameHomeTest extends StartBase {

    /**
     * Picks the fragment in main_frame that is added and not hidden. When none qualifies it
     * returns null, which makes the instanceof assertions fail.
     */
    private static Fragment shown(MainActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.main_frame && f.isAdded() && !f.isHidden()) return f;
        return null;
    }

    @Test
    public void bottomTabsShowTheirFragments() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(home) instanceof HomeFragment);
        home.findViewById(R.id.tab_boke).performClick();
        // Idling lets the tab's fragment change finish before the check.
        idle(100);
        assertTrue(shown(home) instanceof BokeFragment);
        home.findViewById(R.id.tab_vedio).performClick();
        idle(100);
        assertTrue(shown(home) instanceof VedioFragment);
        home.findViewById(R.id.tab_more).performClick();
        idle(100);
        assertTrue(shown(home) instanceof FoundFragment);
        // Once selected, the more tab is expected to be disabled.
        assertFalse(home.findViewById(R.id.tab_more).isEnabled());
    }

    @Test
    public void pullingUpTheHomeShowsMoreThenAllFlashes() throws Exception {
        // Six flashes are seeded but the list is expected to stop at five rows.
        for (int i = 0; i < 6; i++) add("news", "title", "首页快讯" + i);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) home.findViewById(R.id.home_boke_contanier);
        waitFor(() -> rows.getChildCount() == 5);
        View spring = home.findViewById(R.id.springview);
        layout(home);
        ((View) rows.getParent().getParent()).scrollTo(0, 100000);
        // a finger pulls up at the bottom of the home's list
        int[] at = new int[2];
        spring.getLocationInWindow(at);
        // The touch starts 10 px above the bottom edge of the spring view, in window coordinates.
        int y = at[1] + spring.getHeight() - 10;
        // Eight events, DOWN at i = 0 and UP at i = 7 with MOVEs between, each 80 px higher. The
        // finger travels 560 px upwards, for example from y 1000 to 440.
        for (int i = 0; i <= 7; i++)
            home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y - 80 * i, 0));
        // Found by its text: the more link that the pull is expected to reveal.
        TextView more = find(home, "查看更多");
        ((View) rows.getParent().getParent()).scrollTo(0, 100000);
        more.getLocationInWindow(at);
        // After scrolling to the end, the link must have a height and lie inside a 1280 px tall
        // window, so a finger could reach it.
        assertTrue(more.getHeight() > 0 && at[1] + more.getHeight() <= 1280);
        more.performClick();
        assertEquals(HomeNewsFlashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutHomeAsksToLogIn() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog must already be showing once a logged-out home is set up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("未登录", ((TextView) home.findViewById(R.id.name)).getText().toString());

        dialog.findViewById(R.id.btn_register).performClick();
        Intent register = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginNormalAty.class.getName(), register.getComponent().getClassName());
        // The register button opens the login screen with the goRegister flag set.
        assertTrue(register.getBooleanExtra("goRegister", false));
        dialog.findViewById(R.id.phone_login).performClick();
        assertEquals(PhoneNumberLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // This button is expected only to close the dialog.
        dialog.findViewById(R.id.first_look).performClick();
        assertFalse(dialog.isShowing());
        // the Home tab's menu button asks again
        touch(home.getWindow().getDecorView(), find(home, "我的"));
        // A new dialog instance is expected, not the old one shown again.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weChatLoginCanBeTriedAgainAfterItFails() {
        Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.wechat_login).performClick();
        idle(100);
        // The first try is expected to fail with exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.wechat_login).performClick();
        idle(100);
        // A second toast shows that the button still responds after the failure.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void loggedInDrawerShowsUserAndOpensItems() throws Exception {
        String id = login("老王");
        // A 230-point score row that the drawer must show as the user's points.
        add("score", "userID", id, "score", 230, "scoreFlowSource", "测试");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tab_more).performClick();
        idle(100);
        layout(home);
        // The menu button is looked up inside the more tab's slider menu, because the hidden Home
        // page has views with the same ids.
        touch(home.getWindow().getDecorView(), find(FoundTabTest.view(home, R.id.slider_menu), "我的"));
        // The drawer slides in as frames are drawn; computeScroll is what a drawn frame runs.
        waitFor(() -> {
            home.drawerLayout.computeScroll();
            return home.drawerLayout.isDrawerOpen(home.slide);
        });
        assertTrue(home.drawerLayout.isDrawerOpen(home.slide));
        assertEquals("老王", ((TextView) home.findViewById(R.id.name)).getText().toString());
        // Level, points and income come from the server's getUser answer.
        TextView points = (TextView) home.findViewById(R.id.integral);
        // The points view found from the activity must be the drawer's own, so the click below
        // targets the drawer.
        assertSame(points, home.slide.findViewById(R.id.integral));
        waitFor(() -> "积分230".equals(points.getText().toString()));
        assertEquals("积分230", points.getText().toString());
        // Level 1 and income 0 are expected for this user with 230 points.
        assertEquals("等级1", ((TextView) home.findViewById(R.id.level)).getText().toString());
        assertEquals("收入0元", ((TextView) home.findViewById(R.id.income)).getText().toString());
        points.performClick();
        Intent integral = shadowOf(home).getNextStartedActivity();
        assertEquals(IntegralAty.class.getName(), integral.getComponent().getClassName());
        // The points entry must pass type 1; 0 is what the getter returns when the extra is
        // absent.
        assertEquals(1, integral.getIntExtra("type", 0));

        home.findViewById(R.id.setting).performClick();
        assertEquals(SettingAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.history).performClick();
        assertEquals(HistoryAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
