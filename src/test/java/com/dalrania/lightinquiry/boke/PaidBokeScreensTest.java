/*
 * Covers the older paid-boke screens by starting each one with the intent its own static helper
 * would build. One test seeds a stored speaker message and waits for the history pager to list it.
 * The other checks that the project screen refuses a podcastId of -1 with a toast and finishes. It
 * then follows a valid id through the edit form into the price screen and back with the chosen
 * fee.
 */
package com.dalrania.lightinquiry.boke;

import android.content.Intent;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.BokeFoudEditActivity;
import com.dalrania.lightinquiry.frame.ui.activity.BokeFoundProjectActivity;
import com.dalrania.lightinquiry.frame.ui.activity.HowMoneySettingActivity;
import com.dalrania.lightinquiry.frame.ui.activity.ProCastHistoryActvity;
import com.dalrania.lightinquiry.frame.ui.widget.FoundBokeEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older paid-boke screens, which nothing present opens: started by intent as their own helpers build it. */
public class PaidBokeScreensTest extends BokeBase {

    @Test
    public void historyPagerListsTheRoomsMessages() throws Exception {
        String me = login("主播午", "13900000107");
        String id = podcast(me, "刹车片更换", "0.00");
        Map<String, Object> msg = new HashMap<>();          // as the live room keeps a "say" frame
        msg.put("podcast_id", id);
        msg.put("user_id", me);
        msg.put("username", "主播午");
        msg.put("msg_content", "先听刹车声音");
        msg.put("msg_type", "1");
        msg.put("is_speaker", "1");
        Server.get().store.add("podcastMsg", msg);

        // the intent of ProCastHistoryActvity.startProcastHistortAct(context, "1", id)
        ProCastHistoryActvity history = Robolectric.buildActivity(ProCastHistoryActvity.class,
                new Intent().putExtra("isSpeak", "1").putExtra("boke_id", id)).setup().get();
        // The history loads from the server, so the test polls for the seeded text.
        waitFor(() -> shows(history, "先听刹车声音"));
        assertTrue(shows(history, "先听刹车声音"));
    }

    @Test
    public void projectScreenNeedsACreatedBokeAndLeadsToPriceSetting() throws Exception {
        login("主播未", "13900000108");
        // A podcastId of -1 counts as a boke that was not created: the screen shows a toast and
        // finishes during setup.
        BokeFoundProjectActivity none = Robolectric.buildActivity(BokeFoundProjectActivity.class,
                new Intent().putExtra("podcastId", "-1")).setup().get();
        assertEquals("播客课程未创建成功", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // Any other id, here 7, keeps the screen open.
        BokeFoundProjectActivity project = Robolectric.buildActivity(BokeFoundProjectActivity.class,
                new Intent().putExtra("podcastId", "7")).setup().get();
        assertFalse(project.isFinishing());
        tap(project, R.id.edit_dec);
        BokeFoudEditActivity edit = next(BokeFoudEditActivity.class);
        tap(edit, R.id.how_money);
        // The price screen is started for a result, so its intent is captured and the screen is
        // built from it by hand.
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        HowMoneySettingActivity price = Robolectric.buildActivity(HowMoneySettingActivity.class, asked).setup().get();
        tap(price, R.id.money_10);
        // The chosen amount's button is disabled to mark the selection, while the other amounts
        // stay enabled.
        assertFalse(price.findViewById(R.id.money_10).isEnabled());
        assertTrue(price.findViewById(R.id.money_1).isEnabled());
        // 提交 hands the fee back, and the form shows it in its fee field
        tap(price, R.id.normal_title_right);
        // Returning the price screen's result to the form makes the form write 10 into its fee
        // field.
        shadowOf(edit).receiveResult(asked, shadowOf(price).getResultCode(), shadowOf(price).getResultIntent());
        assertEquals("10", ((FoundBokeEditView) edit.findViewById(R.id.how_money)).getMessage());
    }
}
