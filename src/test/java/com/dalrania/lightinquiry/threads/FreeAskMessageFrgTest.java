/*
 * Hosts FreeAskMessageFrg in a bare FragmentActivity, seeds one question by the logged-in user,
 * and checks two things: the row shows the unsolved label, and tapping the row starts
 * FreeAskMessageItemDetailAty with the question id and the user id as int extras.
 */
package com.dalrania.lightinquiry.threads;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskMessageItemDetailAty;
import com.dalrania.lightinquiry.ui.frg.message.FreeAskMessageFrg;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The old free-ask message list: the logged-in user's questions, a tap opens that thread. */
public class FreeAskMessageFrgTest extends ThreadsBase {

    @Test
    public void listsMyQuestionsAndOpensTheThread() throws Exception {
        String me = user("阿明");
        login(me, 0);
        int q = question(me, "雨刮器不回位FM1");

        FragmentActivity a = FreeMessageDetailTest.hostFragment(new FreeAskMessageFrg());
        View list = a.findViewById(R.id.recycleView);
        waitFor(() -> { layout(a); return findText(list, "\u3000\u3000雨刮器不回位FM1") != null; });
        // questionStatus 0, as set by question(), is shown as the unsolved label.
        assertEquals("未解决", String.valueOf(((android.widget.TextView) list.findViewById(R.id.unhandle)).getText()));

        tap(list(a, R.id.recycleView).getChildAt(0));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(FreeAskMessageItemDetailAty.class.getName(), open.getComponent().getClassName());
        assertEquals(q, open.getIntExtra("id", 0));
        // user() returns the id as a string, so it is parsed before being compared with the int
        // extra.
        assertEquals(Integer.parseInt(me), open.getIntExtra("userId", 0));
    }
}
