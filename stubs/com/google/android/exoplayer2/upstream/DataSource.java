// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): a source of media bytes.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
