package com.dalrania.lightinquiry.p10a;

import android.content.Intent;

import com.dalrania.lightinquiry.ui.activity.VideoDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** P10a: watch a video, see its details (sibling VideoDetailsActivity over netiml). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoDetailsTest extends P10aBase {

    @Test
    public void watch() throws Exception {
        logIn("小周");
        int vid = add("forum", "title", "新车试驾", "source", "轻问车", "video_time", 90);
        VideoDetailsActivity a = Robolectric.buildActivity(VideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("id", String.valueOf(vid))).setup().get();
        assertTrue(shows(a, "新车试驾"));
    }
}
