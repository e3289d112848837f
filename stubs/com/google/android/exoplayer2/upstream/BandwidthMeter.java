// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): estimates the bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    long NO_ESTIMATE = -1;

    long getBitrateEstimate();
}
