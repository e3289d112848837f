/*
 * Checks the invite screen's reward line and its share buttons against the server's score table.
 * The first test expects one score row after a share that is handed on, and still one after a
 * second share the same day. The second turns on activity checking so the share finds no taker,
 * then expects a failure toast and no score row.
 */
package com.dalrania.lightinquiry.messages;

import android.content.Intent;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.menuLeft.InviteFriendAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Invite friends: the reward line, and a share tap. The Umeng stand-in hands a share to the
 * system's share sheet; a share handed on earns the day's points once, one nothing can take
 * earns none.
 */
public class InviteFriendTest extends MessagesBase {

    @Test
    public void sharedInviteEarnsPointsOnceADay() throws InterruptedException {
        String uid = login("分享用户");
        InviteFriendAty aty = Robolectric.buildActivity(InviteFriendAty.class).setup().get();
        assertTrue(((TextView) aty.findViewById(R.id.tv_top_msg)).getText().toString().contains("+15"));

        aty.findViewById(R.id.share_wx).performClick();
        // The share is expected to start a chooser whose wrapped intent carries the text to share,
        // and that text must hold a link.
        Intent chooser = nextStarted(aty);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).contains("http"));
        waitForToast("棒棒哒~分享成功获得10积分奖励");
        assertEquals(1, Server.get().store.where("score", "userID", uid).size());

        // Resetting the toasts lets the next wait match only the second share's toast, not the
        // earlier success toast.
        ShadowToast.reset();
        aty.findViewById(R.id.share_sina).performClick();
        waitForToast("分享成功");
        assertEquals(1, Server.get().store.where("score", "userID", uid).size());
    }

    @Test
    public void shareNothingCanTakeGivesNoPoints() throws InterruptedException {
        String uid = login("分享用户");
        // With activity checking on, Robolectric fails any start of an intent that no activity
        // resolves, which is how this share ends with no taker.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        InviteFriendAty aty = Robolectric.buildActivity(InviteFriendAty.class).setup().get();
        aty.findViewById(R.id.share_qq).performClick();
        waitForToast("分享失败");
        assertTrue(Server.get().store.where("score", "userID", uid).isEmpty());
    }
}
