package com.dalrania.lightinquiry.p10b;

import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.ui.activity.GradeActivity;
import com.dalrania.lightinquiry.ui.activity.SignCalendarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** P10b: sign in daily on the calendar (once a day), then look at the grades. */
public class SignCalendarTest extends AppTest {

    static String logIn(Server srv) {
        return logIn("小李");
    }

    @Test
    public void signsInOncePerDay() throws Exception {
        Server srv = TestServer.start();
        String uid = logIn(srv);
        SignCalendarActivity a = Robolectric.buildActivity(SignCalendarActivity.class).setup().get();
        TextView sign = a.findViewById(R.id.tv_sign);
        tap(a, R.id.tv_sign);
        waitFor(() -> "已签到".contentEquals(sign.getText()));
        assertEquals("已签到", sign.getText().toString());
        assertFalse(sign.isEnabled());
        assertEquals(1, srv.store.where("signin", "userID", uid).size());

        // the next visit the same day finds the day signed and keeps the button off
        SignCalendarActivity again = Robolectric.buildActivity(SignCalendarActivity.class).setup().get();
        TextView sign2 = again.findViewById(R.id.tv_sign);
        waitFor(() -> "已签到".contentEquals(sign2.getText()));
        assertFalse(sign2.isEnabled());

        tap(again, R.id.tv_look);
        assertEquals(GradeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
