/*
 * Opens the nickname editor from a logged-in user's profile and clicks save, the title bar's right
 * text, with the field empty, expecting only a toast. It then saves a name and expects both the
 * server's user row and the app's user bean to carry it.
 */
package com.dalrania.lightinquiry.member;

import android.os.Looper;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.ModifyNickActivity;
import com.dalrania.lightinquiry.ui.activity.PersonalActivity;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Edit the nickname from the profile; an empty name is refused on the screen. */
public class ProfileTest extends AppTest {

    @Test
    public void changesTheNickname() throws Exception {
        Server srv = Server.get();
        String uid = SignCalendarTest.logIn(srv);
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(personal, R.id.ly_nick);
        ModifyNickActivity nick = next(ModifyNickActivity.class);
        TitleLayout title = nick.findViewById(R.id.ly_title);
        title.mTvRight.performClick();
        // The toast is posted through the main looper, which is drained before the latest toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先输入昵称", ShadowToast.getTextOfLatestToast());

        type(nick, R.id.et_nick_name, "老司机");
        title.mTvRight.performClick();
        waitFor(nick::isFinishing);
        Map<String, Object> user = srv.store.byId("user", uid);
        // The server keeps the name under nick, while the bean returns it from getUsername.
        assertEquals("老司机", user.get("nick"));
        assertEquals("老司机", App.getAppInstance().getUserBean().getUsername());
    }
}
