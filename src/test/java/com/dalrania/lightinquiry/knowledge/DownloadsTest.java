/*
 * Exercises audio downloads against the test server and Realm. The batch test seeds two tracks
 * with served files, opens the album from the home page and the batch screen from the album, and
 * ticks both rows. It waits until each url's App.audioMap entry is no longer marked downloading,
 * then reads the written files. Three tests use albumWithMissingFile to check what a row shows
 * when a single or batch download fails, or when it is bound again before the size is known. The
 * remaining tests write DownVoiceInfo rows into Realm the way a finished download keeps them, and
 * check the my-downloads list, its detail screen and deletion. The last test checks paging of the
 * batch list.
 */
package com.dalrania.lightinquiry.knowledge;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.bean.DownVoiceInfo;
import com.dalrania.lightinquiry.frame.eventbus.DownloadObj;
import com.dalrania.lightinquiry.frame.ui.activity.AudioActivity;
import com.dalrania.lightinquiry.frame.ui.activity.BatchDownloadActivity;
import com.dalrania.lightinquiry.frame.ui.activity.DownloadDetailAty;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.MyDownloadAty;
import com.dalrania.lightinquiry.frame.ui.adapter.MyDownloadAdapter;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.global.App;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import io.realm.Realm;
import server.Server;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Batch download of an album's tracks; my downloads: the tracks kept in Realm (as a finished download stores them), the storage line, the detail screen. */
public class DownloadsTest extends KnowledgeBase {

    @Test
    public void batchDownloadWritesTheSelectedTracks() throws Exception {
        login("小周");
        // The count before seeding keeps the final check relative: the list must grow by exactly
        // two over what Realm already held.
        int kept = Realm.getDefaultInstance().where(DownVoiceInfo.class).findAll().size();   // the stand-in keeps other tests' records
        String[] titles = {"雨天行车要点", "夜间会车灯光"}, urls = new String[2];
        for (int i = 0; i < 2; i++)
            content("knowledge", "title", titles[i], "speaker_name", "钱工", "playtime", "90", "audio_size", "5", "audio_url", urls[i] = served("night" + i + ".mp3", ("track" + i).getBytes()));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find(home, titles[1]) != null);
        tap(home, R.id.look_all);
        AudioActivity album = next(AudioActivity.class);
        RecyclerView albumList = album.findViewById(R.id.audiolist_recycler);
        // The album is laid out on every poll, since its rows appear only after the list is laid
        // out.
        waitFor(() -> { layout(album); return find(albumList, titles[0]) != null && find(albumList, titles[1]) != null; });
        // The album row is held before leaving, so its download mark can be read after the batch
        // screen has done its work.
        View albumRow = listRow(find(albumList, titles[0]));
        tap(album, R.id.batchdownload);
        BatchDownloadActivity batch = next(BatchDownloadActivity.class);
        waitFor(() -> find(batch, titles[1]) != null);
        RecyclerView list = batch.findViewById(R.id.downloadRecycler);
        for (String t : titles) {
            ((CheckBox) listRow(find(list, t)).findViewById(R.id.checkbox)).setChecked(true);
        }
        tap(batch, R.id.btn_down);

