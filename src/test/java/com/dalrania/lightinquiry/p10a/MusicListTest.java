package com.dalrania.lightinquiry.p10a;

import android.view.View;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.MusicDetailsActivity;
import com.dalrania.lightinquiry.ui.activity.MusicListActivity;
import com.dalrania.lightinquiry.utils.PlayerUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** P10a: the batch-download music list shows the audio the server holds (getAudioInfo); a track plays on its detail screen. */
public class MusicListTest extends P10aBase {

    @Test
    public void showsTracks() throws Exception {
        add("knowledge", "title", "早高峰路况", "audio_time", 75, "audio_url", srv.base + "files/a.mp3");
        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        assertTrue(shows(a, "早高峰路况"));
    }

    @Test
    public void playsTrackOnDetails() throws Exception {
        String title = "晚高峰" + System.nanoTime() % 100000;
        add("knowledge", "title", title, "audio_time", 75, "audio_url", srv.base + "files/a.mp3");
        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        assertTrue(shows(a, title));
        View row = row(view(a.getWindow().getDecorView(), title));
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
        // laid out at phone size: the list's first row has room on the screen
        waitFor(() -> { AppTest.layout(a); return view(a.getWindow().getDecorView(), title) != null; });
        row(view(a.getWindow().getDecorView(), title)).performClick();
        assertTrue(shows(next(MusicDetailsActivity.class), title));
    }
}
