/*
 * Seeds freeInquiry threads and checks the older thread screen, FreeMessageDetailAty. One test
 * reaches it from a RecentlyFrg row and adopts an expert reply. The other opens it directly on an
 * inquiry with no reply and sees adoption refused. hostFragment attaches a fragment to a fresh
 * FragmentActivity's content view; FreeAskMessageFrgTest reuses it.
 */
package com.dalrania.lightinquiry.threads;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.message.FreeMessageDetailAty;
import com.dalrania.lightinquiry.ui.frg.home.RecentlyFrg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The old free-ask thread: listed by the recently-asked list, opened from its row, adopted by the asker. */
public class FreeMessageDetailTest extends ThreadsBase {

    static FragmentActivity hostFragment(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist when the caller
        // looks them up; a plain commit would leave the fragment unattached at that point.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    static Map<String, Object> inquiry(String asker, String title) {
        // The content is the title plus a question mark, so title and content are different texts;
        // status 0 means not yet adopted.
        return add("freeInquiry", "userId", asker, "title", title, "content", title + "?", "status", 0, "top", 0);
    }

    @Test
    public void recentlyListOpensTheThreadAndTheAskerAdoptsTheExpertAnswer() throws Exception {
        String me = user("老王"), expert = user("专家张");
        login(me, 0);
        Map<String, Object> f = inquiry(me, "刹车异响RF1");
        // The reply is tied to the inquiry by its generated id, which is what the thread screen
        // loads by.
        add("freeChat", "inquiryId", f.get("id"), "userId", me, "expertId", expert, "userName", "专家张", "content", "换刹车片", "authors", 1);

        FragmentActivity a = hostFragment(new RecentlyFrg());
        View list = a.findViewById(R.id.recycleView);
        // Recent-list rows are matched by their title-plus-position text rather than by the bare
        // title.
        waitFor(() -> { layout(a); return findRow(list, "刹车异响RF1") != null; });
        tap(listRow(findRow(list, "刹车异响RF1")).findViewById(R.id.main_contain));
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(FreeMessageDetailAty.class.getName(), open.getComponent().getClassName());
        // Only the userId extra is checked here; the thread screen is then built from this same
        // intent.
        assertEquals(Integer.parseInt(me), open.getIntExtra("userId", 0));

        FreeMessageDetailAty aty = Robolectric.buildActivity(FreeMessageDetailAty.class, open).setup().get();
        View thread = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(thread, "换刹车片") != null; });
        assertNotNull(findText(thread, "刹车异响RF1"));
        assertFalse(aty.findViewById(R.id.mHeadText).isShown());   // the asker's head bar waits until the head row scrolls away
        // The adopt text is searched for only within adoptContain, so no other view with the same
        // text can be tapped.
        tap(findText(aty.findViewById(R.id.adoptContain), "采纳"));
        waitFor(() -> Integer.valueOf(1).equals(Server.get().store.byId("freeInquiry", f.get("id")).get("status")));
        assertEquals(1, Server.get().store.byId("freeInquiry", f.get("id")).get("status"));
        waitForToast("采纳成功");
        // After adoption the adopt area is taken out of the layout (GONE), not merely hidden.
        assertEquals(View.GONE, aty.findViewById(R.id.adoptContain).getVisibility());
    }

    @Test
    public void adoptingBeforeAnExpertAnswerIsRefused() throws Exception {
        String me = user("小李");
        login(me, 0);
        Map<String, Object> f = inquiry(me, "仪表盘亮灯RF2");
        android.app.Activity host = host();
        FreeMessageDetailAty.startAty(host, String.valueOf(f.get("id")), me, "小李", null);
        FreeMessageDetailAty aty = Robolectric.buildActivity(FreeMessageDetailAty.class, nextStarted(host)).setup().get();
        View thread = aty.findViewById(R.id.recycleView);
        waitFor(() -> { layout(aty); return findText(thread, "仪表盘亮灯RF2") != null; });
        tap(findText(aty.findViewById(R.id.adoptContain), "采纳"));
        // The refusal toast is read straight away, without waitForToast, so it must be shown
        // synchronously on the tap; the inquiry's status stays 0.
        assertEquals("尚未有专家解答", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Server.get().store.byId("freeInquiry", f.get("id")).get("status"));
    }

    /** The row's description: the title followed by " position" and the row index. */
    static View findRow(View list, String title) {
        // Tries indexes 0 to 49. A row placed further down, or a list not yet bound, returns null,
        // which the caller's waitFor keeps retrying.
        for (int i = 0; i < 50; i++) {
            View t = findText(list, title + " position" + i);
            if (t != null) return t;
        }
        return null;
    }
}
