// Stand-in for ExoPlayer (r2.4-style API; the served versions have another API): the player. It decodes nothing: it takes the media source, goes
// IDLE -> BUFFERING -> READY on prepare, counts the position on the clock while READY and
// playing, and reports each change to its listeners on the thread that made it (main if none).
// The duration stays unknown (C.TIME_UNSET), as nothing is read from the media.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a position base and the clock time when it was taken, and resets both on every state, play
 * or seek change so the position keeps counting from there. The library's player reads position
 * and duration from the loaded media instead.
 */
public class SimpleExoPlayer implements ExoPlayer {
    private final Handler handler;
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaSource mediaSource;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long basePositionMs;
    private long clockStartMs;

    SimpleExoPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void prepare(final MediaSource source) {
        mediaSource = source;
        setState(STATE_BUFFERING);
        basePositionMs = 0;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The library reaches READY only after loading media. Here READY comes one handler
                // turn after prepare, unless stop or another prepare came first.
                if (mediaSource != source || state != STATE_BUFFERING) return;
                for (EventListener l : listeners) {
                    l.onTimelineChanged(new Timeline(1), null);
                    l.onTracksChanged(new TrackGroupArray(), new TrackSelectionArray());
                }
                setState(STATE_READY);
            }
        });
    }

    @Override
    public void setPlayWhenReady(boolean play) {
        if (play == playWhenReady) return;
        basePositionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
        playWhenReady = play;
        notifyState();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public void seekTo(long positionMs) {
        basePositionMs = Math.max(0, positionMs);
        clockStartMs = SystemClock.elapsedRealtime();
        for (EventListener l : listeners) l.onPositionDiscontinuity();
    }

    @Override
    public long getCurrentPosition() {
        if (state == STATE_READY && playWhenReady) {
            return basePositionMs + (SystemClock.elapsedRealtime() - clockStartMs);
        }
        return basePositionMs;
    }

    @Override
    public long getDuration() {
        return C.TIME_UNSET;
    }

    @Override
    public long getBufferedPosition() {
        return getCurrentPosition();
    }

    @Override
    public int getCurrentWindowIndex() {
        return 0;
    }

    @Override
    public void stop() {
        basePositionMs = getCurrentPosition();
        mediaSource = null;
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        listeners.clear();
    }

    private void setState(int newState) {
        if (state == STATE_READY && playWhenReady) {
            basePositionMs = getCurrentPosition();
        }
        clockStartMs = SystemClock.elapsedRealtime();
        if (newState == state) return;
        state = newState;
        notifyState();
    }

    private void notifyState() {
        for (EventListener l : listeners) l.onPlayerStateChanged(playWhenReady, state);
    }
}
