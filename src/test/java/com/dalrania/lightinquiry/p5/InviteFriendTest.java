package com.dalrania.lightinquiry.p5;

import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.menuLeft.InviteFriendAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Invite friends: the reward line, and a share tap. No share platform is reachable here (the
 * Umeng stand-in reports every post as not shared), so the app says the share failed and no
 * points are given.
 */
public class InviteFriendTest extends P5Base {

    @Test
    public void shareThatDidNotReachThePlatformGivesNoPoints() throws InterruptedException {
        String uid = login("分享用户");
        InviteFriendAty aty = Robolectric.buildActivity(InviteFriendAty.class).setup().get();
        assertTrue(((TextView) aty.findViewById(R.id.tv_top_msg)).getText().toString().contains("+15"));

        for (int id : new int[]{R.id.share_wx, R.id.share_wx_circle, R.id.share_qq, R.id.share_qzone, R.id.share_sina}) {
            ShadowToast.reset();
            aty.findViewById(id).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(Server.get().store.where("score", "userID", uid).isEmpty());
    }
}
