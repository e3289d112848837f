// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): something to play.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
