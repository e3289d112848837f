/*
 * Drives the news flash list into the web view and then the history screen for one logged-in user,
 * checking the server's browse rows along the way. The test stores nine plain flashes and one with
 * a synopsis, opens the flash list, and taps the row holding that item's title. It waits for a
 * browse row under the user id before pressing back. The history screen then shows the item and
 * its synopsis; its right title button clears the history, after which both the server store and
 * the list adapter are empty.
 */
package com.dalrania.lightinquiry.knowledge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.activity.HistoryAty;
import com.dalrania.lightinquiry.frame.ui.activity.HomeNewsFlashActivity;
import com.dalrania.lightinquiry.frame.ui.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** News flashes open in the web view, which records the visit; the history lists it and clears it. */
public class NewsAndHistoryTest extends KnowledgeBase {

    @Test
    public void readNewsThenBrowseAndClearHistory() throws Exception {
        // uid is the id login returns; every browse query below filters on it, so rows of other
        // users never count.
        String uid = login("小郑");
        // a first page (10) of its own flashes: others' rows may carry another time format
        for (int i = 0; i < 9; i++) content("news", "title", "快讯" + uid + "-" + i);
        // Its title is the key looked up in both screens, and its synopsis is the text the history
        // row must show.
        content("news", "title", "下月起油价上调", "synopsis", "每升涨一毛", "new_type", "1");   // as seeded news: listed on refresh (new_type 2)

        HomeNewsFlashActivity news = Robolectric.buildActivity(HomeNewsFlashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeNewsFlashActivity.class)).setup().get();
        waitFor(() -> find(news, "下月起油价上调") != null);
        RecyclerView list = (RecyclerView) news.findViewById(R.id.recycle_list);
        // Only the children currently attached to the list are scanned, which the earlier wait
        // guarantees holds the title.
        for (int i = 0; i < list.getChildCount(); i++)
            if (find(list.getChildAt(i), "下月起油价上调") != null) list.getChildAt(i).performClick();
        WebViewActivity web = next(WebViewActivity.class);
        assertEquals("详情", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        // The visit is checked in the server store, not on screen, keyed by this user's uid.
        waitFor(() -> !Server.get().store.where("browse", "user_id", uid).isEmpty());
        touch(web.getWindow().getDecorView(), find(web, "返回"));
        assertTrue(web.isFinishing());

        HistoryAty history = Robolectric.buildActivity(HistoryAty.class, new Intent(RuntimeEnvironment.getApplication(), HistoryAty.class)).setup().get();
        waitFor(() -> find(history, "下月起油价上调") != null);
        assertTrue(find(history, "每升涨一毛").isShown());
        // The title's right-hand button clears the history; the next checks expect a toast, no
        // browse rows left and an empty adapter.
        tap(history, R.id.normal_title_right);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Server.get().store.where("browse", "user_id", uid).isEmpty());
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        touch(history.getWindow().getDecorView(), find(history, "返回"));
        assertTrue(history.isFinishing());
    }
}
