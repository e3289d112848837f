// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the default buffering policy (nothing is buffered here).
package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
