// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the playback controls; only the dispatcher of control actions is used.
package com.google.android.exoplayer2.ui;

import com.google.android.exoplayer2.ExoPlayer;

public class PlaybackControlView {
    public interface ControlDispatcher {
        boolean dispatchSetPlayWhenReady(ExoPlayer player, boolean playWhenReady);
    }

    /** Applies each action to the player directly. */
    public static final ControlDispatcher DEFAULT_CONTROL_DISPATCHER = new ControlDispatcher() {
        @Override
        public boolean dispatchSetPlayWhenReady(ExoPlayer player, boolean playWhenReady) {
            player.setPlayWhenReady(playWhenReady);
            return true;
        }
    };
}
