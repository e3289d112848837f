// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the default bandwidth estimate (no data moves here, so no estimate).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener<Object> {
    @Override
    public long getBitrateEstimate() {
        return NO_ESTIMATE;
    }
}
