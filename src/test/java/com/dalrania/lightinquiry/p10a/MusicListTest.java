package com.dalrania.lightinquiry.p10a;

import com.dalrania.lightinquiry.ui.activity.MusicListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** P10a: the batch-download music list shows the audio the server holds (getAudioInfo). */
public class MusicListTest extends P10aBase {

    @Test
    public void showsTracks() throws Exception {
        add("knowledge", "title", "早高峰路况", "audio_time", 75, "audio_url", srv.base + "files/a.mp3");
        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        assertTrue(shows(a, "早高峰路况"));
    }
}
