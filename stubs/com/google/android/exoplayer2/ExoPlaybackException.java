// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): a playback failure.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
