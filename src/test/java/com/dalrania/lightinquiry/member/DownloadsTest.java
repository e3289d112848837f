/*
 * Seeds one track in the local greenDAO table and opens the downloads screen, expecting that row
 * and a hidden empty view. It then long-presses the title and confirms the popup, after which the
 * adapter, the table and the screen must all show no tracks. The list reads only what
 * GreenDaoUtils holds, so no server is involved.
 */
package com.dalrania.lightinquiry.member;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import com.dalrania.lightinquiry.ui.activity.MyDownLoadActivity;
import com.dalrania.lightinquiry.utils.GreenDaoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My downloads lists the tracks kept in the greenDAO table; a long press and confirm deletes one. */
public class DownloadsTest extends AppTest {

    @Test
    public void deletesADownloadedTrack() {
        MusicModel track = new MusicModel();
        track.setId(930017L);
        track.setTitle("高速省油驾驶技巧");
        track.setCreate_time("2026-12-01 10:00:00");
        GreenDaoUtils.getIntance().add(track);

        MyDownLoadActivity a = Robolectric.buildActivity(MyDownLoadActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Measuring and laying out at 720x1280 creates the row views, so getChildAt(0) finds the
        // title instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("高速省油驾驶技巧", ((TextView) list.getChildAt(0).findViewById(R.id.tv_music_title)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.tv_no_data).getVisibility());

        layout(a);   // a finger held on the title
        View title = find(list, "高速省油驾驶技巧");
        int[] p = new int[2];
        title.getLocationInWindow(p);
        long now = android.os.SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at the centre of the title in window coordinates; with no UP
        // after it, the press stays held.
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, p[0] + title.getWidth() / 2f, p[1] + title.getHeight() / 2f, 0));
        // Advancing 1000 ms passes Android's default long-press timeout of 500 ms, so the long
        // click fires and opens the confirm popup.
        idle(1000);
        // The latest popup window the application recorded is the confirm that the long press
        // opened.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        confirm.getContentView().findViewById(R.id.tv_sure).performClick();
        // The adapter count is checked at once with no waitFor, so the delete must take effect
        // during the confirm click.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(GreenDaoUtils.getIntance().loadAll().isEmpty());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_no_data).getVisibility());
    }
}
