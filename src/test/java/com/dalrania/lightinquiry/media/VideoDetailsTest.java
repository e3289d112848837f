/*
 * Drives the video details screen against the test server. A logged-in user opens a stored video
 * by its id, collects it, posts a comment through the popup and closes the comment panel. A second
 * test reaches the same screen from a row in the shell's video tab. Each server-side action is
 * checked by looking up the row that srv.store keeps for it.
 */
package com.dalrania.lightinquiry.media;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;

import org.junit.Test;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Watch a video, collect it and comment on it (sibling VideoDetailsActivity over netiml). */
public class VideoDetailsTest extends MediaBase {

    @Test
    public void watchCollectAndComment() throws Exception {
        String uid = logIn("小周");
        // The returned int id goes to the activity as a String extra, and the follow row is later
        // looked up by the same String form, so both lookups match on text.
        int vid = add("forum", "title", "新车试驾", "source", "轻问车", "video_time", 90);
        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("id", String.valueOf(vid))).setup().get();
        assertTrue(shows(a, "新车试驾"));

        a.findViewById(R.id.iv_collected).performClick();
        // The collect click reaches the server asynchronously, so the assertion runs only once a
        // follow row keyed by this user and this video id exists.
        waitFor(() -> srv.store.one("follow", "user_id", uid, "id", String.valueOf(vid)) != null);
        assertNotNull(srv.store.one("follow", "user_id", uid, "id", String.valueOf(vid)));

        assertTrue(shows(a, "新车试驾"));
        AppTest.listRow(view(a.getWindow().getDecorView(), "新车试驾")).findViewById(R.id.tv_head_msg).performClick();
        a.findViewById(R.id.ly_comment).performClick();
        View pop = popup();
        ((EditText) pop.findViewById(R.id.et_comment)).setText("画面清楚" + vid);
        pop.findViewById(R.id.tv_release).performClick();
        assertTrue(shows(a, "画面清楚" + vid));
        // on a phone screen the player and the comment list have a height; closing hides the comments
        AppTest.layout(a);
        // The layout call before this line gives the views real sizes; without it both heights
        // would read 0 and this check would fail whatever the screen does.
        assertTrue(a.findViewById(R.id.epv_player).getHeight() > 0 && a.findViewById(R.id.rv_comment).getHeight() > 0);
        a.findViewById(R.id.ly_diss).performClick();
        assertFalse(a.findViewById(R.id.rv_comment).isShown());
    }

    @Test
    public void opensVideoFromList() throws Exception {
        // nanoTime modulo 100000 adds a suffix from 0 to 99999, so the title differs between runs
        // and shows matches this test's row, not one an earlier run left in the store.
        String title = "夜间行车" + System.nanoTime() % 100000;
        add("forum", "title", title, "source", "轻问车", "video_time", 60);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((SmartTabLayout) a.findViewById(R.id.viewpagertab)).getTabAt(2).performClick();
        assertTrue(shows(a, title));
        AppTest.listRow(view(a.getWindow().getDecorView(), title)).performClick();
        assertTrue(shows(next(VideoDetailsActivity.class), title));
    }
}
