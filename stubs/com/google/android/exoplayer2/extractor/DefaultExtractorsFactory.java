// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the default container parsers (none here: nothing is parsed).
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
