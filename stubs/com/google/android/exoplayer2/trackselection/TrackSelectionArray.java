// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the tracks picked (none here).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    public final int length = 0;
}
