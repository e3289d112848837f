// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): makes the container parsers.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
