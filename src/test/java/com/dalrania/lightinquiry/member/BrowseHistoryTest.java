/*
 * Checks the browse history screen against the server's browse table. Rows seeded for the
 * logged-in user show in the list, a row click reopens the article by its id, and rows ticked
 * after the title bar's right icon is clicked are deleted both on the server and from the adapter.
 * The second test creates its history row the way the news tab does, by opening an article with an
 * id and type 2. It then also checks that closing the article requests no audio focus.
 */
package com.dalrania.lightinquiry.member;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.support.v7.widget.RecyclerView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.activity.MyBrowseActivity;
import com.dalrania.lightinquiry.ui.activity.WebViewNewActivity;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The browse history lists what the user saw; a row opens what was read; ticked rows are deleted on the server. */
public class BrowseHistoryTest extends AppTest {

    @Test
    public void deletesTheTickedRow() throws Exception {
        Server srv = Server.get();
        String uid = SignCalendarTest.logIn(srv);
        for (String title : new String[]{"新能源车续航", "冬季保养"}) {
            Map<String, Object> b = new HashMap<>();
            b.put("user_id", uid);
            b.put("title", title);
            b.put("column_type", 1);
            srv.store.add("browse", b);
        }
        MyBrowseActivity a = Robolectric.buildActivity(MyBrowseActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_list);
        // The adapter fills only after the history request returns, so the count is waited for
        // before it is asserted.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        ((TitleLayout) a.findViewById(R.id.ly_title)).mIvRight.performClick();
        // A RecyclerView creates no child rows until it is measured and laid out, and the 720x1280
        // bounds give it a phone-sized area, so getChildAt(0) returns the first row instead of
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.ly_check).performClick();
        tap(a, R.id.tv_delete);
        // Deleting one of the two seeded rows must leave exactly one browse row for this user; the
        // server change is awaited before the adapter count is checked.
        waitFor(() -> srv.store.where("browse", "user_id", uid).size() == 1);
        assertEquals(1, srv.store.where("browse", "user_id", uid).size());
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aReadArticleOpensFromItsRowAndIsDeleted() throws Exception {
        Server srv = Server.get();
        String uid = SignCalendarTest.logIn(srv);
        // The id comes back from the stored map as an Object; String.valueOf then parseInt turns
        // it into the int that the article intent and the later intent check both use.
        int id = Integer.parseInt(String.valueOf(add("information", "title", "看过的资讯", "all_img", Arrays.asList("a.png")).get("id")));
        // read as the news tab opens an article: id and type 2
        ActivityController<WebViewNewActivity> article = Robolectric.buildActivity(WebViewNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewNewActivity.class).putExtra("id", id).putExtra("type", 2)).setup();
        // Opening the article is what writes the browse row, so the history is listed only after
        // that row exists.
        waitFor(() -> !srv.store.where("browse", "user_id", uid).isEmpty());
        // closing the article takes no audio focus (that would pause the app's background audio)
        article.pause().stop().destroy();
        // getLastAudioFocusRequest stays null only if nothing asked for audio focus during the
        // article's whole lifetime, its pause, stop and destroy included.
        assertNull(shadowOf((AudioManager) article.get().getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest());
        MyBrowseActivity a = Robolectric.buildActivity(MyBrowseActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycle_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Lays the list out so it has a child row to click, as the explicit measure and layout did
        // in the first test.
        layout(a);
        list.getChildAt(0).performClick();
        // The row click must start WebViewNewActivity carrying the same int id extra that the
        // article was opened with.
        assertEquals(id, nextIntent(WebViewNewActivity.class).getIntExtra("id", 0));

        ((TitleLayout) a.findViewById(R.id.ly_title)).mIvRight.performClick();
        layout(a);
        list.getChildAt(0).findViewById(R.id.ly_check).performClick();
        tap(a, R.id.tv_delete);
        // With the only row ticked and deleted, no browse rows remain for this user.
        waitFor(() -> srv.store.where("browse", "user_id", uid).isEmpty());
        assertTrue(srv.store.where("browse", "user_id", uid).isEmpty());
    }
}
