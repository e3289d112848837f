// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): hears about data transfers.
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
}
