package com.dalrania.lightinquiry.knowledge;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.net.RetrofitUtil;
import com.dalrania.lightinquiry.frame.ui.activity.AudioActivity;
import com.dalrania.lightinquiry.frame.ui.activity.AudioDetailAty;
import com.dalrania.lightinquiry.frame.ui.activity.BatchDownloadActivity;
import com.dalrania.lightinquiry.frame.ui.activity.HistoryAty;
import com.dalrania.lightinquiry.frame.ui.activity.MainActivity;
import com.dalrania.lightinquiry.frame.ui.activity.XJAudioActivity;
import com.dalrania.lightinquiry.frame.net.bean.VedioDetailBean;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.global.App;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;

import android.support.v7.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The knowledge audio album: track list from the server, follow and unfollow, the batch download list, playing a track, reopening it from the history. */
public class AudioAlbumTest extends KnowledgeBase {

    @Test
    public void albumListsTracksFollowsAndOpensBatchDownload() throws Exception {
        String uid = login("小钱");
        // new_type as the seeded tracks carry it: the album's refresh (new_type 0) lists it all the same
        content("knowledge", "title", "刹车片何时更换", "speaker_name", "孙工", "playtime", "200", "audio_size", "1200000", "audio_url", "http://127.0.0.1:1/a.mp3", "new_type", "1");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> find(home, "刹车片何时更换") != null);
        tap(home, R.id.look_all);
        AudioActivity album = next(AudioActivity.class);
        waitFor(() -> find(album, "刹车片何时更换") != null);
        int[] top = new int[2];   // the page starts below the translucent status bar
        album.findViewById(R.id.back).getLocationInWindow(top);
        assertEquals(AudioActivity.getStatusBarHeight(album), top[1]);
        // the screen asks selectIsFollow twice (presenter, onResume): a "not followed" arriving after the first tap
        // would undo it (the next tap follows again), so let the screen's calls finish and their answers arrive first
        Dispatcher calls = ((OkHttpClient) RetrofitUtil.getInstance().callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0);
        settle();
        TextView attention = (TextView) album.findViewById(R.id.attention);
        assertEquals("关注", attention.getText().toString());

        tap(album, R.id.attention);
        waitFor(() -> "已关注".equals(attention.getText().toString()));
        assertNotNull(Server.get().store.one("follow", "user_id", uid, "type", "0"));
        tap(album, R.id.attention);
        waitFor(() -> "关注".equals(attention.getText().toString()));
        assertNull(Server.get().store.one("follow", "user_id", uid, "type", "0"));

        touch(album.getWindow().getDecorView(), find(album, "批量下载"));
        BatchDownloadActivity batch = next(BatchDownloadActivity.class);
        waitFor(() -> find(batch, "刹车片何时更换") != null);
        assertNotNull(find(batch, "刹车片何时更换"));

        RecyclerView tracks = album.findViewById(R.id.audiolist_recycler);
        tap(listRow(find(tracks, "刹车片何时更换")));
        AudioDetailAty detail = next(AudioDetailAty.class);
        assertEquals("刹车片何时更换", detail.getIntent().getStringExtra("title"));
        assertEquals("http://127.0.0.1:1/a.mp3", Hawk.get("player_url"));
        assertEquals("刹车片何时更换", Hawk.get("play_title"));
        waitFor(() -> Server.get().store.one("browse", "user_id", uid, "browse_type", "2") != null);
        assertEquals("刹车片何时更换", Server.get().store.one("browse", "user_id", uid, "browse_type", "2").get("title"));

