/*
 * Lazily creates one SimpleExoPlayer on the application context and returns that same player to
 * every caller. Double-checked locking makes concurrent first calls build only one. The shared
 * ControlDispatcher applies play and pause requests directly to whatever player it is given.
 */
package com.dalrania.lightinquiry.frame.utils.audio;

import com.dalrania.lightinquiry.global.App;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * frame 各音频页面共用的播放器（单例）和默认的播放控制
 */
public class PlayerFactory {

    /** 默认的播放控制：直接设置播放器的 playWhenReady */
    public static final PlaybackControlView.ControlDispatcher DEFAULT_CONTROL_DISPATCHER = new PlaybackControlView.ControlDispatcher() {
        @Override
        public boolean dispatchSetPlayWhenReady(ExoPlayer player, boolean playWhenReady) {
            player.setPlayWhenReady(playWhenReady);
            // Returning true reports the request as handled.
            return true;
        }
    };

    /**
     * volatile makes the fully built player visible to threads that read it outside the lock in
     * getInstance.
     */
    private static volatile SimpleExoPlayer player;

    public static SimpleExoPlayer getInstance() {
        if (player == null) {
            synchronized (PlayerFactory.class) {
                if (player == null) {
                    TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
                    // Needs App.getInstance() to be set, which App.onCreate does. The adaptive
                    // selector picks track quality from the measured bandwidth.
                    player = ExoPlayerFactory.newSimpleInstance(App.getInstance(), new DefaultTrackSelector(trackSelectionFactory), new DefaultLoadControl());
                }
            }
        }
        return player;
    }
}