        // Both entries must be off at the same time; one finished track is not enough.
        waitFor(() -> !App.audioMap.get(urls[0]).isDownload() && !App.audioMap.get(urls[1]).isDownload());   // set back as each completes
        // the album behind hears of each finished track: its row's download mark gets its size
        assertFalse(((TextView) albumRow.findViewById(R.id.downloaddetails)).getCompoundDrawables()[0].getBounds().isEmpty());
        File dir = FileUtils.getExternalCacheDirectory(batch, Environment.DIRECTORY_MUSIC);
        // Each file sits in the music cache directory named speaker_title.mp3, e.g. 钱工_雨天行车要点.mp3,
        // and holds exactly the bytes served for it.
        for (int i = 0; i < 2; i++) assertEquals("track" + i, new String(Files.readAllBytes(new File(dir, "钱工_" + titles[i] + ".mp3").toPath())));
        // and My downloads lists both
        MyDownloadAty downloads = Robolectric.buildActivity(MyDownloadAty.class).setup().get();
        RecyclerView mine = downloads.findViewById(R.id.mydownload_recycler);
        // For example, 3 records held before means 5 rows now.
        assertEquals(kept + 2, mine.getAdapter().getItemCount());
    }

    /** The album opened from the home's 查看全部, listing a track whose file the server doesn't have. */
    private AudioActivity albumWithMissingFile(String title, String url) throws Exception {
        // Logs in, seeds one track with the caller's url, follows 查看全部 into the album, and waits
        // until the track's row is laid out.
        login("小吴");
        content("knowledge", "title", title, "speaker_name", "郑工", "playtime", "90", "audio_size", "5", "audio_url", url);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find(home, title) != null);
        tap(home, R.id.look_all);
        AudioActivity album = next(AudioActivity.class);
        waitFor(() -> { layout(album); return find(album.findViewById(R.id.audiolist_recycler), title) != null; });
        return album;
    }

    @Test
    public void aFailedDownloadGivesTheRowBack() throws Exception {
        // The url names a file under the server's files path that the server doesn't have, so the
        // download fails.
        String title = "轮胎换位周期", url = Server.get().base + "files/gone.mp3";
        AudioActivity album = albumWithMissingFile(title, url);
        RecyclerView albumList = album.findViewById(R.id.audiolist_recycler);
        tap(listRow(find(albumList, title)).findViewById(R.id.more));
        // The single download is started from the row's more menu, the latest popup window the
        // application shadow recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.download));
        // the download fails: the row leaves 等待下载 and its progress bar
        waitFor(() -> { layout(album); return !App.audioMap.get(url).isDownload(); });
        View row = listRow(find(albumList, title));
        assertFalse(App.audioMap.get(url).isDownload());
        assertFalse(row.findViewById(R.id.progress).isShown());
        // The row no longer shows a progress bar or 等待下载.
        assertNotEquals("等待下载", ((TextView) row.findViewById(R.id.downloaddetails)).getText().toString());
    }

    @Test
    public void aFailedBatchDownloadGivesTheRowBack() throws Exception {
        // Same as above, but through the batch screen and with a file name of its own.
        String title = "刹车片更换周期", url = Server.get().base + "files/gone-batch.mp3";
        AudioActivity album = albumWithMissingFile(title, url);
        tap(album, R.id.batchdownload);
        BatchDownloadActivity batch = next(BatchDownloadActivity.class);
        waitFor(() -> find(batch, title) != null);
        RecyclerView list = batch.findViewById(R.id.downloadRecycler);
        ((CheckBox) listRow(find(list, title)).findViewById(R.id.checkbox)).setChecked(true);
        tap(batch, R.id.btn_down);
        // the download fails: the row leaves its progress bar and can be picked again
        waitFor(() -> { layout(batch); return !App.audioMap.get(url).isDownload(); });
        layout(batch);
        View row = listRow(find(list, title));
        assertFalse(row.findViewById(R.id.progress).isShown());
        // The checkbox is shown again, so the row can be picked for another try.
        assertTrue(row.findViewById(R.id.checkbox).isShown());
    }

    /** A row bound again while its track downloads, before the download has learnt the file's size, shows 0% (in the album and in the batch list). */
    @Test
    public void aRowReboundBeforeTheSizeIsKnownShowsNoPercentYet() throws Exception {
        String title = "机油更换里程", url = Server.get().base + "files/unsized.mp3";
        AudioActivity album = albumWithMissingFile(title, url);
        // the track's download is under way and its total size is still 0
        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        // The task's internal hunter status is set to progress by reflection, so the task reads as
        // running although no bytes or total size have arrived.
        ReflectionHelpers.setField(ReflectionHelpers.getField(task, "mHunter"), "mStatus", FileDownloadStatus.progress);
        DownloadObj entry = App.audioMap.get(url);
        entry.setTask(task);
        // Giving the entry this task and marking it downloading is what makes the rows show a
        // percentage.
        entry.setDownload(true);
        try {
            RecyclerView albumList = album.findViewById(R.id.audiolist_recycler);
            // notifyDataSetChanged makes the rows bind again with the entry now under way.
            albumList.getAdapter().notifyDataSetChanged();
            layout(album);
            // The row's text starts with 0% although the total size is 0.
            assertTrue(((TextView) listRow(find(albumList, title)).findViewById(R.id.downloaddetails)).getText().toString().startsWith("0%"));
            tap(album, R.id.batchdownload);
            BatchDownloadActivity batch = next(BatchDownloadActivity.class);
            waitFor(() -> find(batch, title) != null);
            RecyclerView list = batch.findViewById(R.id.downloadRecycler);
            assertTrue(((TextView) listRow(find(list, title)).findViewById(R.id.downloaddetails)).getText().toString().startsWith("0%"));
        } finally {
            // App.audioMap is static state shared with later tests, so the downloading flag is
            // cleared even when an assertion fails.
            entry.setDownload(false);
        }
    }

    /** The row view the swipe list listens on (it wraps rows that have a swipe menu). */
    private static View clickable(View v) {
        // Depth-first search: the view itself if it has a click listener, otherwise the first such
        // descendant in child order, otherwise null.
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
        // Realm objects are created and set only inside a write transaction, which is committed
        // before the screen reads the store.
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
        // The storage line's text starts with 已占用空间.
        assertTrue(((TextView) downloads.findViewById(R.id.space)).getText().toString().startsWith("已占用空间"));

        RecyclerView list = (RecyclerView) downloads.findViewById(R.id.mydownload_recycler);
        // another app's music plays, so the track is only loaded (paused): the detail's player bar offers play, its tap plays
        PlayerFactory.getInstance().setPlayWhenReady(false);
        shadowOf(App.mAm).setIsMusicActive(true);
        // The click goes to the view that clickable finds, not to the row listRow returns.
        clickable(listRow(find(list, "周工"))).performClick();
        DownloadDetailAty detail = next(DownloadDetailAty.class);
        assertNotNull(find(detail, "冬季胎压多少合适"));
        ImageView playstate = detail.findViewById(R.id.playstate);
        idle(200);
        // idle(200) lets the bar update; the drawable's resource id shows a_play before the tap
        // and a_pause after it.
        assertEquals(R.mipmap.a_play, shadowOf(playstate.getDrawable()).getCreatedFromResId());
        tap(playstate);
        idle(200);
        assertEquals(R.mipmap.a_pause, shadowOf(playstate.getDrawable()).getCreatedFromResId());
        // The back control is touched at its 返回 text, and the list screen finishes.
        touch(downloads.getWindow().getDecorView(), find(downloads, "返回"));
        assertTrue(downloads.isFinishing());
    }

    @Test
    public void deletedDownloadStaysDeleted() throws Exception {
        login("小郑");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        DownVoiceInfo info = realm.createObject(DownVoiceInfo.class);   // as a finished download keeps it: named by its title
        info.setTitle("冷车要不要热车");
        // The local name is the bare title with no extension, unlike 7.mp3 in the test above.
        info.setLocahostName("冷车要不要热车");
        info.setUserName("郑工");
        info.setVoiceId("8");
        info.setLocahostUrl("");
        info.setAudio_url("http://127.0.0.1:1/8.mp3");
        realm.commitTransaction();

        MyDownloadAty downloads = Robolectric.buildActivity(MyDownloadAty.class).setup().get();
        RecyclerView list = (RecyclerView) downloads.findViewById(R.id.mydownload_recycler);
        waitFor(() -> find(downloads, "郑工") != null);
        int row = list.getChildAdapterPosition(listRow(find(list, "郑工")));
        ((MyDownloadAdapter) ((SwipeMenuRecyclerView) list).getOriginAdapter()).deleteFile(row);   // the row's swipe "删除" item
        assertNull(find(downloads, "郑工"));
        // gone from the store too, so the next visit doesn't list it again
        assertNull(realm.where(DownVoiceInfo.class).equalTo("locahostName", "冷车要不要热车").findFirst());
        MyDownloadAty again = Robolectric.buildActivity(MyDownloadAty.class).setup().get();
        // A new activity reading the store does not list the record either.
        assertNull(find(again, "郑工"));
    }

    @Test
    public void loadingMoreTracksAppendsTheNextPage() throws Exception {
        login("小冯");
        // Eleven tracks are more than the ten rows the first load shows here, so a second page
        // exists.
        for (int i = 0; i < 11; i++)
            content("knowledge", "title", "分页音频" + i, "speaker_name", "冯工", "playtime", "60", "audio_size", "5", "audio_url", "http://127.0.0.1:1/page" + i + ".mp3");
        BatchDownloadActivity batch = Robolectric.buildActivity(BatchDownloadActivity.class).setup().get();
        RecyclerView list = batch.findViewById(R.id.downloadRecycler);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // a finger pulls up at the end of the list
        list.scrollToPosition(9);
        layout(batch);
        View spring = batch.findViewById(R.id.spring_list);
        int[] at = new int[2];
        spring.getLocationInWindow(at);
        int y = at[1] + spring.getHeight() - 10;
        // The finger goes down 10 pixels above the spring view's bottom at y and moves up 80
        // pixels per event: down at y, six moves to y - 480, up at y - 560.
        for (int i = 0; i <= 7; i++)
            batch.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, y - 80 * i, 0));
        waitFor(() -> list.getAdapter().getItemCount() > 10);
        // the rows added are page 2's, not page 1's again: no track is listed twice
        List<String> mine = new ArrayList<>();
        for (int r = 0; r < list.getAdapter().getItemCount(); r++) {
            // The layout manager only holds views for laid-out positions, so each position is
            // scrolled to and laid out before findViewByPosition.
            list.scrollToPosition(r);
            layout(batch);
            String title = ((TextView) list.getLayoutManager().findViewByPosition(r).findViewById(R.id.downloadtitle)).getText().toString();
            // The prefix keeps other tests' tracks out of the count.
            if (title.startsWith("分页音频")) mine.add(title);
        }
        // A set is as large as the list only if no title repeats; if page 1 came again, its titles
        // would be counted twice and the set would be smaller.
        assertEquals(mine.size(), new HashSet<>(mine).size());
    }
}
