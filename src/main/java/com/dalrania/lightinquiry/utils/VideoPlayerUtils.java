/*
 * Holds one process-wide ExoPlayer and drives it. getIntancePlayer creates the player lazily,
 * playVideo prepares a source from a URL and starts playback, and setPauseOrPlay sets the play
 * state and starts or stops a once-per-second progress tick that reports positions to a registered
 * VideoProListener. releasePlayer frees the player, drops the listener and pending ticks, and
 * nulls the static so the next getIntancePlayer builds a new one. getIntancePlayer must run before
 * playVideo, addListener or setPauseOrPlay, which use the static player directly.
 */
package com.dalrania.lightinquiry.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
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
import com.dalrania.lightinquiry.ui.App;
import com.orhanobut.logger.Logger;

/**
 * 播放器工具
 */

public class VideoPlayerUtils {
    private static volatile VideoPlayerUtils mPlayerUtils;
    /**
     * Static and volatile so every caller shares one player and the double-checked creation below
     * publishes it fully to other threads.
     */
    private static volatile SimpleExoPlayer player;


    public static SimpleExoPlayer getIntancePlayer() {

        // The outer check skips the lock once the player exists; the inner one stops two threads
        // that both saw null from each creating a player.
        if (player == null) {
            synchronized (VideoPlayerUtils.class) {
                if (player == null) {
                    BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
                    TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(
                            bandwidthMeter);
                    TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
                    new DefaultLoadControl();
                    // Built on the application object, so the player keeps no Activity alive.
                    player = ExoPlayerFactory.newSimpleInstance(App.getInstance(), trackSelector);

                }
            }
        }
        return player;


    }

    /**
     * mHandler and mVideoProListener are instance fields, so callers must go through this one
     * helper for ticks and listener to stay together. The no-argument Handler binds to the looper
     * of the thread that first builds the helper, normally the main thread.
     */
    public static VideoPlayerUtils getIntance() {

        if (mPlayerUtils == null) {
            synchronized (VideoPlayerUtils.class) {
                if (mPlayerUtils == null) {

                    mPlayerUtils = new VideoPlayerUtils();
                }
            }
        }
        return mPlayerUtils;

    }

    public void playVideo(String url) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(),
                Util.getUserAgent(App.getInstance(), "Chehu"), bandwidthMeter);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // ExtractorMediaSource plays a single progressive file; the two nulls mean no event
        // handler or load listener is attached.
        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(url),
                dataSourceFactory, extractorsFactory, null, null);
        // Preparing replaces whatever source the shared player had before.
        player.prepare(videoSource);
        setPauseOrPlay(true);

    }


    /**
     * The event listener is attached to the current player only, so after releasePlayer and a new
     * getIntancePlayer it must be added again.
     */
    public void addListener(VideoProListener videoProListener) {
        mVideoProListener = videoProListener;
        player.addListener(mEventListener);


    }

    /**
     * Safe to call twice: the second call finds player null and does nothing.
     */
    public void releasePlayer() {

        if (player != null) {
            player.release();
            player = null;
            mVideoProListener = null;
            // Dropping all queued messages ends the progress tick chain.
            mHandler.removeCallbacksAndMessages(null);

        }

    }

    /**
     * Each tick re-posts itself before reporting, giving one update about every second (about
     * 1000, 2000, 3000 ms after play starts); once the listener is null the chain stops.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (mVideoProListener != null) {
                mHandler.sendEmptyMessageDelayed(1, 1000);

                mVideoProListener.updatePro(player.getCurrentPosition(), player.getBufferedPosition());
            }

        }
    };

    public void setPauseOrPlay(boolean status) {
        // Clearing pending messages first stops repeated play calls from starting several tick
        // chains; pausing leaves no tick, so the listener gets no updates while paused.
        mHandler.removeCallbacksAndMessages(null);
        player.setPlayWhenReady(status);
        if (status)
            mHandler.sendEmptyMessageDelayed(1, 1000);


    }

 /**
  * Set by addListener and cleared by releasePlayer; the tick reads it on each run.
  */
 private  VideoProListener mVideoProListener;
    public interface VideoProListener {
        public void updatePro(long position, long bufferPosition);
    }

    ExoPlayer.EventListener mEventListener = new ExoPlayer.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest) {
            Log.v("ssss", "sssssssssssssss==================onTimelineChanged");
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            Log.v("ssss", "sssssssssssssss==================onTracksChanged");
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Log.v("ssss", "sssssssssssssss==================onLoadingChanged" + isLoading);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            Log.v("ssss", playbackState + "sssssssssssssss==================onPlayerStateChanged" + playWhenReady);
            // Each playback state is only logged; nothing else reacts to buffering, end or
            // readiness here.
            switch (playbackState) {
                case ExoPlayer.STATE_BUFFERING:
                    Logger.v("buffering");
                    break;
                case ExoPlayer.STATE_ENDED:
                    Logger.v("Playback ended!");


                    break;
                case ExoPlayer.STATE_IDLE:
                    Logger.v("STATE_IDLE");
                    break;
                case ExoPlayer.STATE_READY:
                    Logger.v("STATE_READY");
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Every playback error shows the same toast through the application context; the error
            // itself is not inspected.
            ToastUtils.showMsg("解析错误");
        }

        @Override
        public void onPositionDiscontinuity() {
            Log.v("ssss", "sssssssssssssss==================onPositionDiscontinuity");
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
            Log.v("ssss", "sssssssssssssss==================onPlaybackParametersChanged");
        }
    };
}
