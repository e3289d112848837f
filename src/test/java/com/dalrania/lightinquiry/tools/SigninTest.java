package com.dalrania.lightinquiry.tools;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.ui.aty.home.OngoingSigninAty;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Daily sign-in: the page offers "sign today", a tap signs in, credits the points and turns the button to "sign tomorrow". */
public class SigninTest extends ToolsBase {

    @Test
    public void signInToday() throws InterruptedException {
        String uid = login("签到用户");
        MainActivity.userbean = Hawk.get("user_msg");      // the home screen keeps the logged-in user here

        OngoingSigninAty aty = Robolectric.buildActivity(OngoingSigninAty.class).setup().get();
        TextView title = aty.findViewById(R.id.tv_sigin_title);
        waitFor(() -> title.getText().toString().equals("今日签到"));

        aty.findViewById(R.id.ll_signin).performClick();
        TextView total = aty.findViewById(R.id.tv_signin);
        waitFor(() -> total.getText().toString().equals("累计签到1天") && title.getText().toString().equals("明日签到"));
        assertEquals(1, Server.get().store.where("signin", "userID", uid).size());
        assertEquals(10L, ((Number) Server.get().store.one("score", "userID", uid, "scoreFlowSource", "签到").get("score")).longValue());
        // the month's day grid below the calendar's title bar has a height on a phone screen
        layout(aty);
        assertTrue(((ViewGroup) aty.findViewById(R.id.calender_view)).getChildAt(1).getHeight() > 0);
        // the sign-in info reloaded on the laid-out screen (as the screen's own sign-in does) places the progress rings apart again
        aty.getSigninInfo();
        waitFor(() -> total.getText().toString().equals("累计签到 1 天，连续签到 1 天"));
        layout(aty);
        float[] slots = ReflectionHelpers.getField(((ViewGroup) aty.findViewById(R.id.mOngoingSignProgress)).getChildAt(1), "slotPositions");
        assertTrue(slots[6] > slots[5] && slots[5] > 0);
    }
}
