/*
 * Two checks run against the test server. A row stored in the active table must show as the first
 * gift activity title. From settings, a logged-in user opens about-us, is refused an empty
 * feedback, sends one with a contact phone, then logs out. The stored feedback row is read back by
 * its content to see the field names the screen sends.
 */
package com.dalrania.lightinquiry.member;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.AboutUsActivity;
import com.dalrania.lightinquiry.ui.activity.GiftActivity;
import com.dalrania.lightinquiry.ui.activity.SettingActivity;
import com.dalrania.lightinquiry.ui.activity.SuggestionAction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Services: the gift activities list from the server; settings lead to about us, feedback and log out. */
public class GiftAndSettingTest extends AppTest {

    @Test
    public void showsTheGiftActivities() throws Exception {
        Server srv = Server.get();
        Map<String, Object> gift = new HashMap<>();
        gift.put("title", "春季换胎送好礼");
        srv.store.add("active", gift);
        GiftActivity a = Robolectric.buildActivity(GiftActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_list);
        // The list loads from the server, so the test waits for any row; the stored gift is then
        // expected at position 0.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("春季换胎送好礼", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void settingsSendFeedbackAndLogOut() throws Exception {
        Server srv = Server.get();
        String uid = SignCalendarTest.logIn(srv);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.tv_about_us);
        AboutUsActivity about = next(AboutUsActivity.class);
        assertEquals("关于车乎", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());

        tap(settings, R.id.tv_suggestion);
        SuggestionAction feedback = next(SuggestionAction.class);
        tap(feedback, R.id.btn_suggest);
        // A send with nothing typed only shows the empty-content toast, and the screen stays open
        // for the next attempt.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // Appending uid makes the content unique, so store.one finds this test's row even if
        // earlier runs left feedback behind.
        type(feedback, R.id.suggest_content, "希望增加充电桩评价" + uid);
        type(feedback, R.id.et_phone, "13800002222");
        tap(feedback, R.id.btn_suggest);
        waitFor(feedback::isFinishing);
        Map<String, Object> sent = srv.store.one("feedback", "content", "希望增加充电桩评价" + uid);
        // The server row keeps the sender under userID, compared here as text, and the phone under
        // contact_way.
        assertEquals(uid, String.valueOf(sent.get("userID")));
        assertEquals("13800002222", sent.get("contact_way"));

        tap(settings, R.id.tv_exit);
        // Logging out both finishes the settings screen and sets the app's user bean to null.
        assertTrue(settings.isFinishing());
        assertNull(App.getAppInstance().mUserBean);
    }
}
