// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the tracks of the media (none are read here).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length = 0;
}
