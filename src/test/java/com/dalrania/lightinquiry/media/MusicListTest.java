package com.dalrania.lightinquiry.media;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.MusicDetailsActivity;
import com.dalrania.lightinquiry.ui.activity.MusicListActivity;
import com.dalrania.lightinquiry.ui.activity.MyDownLoadActivity;
import com.dalrania.lightinquiry.ui.adapter.MusicAdapter;
import com.dalrania.lightinquiry.ui.adapter.RecommentAdapter;
import com.dalrania.lightinquiry.utils.FileUtils;
import com.dalrania.lightinquiry.utils.PlayerUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The batch-download music list shows the audio the server holds (getAudioInfo) and downloads the chosen tracks; a track plays on its detail screen; the home's listen bar plays the newest audio. */
public class MusicListTest extends MediaBase {

    @Test
    public void showsTracks() throws Exception {
        add("knowledge", "title", "早高峰路况", "audio_time", 75, "audio_url", srv.base + "files/a.mp3");
        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        assertTrue(shows(a, "早高峰路况"));
    }

    @Test
    public void downloadsChosenTracksIntoMyDownloads() throws Exception {
        String[] titles = {"隧道行车" + System.nanoTime() % 100000, "匝道汇入" + System.nanoTime() % 100000};
        for (int i = 0; i < 2; i++) add("knowledge", "title", titles[i], "audio_time", 75, "audio_url", AppTest.served("lane" + i + ".mp3", ("lane" + i).getBytes()));
        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        for (String t : titles) {
            assertTrue(shows(a, t));   // lays the list out again: a tap re-binds it
            AppTest.listRow(view(a.getWindow().getDecorView(), t)).findViewById(R.id.iv_select).performClick();
        }
        AppTest.tap(a, R.id.btn_down);
        View list = a.findViewById(R.id.recycle_list);   // each row marks its track downloaded when the download completes
        waitFor(() -> find(list, titles[0]) && AppTest.listRow(view(list, titles[0])).findViewById(R.id.iv_tip).isShown() && AppTest.listRow(view(list, titles[1])).findViewById(R.id.iv_tip).isShown());
        File dir = FileUtils.getExternalCacheDirectory(a, Environment.DIRECTORY_MUSIC);
        for (int i = 0; i < 2; i++) assertEquals("lane" + i, new String(Files.readAllBytes(new File(dir, "lane" + i + ".mp3").toPath())));
        MyDownLoadActivity downloads = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        assertTrue(shows(downloads, titles[0]) && shows(downloads, titles[1]));
    }

    @Test
    public void playsTrackOnDetails() throws Exception {
        String title = "晚高峰" + System.nanoTime() % 100000;
        add("knowledge", "title", title, "audio_time", 75, "audio_url", srv.base + "files/a.mp3");
        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        assertTrue(shows(a, title));
        View row = AppTest.listRow(view(a.getWindow().getDecorView(), title));
        row.findViewById(R.id.iv_music_status).performClick();
        row.performClick();
        MusicDetailsActivity d = next(MusicDetailsActivity.class);
        assertTrue(shows(d, title));
        View play = d.findViewById(R.id.iv_play);
        assertTrue(play.isSelected());
        AppTest.tap(play);
        assertEquals(false, play.isSelected());
        assertEquals(false, PlayerUtils.getIntancePlayer().getPlayWhenReady());
        AppTest.tap(play);
        assertTrue(play.isSelected() && PlayerUtils.getIntancePlayer().getPlayWhenReady());
    }

