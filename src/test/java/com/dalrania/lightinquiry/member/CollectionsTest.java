/*
 * Covers the collection lists. The collect activity's first tab is tested, and so is a
 * CollectReviewFragment hosted in a bare FragmentActivity. collected stores a content item and a
 * follow row that points at it. Each removal test lists that item, ticks it and deletes it, then
 * expects the user's follow rows to be gone and the no-data view to show. The last test seeds 21
 * reviews and pulls up at the list's end to load a second page.
 */
package com.dalrania.lightinquiry.member;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.eventbus.UpdateCollect;
import com.dalrania.lightinquiry.ui.activity.MyCollectActivity;
import com.dalrania.lightinquiry.ui.fragment.CollectReviewFragment;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The collected news tab (and the review list nothing hosts) list the user's collections; ticked ones are removed in a batch. */
public class CollectionsTest extends AppTest {

    /** Keeps a content item of the kind on the server and the user's collection (follow) of it. */
    static void collected(Server srv, String uid, String kind, Object... kv) {
        // The content row is stored first so that its generated id can be written into the follow
        // row, whose type names the same kind.
        Object id = add(kind, kv).get("id");
        add("follow", "user_id", uid, "type", kind).put("id", id);
    }

    @Test
    public void removesTheTickedCollection() throws Exception {
        Server srv = Server.get();
        String uid = SignCalendarTest.logIn(srv);
        collected(srv, uid, "knowledge", "title", "电池冬季保养要点", "create_time", "2026-12-01 10:00:00");

        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // The first fragment is the tab shown on open, and its root view scopes the lookups that
        // follow to that tab's own list and buttons.
        View tab = a.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = tab.findViewById(R.id.recycle_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("电池冬季保养要点", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        ((TitleLayout) a.findViewById(R.id.ly_title)).mIvRight.performClick();
        // Clicking the right icon shows the tab's delete bar; ticking is only tried once the bar
        // is visible.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ly_delete).getVisibility());
        list.getChildAt(0).findViewById(R.id.ly_check).performClick();
        // The delete label carries the number of ticked rows in parentheses, here 1 after a single
        // tick.
        assertEquals("删除（1）", ((TextView) tab.findViewById(R.id.tv_delete)).getText().toString());
        tab.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(srv.store.where("follow", "user_id", uid).isEmpty());
        // With the last row gone, the adapter is empty and the tab switches to its no-data view.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void reviewListRemovesTheTickedReview() throws Exception {
        Server srv = Server.get();
        String uid = SignCalendarTest.logIn(srv);
        collected(srv, uid, "evaluation", "headline", "新款电动SUV实测", "evaluation_type", 1, "source", "车乎");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist when the host's
        // findViewById runs on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectReviewFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycle_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("新款电动SUV实测", ((TextView) list.getChildAt(0).findViewById(R.id.tv_headline)).getText().toString());

        // This bare host has no title bar, so the UpdateCollect event is posted on the default bus
        // before the row is ticked.
        EventBus.getDefault().post(new UpdateCollect());
        list.getChildAt(0).findViewById(R.id.ly_check).performClick();
        host.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(srv.store.where("follow", "user_id", uid).isEmpty());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void reviewListLoadsTheNextPage() throws Exception {
        Server srv = Server.get();
        String uid = SignCalendarTest.logIn(srv);
        // 21 reviews is one more than the 20 rows the first request shows, so the second page
        // holds exactly one review.
        for (int i = 0; i < 21; i++)
            collected(srv, uid, "evaluation", "headline", "收藏测评" + i, "evaluation_type", 1, "source", "车乎");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectReviewFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.recycle_list);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // a finger pulls up at the end of the list
        list.scrollToPosition(19);
        layout(host);
        View spring = host.findViewById(R.id.spring_list);
        int[] at = new int[2];
        spring.getLocationInWindow(at);
        // y starts 10 px above the bottom edge of spring_list in window coordinates, so the touch
        // lands inside that view.
        int y = at[1] + spring.getHeight() - 10;
        // Eight events are sent: DOWN at i=0, MOVE for i=1 to 6 and UP at i=7. Each is 80 px
        // higher than the last, so the finger travels from y up to y-560.
        for (int i = 0; i <= 7; i++)
            host.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y - 80 * i, 0));
        // The pull loads the next page, which adds the one remaining review for a total of 21.
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        assertEquals(21, list.getAdapter().getItemCount());
    }
}
