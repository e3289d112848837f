// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): picks the tracks a player renders.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
