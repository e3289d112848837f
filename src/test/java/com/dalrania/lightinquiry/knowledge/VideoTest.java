/*
 * Covers the XJ video screens against the test server. Forum items carry a content list of episode
 * items made by episode, and row finds a forum's row in the Video tab's list. The first test goes
 * from the tab into the video screen, unfolds the synopsis, and follows, unfollows and marks
 * interest, checking each in the server store by user id and forum id. It then opens audio mode
 * and goes full screen. The second test folds and unfolds a 60-line synopsis. The third starts
 * audio mode directly and downloads one episode into the music cache directory.
 */
package com.dalrania.lightinquiry.knowledge;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.VedioActivity;
import com.dalrania.lightinquiry.frame.ui.activity.XJAudioActivity;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.dalrania.lightinquiry.frame.view.ExpandTextView;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** XJ video: the Video tab's list opens a video; follow, unfollow and interest reach the server; audio mode. */
public class VideoTest extends KnowledgeBase {

    private static Map<String, Object> episode(String title) {
        return content("episode", "title", title, "video_url", "http://127.0.0.1:1/" + title + ".mp4", "audio_url", "http://127.0.0.1:1/" + title + ".mp3");
    }

    /**
     * Scans only the list's attached children and returns the first whose subtree holds the title.
     * It returns null when none does, as before the list has loaded.
     */
    private static View row(MainActivity home, RecyclerView list, String title) {
        find(home, title);
        for (int i = 0; i < list.getChildCount(); i++)
            if (find(list.getChildAt(i), title) != null) return list.getChildAt(i);
        return null;
    }

    @Test
    public void watchVideoFollowAndSwitchToAudio() throws Exception {
        String uid = login("小周");
        Map<String, Object> forum = content("forum", "title", "雨天行车技巧", "name", "赵工", "occupation", "讲师",
                "synopsis", "一\n二\n三\n四\n五\n六\n七\n八");
        // Two episodes, which the video screen is expected to report as its episode count.
        forum.put("content", Arrays.asList(episode("第一集"), episode("第二集")));
        String pid = String.valueOf(forum.get("id"));

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Video tab must be selected before its list is looked up and filled.
        tap(home, R.id.tab_vedio);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.vedio_rv);
        // wait for the video's own row
        waitFor(() -> row(home, list, "雨天行车技巧") != null);
        assertTrue(row(home, list, "雨天行车技巧").isShown());
        row(home, list, "雨天行车技巧").findViewById(R.id.play).performClick();
        VedioActivity video = next(VedioActivity.class);
        waitFor(() -> find(video, "共2集") != null);
        assertNotNull(find(video, "共2集"));
        assertNotNull(find(video, "赵工 | 讲师"));
        // the long synopsis folds to 5 lines; a finger on the arrow under it unfolds it
        TextView synopsis = ((ExpandTextView) video.findViewById(R.id.expand_text)).textView;
        // layout runs on each check so the synopsis view can measure itself; 5 is the folded line
        // limit.
        waitFor(() -> { layout(video); return synopsis.getMaxLines() == 5; });
        touch(video.getWindow().getDecorView(), video.findViewById(R.id.bottom_image));
        idle(600);
        // Unfolded, the limit equals the synopsis's own line count: eight items split by seven
        // newlines give 8.
        assertEquals(8, synopsis.getMaxLines());

        // let the screen's own follow check answer first: a late "not followed" would undo the tap
        settle();
        // The checkbox starts unchecked because this user has no follow row for this forum yet.
        CheckBox attention = (CheckBox) video.findViewById(R.id.attention);
        assertFalse(attention.isChecked());
        tap(video, R.id.ly_attention);
        // Both the follow row in the store and the checkbox must agree before the test goes on.
        waitFor(() -> Server.get().store.one("follow", "user_id", uid, "id", pid) != null && attention.isChecked());
        assertTrue(attention.isChecked());
        // a second tap unfollows (the row used to report isClickable(), always true, so it followed again)
        tap(video, R.id.ly_attention);
        waitFor(() -> Server.get().store.one("follow", "user_id", uid, "id", pid) == null && !attention.isChecked());
        assertNull(Server.get().store.one("follow", "user_id", uid, "id", pid));
        // Interest is only checked on the server, as an interest row for the user and forum.
        tap(video, R.id.ly_interesing);
        waitFor(() -> Server.get().store.one("interest", "user_id", uid, "id", pid) != null);
        assertNotNull(Server.get().store.one("interest", "user_id", uid, "id", pid));

