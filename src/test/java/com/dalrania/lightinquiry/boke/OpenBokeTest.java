/*
 * Checks how the boke detail page treats a listener. The speaker and both bokes are created before
 * the listener logs in, so the page is opened by a user who owns neither boke. For a charged boke,
 * the enter button shows the price and a click leads to a pay order on the server. For a free
 * boke, the click starts the live room with the boke's id, title and speaker.
 */
package com.dalrania.lightinquiry.boke;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.BokeBroadcastingActivity;
import com.dalrania.lightinquiry.frame.ui.adapter.LookBokeDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Opening a boke: a listener pays for a charged one or enters a free one (the owner's page: EditBokeTest). */
public class OpenBokeTest extends BokeBase {

    /**
     * Opens the detail page for a boke with its owner's id, since the page reads both extras to
     * decide between the owner's and the listener's buttons.
     */
    private static LookBokeDetailActivity open(String id, String ownerId) {
        return Robolectric.buildActivity(LookBokeDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("user_id", ownerId)).setup().get();
    }

    @Test
    public void listenerPaysForAChargedBokeAndEntersAFreeOne() throws Exception {
        String speaker = user("主播丁", "13900000094");
        String charged = podcast(speaker, "发动机异响排查", "9.90");
        String free = podcast(speaker, "轮胎怎么选", "0.00");
        String me = login("听众戊", "13900000095");

        LookBokeDetailActivity paid = open(charged, speaker);
        Button enter = paid.findViewById(R.id.btn_new_boke);
        waitFor(() -> enter.getText().toString().contains("9.90"));
        // The button text shows the stored price, 9.90, and the owner's row stays hidden for a
        // listener.
        assertEquals("立即进入（￥9.90)", enter.getText().toString());
        assertEquals(View.GONE, paid.findViewById(R.id.ly_button).getVisibility());
        assertFalse(paid.findViewById(R.id.tv_edit).isShown());   // the owner's 编辑 and 进入直播 hide with it
        enter.performClick();
        // Paying goes through the server, which records a payOrder keyed by live_id.
        waitFor(() -> Server.get().store.one("payOrder", "live_id", charged) != null);
        assertNotNull(Server.get().store.one("payOrder", "live_id", charged));

        LookBokeDetailActivity open = open(free, speaker);
        Button go = open.findViewById(R.id.btn_new_boke);
        // The free boke's button is also polled until it shows its 0.00 price, so the click comes
        // after the details have loaded.
        waitFor(() -> go.getText().toString().contains("0.00"));
        go.performClick();
        // A free boke needs no order: the room's intent carries the id, the title and the
        // speaker's id as speak_id.
        Intent room = nextIntent(BokeBroadcastingActivity.class);
        assertEquals(free, room.getStringExtra("id"));
        assertEquals("轮胎怎么选", room.getStringExtra("title"));
        assertEquals(speaker, room.getStringExtra("speak_id"));
    }
}
