/*
 * Exercises the shell activity first as a visitor and then as a user. A bare Usermodle shows the
 * not-logged-in name, and posting the drawer event brings up a dialog whose phone choice starts
 * LoginActivity. A logged-in user with a stored score of 30 sees it in the drawer and can reach
 * the collections. A second test checks that a recreated shell shows exactly one tab. The score
 * row is stored before the second shell is built, so that shell's request finds it.
 */
package com.dalrania.lightinquiry.member;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.ShowLeftMenuEventBus;
import com.dalrania.lightinquiry.netbean.model.Usermodle;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.LoginActivity;
import com.dalrania.lightinquiry.ui.activity.MyCollectActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sibling shell; the drawer asks a visitor to log in, shows a user's points and leads to the lists. */
public class MainShellTest extends AppTest {

    @Test
    public void drawerAsksVisitorsToLogInAndShowsTheUsersPoints() throws Exception {
        Server srv = Server.get();
        // A bare Usermodle is set as the current user, so this first shell opens as a visitor.
        App.getAppInstance().mUserBean = new Usermodle();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("未登录", ((TextView) a.findViewById(R.id.user_name)).getText().toString());
        // Posting ShowLeftMenuEventBus asks the drawer to open; for the visitor this brings up the
        // login dialog that is checked next.
        EventBus.getDefault().post(new ShowLeftMenuEventBus());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The phone login choice is verified by the class name of the next started intent, not by
        // building the login screen.
        dialog.findViewById(R.id.phone_login).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        String uid = SignCalendarTest.logIn(srv);
        java.util.Map<String, Object> points = new java.util.HashMap<>();
        points.put("userID", uid);
        points.put("score", 30);
        srv.store.add("score", points);
        MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView integral = b.findViewById(R.id.integral);
        // Before the score request returns, the text may be empty or show a zero score, so the
        // wait skips both cases.
        waitFor(() -> !"积分 0".contentEquals(integral.getText()) && integral.getText().length() > 0);
        assertEquals("积分 30", integral.getText().toString());
        // assertSame proves the view found from the activity is the same instance that sits inside
        // ly_drawable_root.
        assertSame(integral, b.findViewById(R.id.ly_drawable_root).findViewById(R.id.integral));   // in its own drawer
        tap(b, R.id.tv_collected);
        assertEquals(MyCollectActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRecreatedShellShowsOneTab() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Switching to the video tab before recreate means the restored state holds a tab other
        // than the first.
        tap(c.get(), R.id.ly_video);
        c.recreate();
        // settle runs the pending work of the recreated activity before its frame is inspected.
        settle();
        ViewGroup frame = c.get().findViewById(R.id.main_frame);
        int shown = 0;
        // Counts the children of main_frame that are VISIBLE; exactly one may be, so restored tabs
        // never show on top of each other.
        for (int i = 0; i < frame.getChildCount(); i++) if (frame.getChildAt(i).getVisibility() == View.VISIBLE) shown++;
        assertEquals(1, shown);
    }
}
