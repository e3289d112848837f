package com.dalrania.lightinquiry.p10a;

import android.content.Intent;
import android.os.Looper;

import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.netbean.model.Usermodle;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/** P10a: watch a video, see its details (sibling VideoDetailsActivity over netiml). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoDetailsTest {

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watch() throws Exception {
        Server srv = TestServer.start();
        Map<String, Object> user = new HashMap<>();
        user.put("nick", "小周");
        String uid = String.valueOf(srv.store.add("user", user).get("id"));
        Map<String, Object> me = new HashMap<>();
        me.put("id", uid);
        App.getAppInstance().mUserBean = new Gson().fromJson(new Gson().toJson(me), Usermodle.class);
        Map<String, Object> video = new HashMap<>();
        video.put("title", "新车试驾");
        video.put("source", "轻问车");
        video.put("video_time", 90);
        String vid = String.valueOf(srv.store.add("forum", video).get("id"));

        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("id", vid)).setup().get();
        waitFor(() -> MusicListTest.find(a.getWindow().getDecorView(), "新车试驾"));
        org.junit.Assert.assertTrue(MusicListTest.find(a.getWindow().getDecorView(), "新车试驾"));

    }
}
