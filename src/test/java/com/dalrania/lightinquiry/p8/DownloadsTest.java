package com.dalrania.lightinquiry.p8;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.DownVoiceInfo;
import com.dalrania.lightinquiry.frame.ui.activity.DownloadDetailAty;
import com.dalrania.lightinquiry.frame.ui.activity.MyDownloadAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My downloads: the tracks kept in Realm (as a finished download stores them), the storage line, the detail screen. */
public class DownloadsTest extends P8Base {

    /** The row view the swipe list listens on (it wraps rows that have a swipe menu). */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    @Test
    public void downloadsListOpensDetail() throws Exception {
        login("小孙");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        DownVoiceInfo info = realm.createObject(DownVoiceInfo.class);
        info.setTitle("冬季胎压多少合适");
        info.setUserName("周工");
        info.setVoiceId("7");
        info.setLocahostName("7.mp3");
        info.setLocahostUrl("");
        info.setAudio_url("http://127.0.0.1:1/7.mp3");
        realm.commitTransaction();

        MyDownloadAty downloads = Robolectric.buildActivity(MyDownloadAty.class, new Intent(RuntimeEnvironment.getApplication(), MyDownloadAty.class)).setup().get();
        waitFor(() -> find(downloads, "周工") != null);
        assertNotNull(find(downloads, "周工"));
        assertTrue(((TextView) downloads.findViewById(R.id.space)).getText().toString().startsWith("已占用空间"));

        RecyclerView list = (RecyclerView) downloads.findViewById(R.id.mydownload_recycler);
        clickable(list.getChildAt(0)).performClick();
        DownloadDetailAty detail = next(DownloadDetailAty.class);
        assertNotNull(find(detail, "冬季胎压多少合适"));
    }
}