        // the history lists the track and opens it again (by the knowledge_id the record was sent with)
        HistoryAty history = Robolectric.buildActivity(HistoryAty.class).setup().get();
        waitFor(() -> find(history, "刹车片何时更换") != null);
        listRow(find(history, "刹车片何时更换")).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("刹车片何时更换", nextIntent(AudioDetailAty.class).getStringExtra("title"));
    }

    /** Another app's music plays while the shared player is paused: the album's player bar offers play, and its tap plays (the bar then offers pause). */
    @Test
    public void playerBarFollowsThePlayerNotOtherAppsMusic() throws Exception {
        String uid = login("小周");
        PlayerFactory.getInstance().setPlayWhenReady(false);
        shadowOf(App.mAm).setIsMusicActive(true);
        AudioActivity album = Robolectric.buildActivity(AudioActivity.class).setup().get();
        ImageView playstate = album.findViewById(R.id.playstate);
        idle(200);
        assertEquals(R.mipmap.a_play, shadowOf(playstate.getDrawable()).getCreatedFromResId());
        tap(playstate);
        assertTrue(PlayerFactory.getInstance().getPlayWhenReady());
        idle(200);
        assertEquals(R.mipmap.a_pause, shadowOf(playstate.getDrawable()).getCreatedFromResId());

        // the XJ audio screen's button likewise: its tap pauses, and the other app's music does not show it playing
        Hawk.put("vedio_play_position", 0);
        VedioDetailBean.DataBean.ContentBean episode = new Gson().fromJson("{\"title\":\"第一集\",\"audio_url\":\"http://127.0.0.1:1/x.mp3\"}", VedioDetailBean.DataBean.ContentBean.class);
        XJAudioActivity.start(album, 0, Arrays.asList(episode), "周工", "", uid, "1");
        XJAudioActivity xj = Robolectric.buildActivity(XJAudioActivity.class, nextIntent(XJAudioActivity.class)).setup().get();
        tap(xj.findViewById(R.id.play_bg));
        assertFalse(PlayerFactory.getInstance().getPlayWhenReady());
        idle(200);
        assertEquals(R.mipmap.a_pause_icon, shadowOf(((ImageView) xj.findViewById(R.id.play_state_icon)).getDrawable()).getCreatedFromResId());
    }

    /** A closed album or XJ audio screen leaves the shared player (else each list left behind advances once more on track end, skipping tracks) and the bus. */
    @Test
    public void closedAudioListsLeaveTheSharedPlayer() throws Exception {
        String uid = login("小孙");
        content("knowledge", "title", "轮胎气压", "audio_url", "http://127.0.0.1:1/p.mp3", "new_type", "1");
        int before = playerListeners();
        ActivityController<AudioActivity> album = Robolectric.buildActivity(AudioActivity.class).setup();
        RecyclerView tracks = album.get().findViewById(R.id.audiolist_recycler);
        waitFor(() -> tracks.getAdapter() != null);
        album.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(tracks.getAdapter()));

        Hawk.put("vedio_play_position", 0);
        VedioDetailBean.DataBean.ContentBean episode = new Gson().fromJson("{\"title\":\"第一集\",\"audio_url\":\"http://127.0.0.1:1/x.mp3\"}", VedioDetailBean.DataBean.ContentBean.class);
        XJAudioActivity.start(album.get(), 0, Arrays.asList(episode), "孙工", "", uid, "1");
        Robolectric.buildActivity(XJAudioActivity.class, nextIntent(XJAudioActivity.class)).setup().pause().stop().destroy();
        assertEquals(before, playerListeners());
    }

    /** An album whose first list failed to load: a pull down or the sort toggle lists the tracks, and a failed pull lets the list be pulled again. */
    @Test
    public void albumWhoseFirstListFailedIsListedByAPullOrTheSortToggle() throws Exception {
        login("小周");
        content("knowledge", "title", "雨刮器怎么换", "audio_url", "http://127.0.0.1:1/w.mp3", "new_type", "1");
        String base = RetrofitUtil.BASE_URL;
        RetrofitUtil.BASE_URL = "http://127.0.0.1:1/";   // no server answers there: the albums' first lists fail
        AudioActivity pulled, sorted;
        try {
            pulled = Robolectric.buildActivity(AudioActivity.class).setup().get();
            sorted = Robolectric.buildActivity(AudioActivity.class).setup().get();
            waitFor(() -> pulled.findViewById(R.id.net_exception).isShown() && sorted.findViewById(R.id.net_exception).isShown());
            // the pull's refresh fails too: pulling is possible again
            pullDown(pulled);
            waitFor(((SpringView) pulled.findViewById(R.id.spring_list))::isEnable);
            assertTrue(((SpringView) pulled.findViewById(R.id.spring_list)).isEnable());
        } finally {
            RetrofitUtil.BASE_URL = base;
        }
        pullDown(pulled);
        waitFor(() -> find(pulled, "雨刮器怎么换") != null);
        assertNotNull(find(pulled, "雨刮器怎么换"));
        tap(sorted, R.id.inverted);
        waitFor(() -> find(sorted, "雨刮器怎么换") != null);
        assertNotNull(find(sorted, "雨刮器怎么换"));
    }

    /** A finger pulls the album's list down from its top. */
    private static void pullDown(AudioActivity album) {
        layout(album);
        View spring = album.findViewById(R.id.spring_list);
        int[] at = new int[2];
        spring.getLocationInWindow(at);
        for (int i = 0; i <= 7; i++)
            album.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? MotionEvent.ACTION_DOWN : i == 7 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, at[1] + 20 + 80 * i, 0));
    }

    /** How many listeners the shared player has (the stand-in keeps them in a list). */
    private static int playerListeners() throws Exception {
        Field listeners = SimpleExoPlayer.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((List<?>) listeners.get(PlayerFactory.getInstance())).size();
    }
}
