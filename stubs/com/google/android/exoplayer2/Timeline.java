// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the media structure reported to listeners (one window of unknown length here).
package com.google.android.exoplayer2;

public class Timeline {
    private final int windowCount;

    Timeline(int windowCount) {
        this.windowCount = windowCount;
    }
}