    @Test
    public void audioTabOpensATrack() throws Exception {
        String title = "音频栏" + System.nanoTime() % 100000;
        add("knowledge", "title", title, "audio_time", 75, "audio_url", srv.base + "files/a.mp3");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((SmartTabLayout) a.findViewById(R.id.viewpagertab)).getTabAt(5).performClick();
        // laid out at phone size: the list's first row has room on the screen (the title is in the tab's own list; the home's listen bar shows it too)
        waitFor(() -> { AppTest.layout(a); View l = list(a.getWindow().getDecorView(), MusicAdapter.class); return l != null && view(l, title) != null; });
        AppTest.idle(1000);
        a.findViewById(R.id.vp_content).computeScroll();   // the pager's slide to the tab ends, as a frame would end it
        View row = AppTest.listRow(view(list(a.getWindow().getDecorView(), MusicAdapter.class), title));
        // its play button shows the player bar at the foot of the tab; paused, the bar closes with its controls
        row.findViewById(R.id.iv_music_status).performClick();
        View page = (View) row.getParent().getParent().getParent(), ring = page.findViewById(R.id.v_circle);
        AppTest.layout(a);
        AppTest.touch(a.getWindow().getDecorView(), ring);
        assertEquals(false, PlayerUtils.getIntancePlayer().getPlayWhenReady());
        AppTest.touch(a.getWindow().getDecorView(), page.findViewById(R.id.iv_close_music_ly));
        assertEquals(false, ring.isShown());
        row.performClick();
        assertTrue(shows(next(MusicDetailsActivity.class), title));
    }

    @Test
    public void homeListenBarPlaysTheNewestAudio() throws Exception {
        String title = "头条音频" + System.nanoTime() % 100000;
        add("knowledge", "title", title, "audio_time", 75, "audio_url", srv.base + "files/a.mp3");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView bar = a.findViewById(R.id.tv_music_text);
        waitFor(() -> title.contentEquals(bar.getText()));
        AppTest.layout(a);
        AppTest.touch(a.getWindow().getDecorView(), view(a.getWindow().getDecorView(), "收听"));
        assertEquals(title, ((TextView) a.findViewById(R.id.tv_music_info)).getText().toString());
        assertTrue(PlayerUtils.getIntancePlayer().getPlayWhenReady());
    }

    @Test
    public void homeListenBarWithoutAudioKeepsTheHome() throws Exception {
        // a server that holds no audio yet: the listen bar has nothing to play
        java.util.List<java.util.Map<String, Object>> audio = new java.util.ArrayList<>(srv.store.all("knowledge"));
        srv.store.remove("knowledge", r -> true);
        String news = "无音频快讯" + System.nanoTime() % 100000;
        add("news", "title", news, "create_time", "2026-12-01 08:00:00", "img", java.util.Arrays.asList("a.png"));
        try {
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            // the home's answer is in when its news are listed
            waitFor(() -> { View l = list(a.getWindow().getDecorView(), RecommentAdapter.class); return l != null && ((android.support.v7.widget.RecyclerView) l).getAdapter().getItemCount() > 1; });
            assertTrue(list(a.getWindow().getDecorView(), RecommentAdapter.class).getAdapter().getItemCount() > 1);
            AppTest.layout(a);
            AppTest.touch(a.getWindow().getDecorView(), view(a.getWindow().getDecorView(), "收听"));
            assertEquals(false, a.findViewById(R.id.ly_botton).isShown());
        } finally {
            srv.store.all("knowledge").addAll(audio);
            srv.store.remove("news", r -> news.equals(r.get("title")));   // leaves the other tests' first page as it was
        }
    }

    @Test
    public void listeningAfterAPullToRefreshMarksTheNewTrack() throws Exception {
        String title = "刷新前" + System.nanoTime() % 100000, newer = "刷新后" + System.nanoTime() % 100000;
        add("knowledge", "title", title, "audio_time", 75, "audio_url", srv.base + "files/a.mp3");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = a.getWindow().getDecorView();
        TextView bar = a.findViewById(R.id.tv_music_text);
        waitFor(() -> title.contentEquals(bar.getText()));
        AppTest.layout(a);
        AppTest.touch(decor, view(decor, "收听"));
        int id = add("knowledge", "title", newer, "audio_time", 75, "audio_url", srv.base + "files/b.mp3");
        // a finger pulls the home list down: the refresh drops the player and brings the newer track to the bar
        View spring = bar;
        while (!(spring instanceof SpringView)) spring = (View) spring.getParent();
        int[] at = new int[2];
        spring.getLocationInWindow(at);
        for (int i = 0; i <= 7; i++)
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, at[1] + 20 + 80 * i, 0));
        waitFor(() -> newer.contentEquals(bar.getText()));
        AppTest.layout(a);
        AppTest.touch(decor, view(decor, "收听"));
        // the new player reports the track it plays: it becomes the one the track lists mark
        AppTest.idle(1000);
        assertEquals(id, AppConfig.MUSIC_ID);
    }
}
