// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the choice of tracks to play.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {
    interface Factory {
    }
}
