/*
 * Manages one shared ExoPlayer and a playlist of MusicModel entries. getIntancePlayer creates the
 * player lazily and must have run before setPlayerResList, playMusic, the navigation methods or
 * setPauseOrPlay, since these use it directly. The current index lives in the global
 * AppConfig.MUSIC_POSITION; playToMusic, nextMusic and last move it with wraparound and prepare
 * that track's audio URL. While playing, a Handler reports the position to the MusicListener once
 * per second. The event listener records MUSIC_ID and posts an UpdateMusicEvent when a track
 * becomes ready, and it advances to the next track when one ends.
 */
package com.dalrania.lightinquiry.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalrania.lightinquiry.eventbus.UpdateMusicEvent;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import com.dalrania.lightinquiry.ui.App;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PlayerUtils {

    /**
     * Static and volatile for the double-checked creation below. releasePlayer sets it back to
     * null, so the next getIntancePlayer builds a fresh player.
     */
    private static volatile SimpleExoPlayer player;
    private static volatile PlayerUtils mPlayerUtils;
    private MusicListener mMusicListener;
    private List<MusicModel> mMusicList = new ArrayList<>();
    /**
     * Set to true once a playlist is given, even an empty one; reset to false only by
     * releasePlayer.
     */
    private boolean isLoad;


    /**
     * The no-argument Handler runs on the looper of the thread that constructs PlayerUtils. Each
     * tick schedules the next one a second later, so ticks continue until setPauseOrPlay or
     * releasePlayer clears them. They also stop once a tick finds no listener, because nothing is
     * rescheduled.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mMusicListener != null) {
                mHandler.sendEmptyMessageDelayed(1, 1000);
                // false marks a progress tick rather than a track change.
                mMusicListener.musicChange(false, player.getCurrentPosition());
            }
        }
    };

    public static SimpleExoPlayer getIntancePlayer() {
        if (player == null) {
            synchronized (PlayerUtils.class) {
                if (player == null) {
                    BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                    TrackSelection.Factory videoTrackSelectionFactory =
                            new AdaptiveTrackSelection.Factory(bandwidthMeter);
                    TrackSelector trackSelector =
                            new DefaultTrackSelector(videoTrackSelectionFactory);
                    LoadControl loadControl = new DefaultLoadControl();
                    player = ExoPlayerFactory.newSimpleInstance(App.getInstance(), trackSelector, loadControl);
                }
            }
        }
        return player;
    }

    public static PlayerUtils getIntance() {
        if (mPlayerUtils == null) {
            synchronized (PlayerUtils.class) {
                if (mPlayerUtils == null) mPlayerUtils = new PlayerUtils();
            }
        }
        return mPlayerUtils;
    }

    /**
     * Registers the event listener with the current player (once), then replaces the list and
     * starts from index 0.
     */
    public void setPlayerResList(List<MusicModel> mList) {
        // Removing first keeps repeated calls from registering the listener twice. After a
        // release, this is where the listener reaches the newly created player.
        player.removeListener(mEventListener);
        player.addListener(mEventListener);
        isLoad = true;
        // The index is reset before the list is replaced. With an empty list nothing is prepared,
        // but isLoad still becomes true.
        AppConfig.MUSIC_POSITION = 0;
        mMusicList.clear();
        mMusicList.addAll(mList);
        if (mMusicList.size() != 0)
            playMusic(mMusicList.get(AppConfig.MUSIC_POSITION).getAudio_url());
    }

    public boolean isLoad() {
        return isLoad;
    }

    /**
     * Appends without touching the current index or playback.
     */
    public void addPlayList(List<MusicModel> mList) {
        mMusicList.addAll(mList);
    }

    public void clearList() {
        mMusicList.clear();

    }


    /**
     * Returns the internal list itself, so a caller's edits change what navigation and the READY
     * handler index into.
     */
    public List<MusicModel> getMusicList() {
        return mMusicList;
    }

    public void playMusic(String url) {
        // A new data source and extractor media source are built for each URL. The null event
        // handler and listener mean load failures surface only through onPlayerError.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(),
                Util.getUserAgent(App.getInstance(), "Chehu"), bandwidthMeter);
        // This is the MediaSource representing the media to be played.
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(url),
                dataSourceFactory, extractorsFactory, null, null);
        // prepare replaces whatever source was loaded, and setPauseOrPlay(true) then starts
        // playback and the tick chain.
        player.prepare(videoSource);
        setPauseOrPlay(true);
    }


    /**
     * 跳转到指定音乐
     *
     * @param position
     */
    public void playToMusic(int position) {
        // An index at or past the end wraps to 0. For example, with 3 tracks, position 5 plays
        // track 0. Callers must pass a non-negative index.
        if (mMusicList.size() > 0) {
            AppConfig.MUSIC_POSITION = position;
            if (AppConfig.MUSIC_POSITION < mMusicList.size()) {
            } else AppConfig.MUSIC_POSITION = 0;
            playMusic(mMusicList.get(AppConfig.MUSIC_POSITION).getAudio_url());

        }

        // Reported as a change even when the list is empty. The position is read right after
        // prepare, before the new track has progressed.
        if (mMusicListener != null)
            mMusicListener.musicChange(true, player.getCurrentPosition());
    }

    /**
     * 下一首
     */
    public void nextMusic() {
        if (mMusicList.size() > 0) {
            // With 3 tracks the index goes 0→1→2→0, so after the last track the list starts again.
            if (AppConfig.MUSIC_POSITION < mMusicList.size() - 1) {
                AppConfig.MUSIC_POSITION++;
            } else AppConfig.MUSIC_POSITION = 0;
            playMusic(mMusicList.get(AppConfig.MUSIC_POSITION).getAudio_url());

        }
        if (mMusicListener != null)
            mMusicListener.musicChange(true, player.getCurrentPosition());

    }

    /**
     * 上一首
     */

    public void last() {
        if (mMusicList.size() > 0) {

            // Stepping back from index 0 wraps to the last track; with 3 tracks, 0 becomes 2.
            if (AppConfig.MUSIC_POSITION != 0) {
                AppConfig.MUSIC_POSITION--;
            } else AppConfig.MUSIC_POSITION = mMusicList.size() - 1;
            playMusic(mMusicList.get(AppConfig.MUSIC_POSITION).getAudio_url());
        } else ToastUtils.showMsg("没有搜索到歌曲");

        // Unlike nextMusic, an empty list here also shows a toast before the listener is told.
        if (mMusicListener != null)
            mMusicListener.musicChange(true, player.getCurrentPosition());

    }

    /**
     * 释放资源
     */
    public void releasePlayer() {
        // Pending ticks are cleared along with the player, so no tick reads the null player.
        // Methods that use the player need getIntancePlayer again before they work.
        if (player != null) {
            player.release();
            player = null;
            isLoad = false;
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    public void setPauseOrPlay(boolean status) {
        // Clearing first keeps only one tick chain alive. A pause leaves none running.
        mHandler.removeCallbacksAndMessages(null);
        player.setPlayWhenReady(status);
        if (status) mHandler.sendEmptyMessageDelayed(1, 1000);
    }

    ExoPlayer.EventListener mEventListener = new ExoPlayer.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady,
                                         int playbackState) {
            switch (playbackState) {
                case ExoPlayer.STATE_IDLE:
                    Logger.v("STATE_IDLE");
                    break;

                case ExoPlayer.STATE_BUFFERING:
                    Logger.v("buffering");
                    break;

                case ExoPlayer.STATE_READY:
                    Logger.v("STATE_READY");

                    // The bounds check covers a list that was cleared or shortened after the track
                    // started. READY can fire more than once per track, once each time buffering
                    // finishes, so the event may be posted again.
                    if (AppConfig.MUSIC_POSITION < mMusicList.size()) {
                        AppConfig.MUSIC_ID = mMusicList.get(AppConfig.MUSIC_POSITION).getId();
                        EventBus.getDefault().post(new UpdateMusicEvent(mMusicList.get(AppConfig.MUSIC_POSITION)));
                    }
                    break;

                case ExoPlayer.STATE_ENDED:
                    Logger.v("Playback ended!");
                    // Ending a track advances with wraparound, so the playlist loops without end.
                    nextMusic();
                    break;

                default:
                    break;
            }
        }


        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // An error only shows a toast; the index stays put and playback does not advance.
            ToastUtils.showMsg("网络错误");

        }

        @Override
        public void onPositionDiscontinuity() {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

    };


    /**
     * A null listener also ends the progress ticks at the next tick.
     */
    public void setMusicListener(MusicListener musicListener) {
        mMusicListener = musicListener;
    }

    public interface MusicListener {
        /**
         * isChanged is true for track switches and false for per-second progress; position is in
         * milliseconds.
         */
        void musicChange(boolean isChanged, long position);
    }
}
