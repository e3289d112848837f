package com.dalrania.lightinquiry.p10a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.ui.activity.MusicListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertTrue;

/** P10a: the batch-download music list shows the audio the server holds (getAudioInfo). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MusicListTest {

    @Test
    public void showsTracks() throws Exception {
        Server srv = TestServer.start();
        Map<String, Object> track = new HashMap<>();
        track.put("title", "早高峰路况");
        track.put("audio_time", 75);
        track.put("audio_url", srv.base + "files/a.mp3");
        srv.store.add("knowledge", track);

        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        VideoDetailsTest.waitFor(() -> find(a.getWindow().getDecorView(), "早高峰路况"));
        assertTrue(find(a.getWindow().getDecorView(), "早高峰路况"));
    }

    static boolean find(View v, String text) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 4000);
        return has(v, text);
    }

    static boolean has(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