        // change_mode opens the audio screen, listing the forum's episodes by title.
        tap(video, R.id.change_mode);
        XJAudioActivity audio = next(XJAudioActivity.class);
        waitFor(() -> find(audio, "第一集") != null);
        assertNotNull(find(audio, "第一集"));

        // full screen: the player's frame takes the whole screen in landscape
        touch(video.getWindow().getDecorView(), video.findViewById(R.id.vedio_fullScreen));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
        // In landscape the frame's height is set to the full display height.
        assertEquals(video.getResources().getDisplayMetrics().heightPixels, video.findViewById(R.id.frame_layout).getLayoutParams().height);
    }

    @Test
    public void aLongSynopsisUnfoldsAndFoldsAgain() throws Exception {
        String uid = login("小冯");
        // Starts with item 1, then appends items 2 to 60 after a newline each, giving exactly 60
        // lines.
        StringBuilder synopsis = new StringBuilder("第1条");
        for (int i = 2; i <= 60; i++) synopsis.append('\n').append("第").append(i).append("条");
        Map<String, Object> forum = content("forum", "title", "长途驾驶须知", "name", "孙工", "occupation", "讲师", "synopsis", synopsis.toString());
        forum.put("content", Arrays.asList(episode("上集")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VedioActivity.class).putExtra("user_id", uid).putExtra("pid", String.valueOf(forum.get("id")));
        VedioActivity video = Robolectric.buildActivity(VedioActivity.class, intent).setup().get();
        TextView text = ((ExpandTextView) video.findViewById(R.id.expand_text)).textView;
        waitFor(() -> { layout(video); return text.getMaxLines() == 5; });
        // the arrow unfolds all 60 lines, then can fold them again
        touch(video.getWindow().getDecorView(), video.findViewById(R.id.bottom_image));
        idle(600);
        // Unfolding lifts the limit to the full line count, 60.
        assertEquals(60, text.getMaxLines());
        assertTrue(video.findViewById(R.id.expand_view).isEnabled());
        layout(video);
        View arrow = video.findViewById(R.id.bottom_image);
        // Runs after layout, so the rectangle uses the arrow's measured width and height.
        arrow.requestRectangleOnScreen(new Rect(0, 0, arrow.getWidth(), arrow.getHeight()), true);   // scrolled down to it
        touch(video.getWindow().getDecorView(), video.findViewById(R.id.bottom_image));
        idle(600);
        assertEquals(5, text.getMaxLines());
    }

    @Test
    public void audioModeDownloadsAnEpisode() throws Exception {
        String uid = login("小吴");
        // served hands back a url for these bytes; the same bytes are compared with the saved file
        // at the end.
        String url = served("xj-third.mp3", "episode3".getBytes());
        // The episode bean is parsed by Gson from JSON, as a server reply would be, with only
        // title, audio url and audio time set.
        VedioDetailBean.DataBean.ContentBean episode = new Gson().fromJson(
                "{\"title\":\"第三集\",\"audio_url\":\"" + url + "\",\"audio_time\":\"60\"}", VedioDetailBean.DataBean.ContentBean.class);
        // The stored play position and the index passed to start are both 0, the single episode.
        Hawk.put("vedio_play_position", 0);
        // as VedioActivity's change_mode opens the audio mode
        XJAudioActivity.start(Robolectric.buildActivity(android.app.Activity.class).setup().get(), 0, Arrays.asList(episode), "孙工", "", uid, "1");
        XJAudioActivity audio = next(XJAudioActivity.class);
        waitFor(() -> find(audio, "第三集") != null);
        listRow(find(audio, "第三集")).findViewById(R.id.download).performClick();
        // saved under the name the row checks on bind
        File file = new File(FileUtils.getExternalCacheDirectory(audio, Environment.DIRECTORY_MUSIC), "孙工_第三集.mp3");
        waitFor(file::exists);
        assertEquals("episode3", new String(Files.readAllBytes(file.toPath())));
    }
}
