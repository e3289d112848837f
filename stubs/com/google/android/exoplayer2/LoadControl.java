// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): decides how much media to buffer.
package com.google.android.exoplayer2;

public interface LoadControl {
}
