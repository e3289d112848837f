/*
 * Records microphone audio into a file under an app-specific "record" folder and plays audio files
 * back, holding at most one MediaRecorder or MediaPlayer at a time. Each start path first calls
 * stop(), which releases whichever engine exists and returns to IDLE_STATE. Normal transitions go
 * through setState, which mirrors the recording flag into RecorderService and notifies the
 * listener. Failures go through setError, which forces the idle state and reports an error code
 * instead. After a successful stop the sample file and its length in whole seconds are kept until
 * reset() or delete() clears them.
 */
package com.dalrania.lightinquiry.utils.recorder;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;

/**
 * 录音与回放：用 MediaRecorder 把声音录到 getSampleDirPath() 下的文件，用 MediaPlayer 回放。
 * 状态：0 空闲，1 录音中，2 播放中。
 */
public class Recorder implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public static final int IDLE_STATE = 0;
    public static final int RECORDING_STATE = 1;
    public static final int PLAYING_STATE = 2;

    public static final int NO_ERROR = 0;
    public static final int STORAGE_ACCESS_ERROR = 1;
    public static final int INTERNAL_ERROR = 2;

    public interface OnStateChangedListener {
        void onStateChanged(int state);

        void onError(int error);
    }

    private final Context mContext;
    private OnStateChangedListener mListener;
    private int mState = IDLE_STATE;
    private long mSampleStart;
    private int mSampleLength;//秒
    private File mSampleFile;
    private MediaRecorder mRecorder;
    private MediaPlayer mPlayer;

    public Recorder(Context context) {
        mContext = context;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    public File getSampleDirPath() {
        // Uses the external app files directory when one exists, otherwise internal storage.
        // mkdirs ensures the folder exists before MediaRecorder writes to it; its result is
        // ignored because an existing folder also returns false.
        File dir = new File(mContext.getExternalFilesDir(null) != null ? mContext.getExternalFilesDir(null) : mContext.getFilesDir(), "record");
        dir.mkdirs();
        return dir;
    }

    public File sampleFile() {
        return mSampleFile;
    }

    public int sampleLength() {
        return mSampleLength;
    }

    public int getMaxAmplitude() {
        // Returns 0 when nothing is recording and swallows recorder exceptions, so a UI polling
        // this for a level meter needs no guards of its own.
        if (mState != RECORDING_STATE || mRecorder == null) return 0;
        try {
            return mRecorder.getMaxAmplitude();
        } catch (Exception e) {
            return 0;
        }
    }

    public void startRecording(int outputFormat, String fileName, String extension, boolean highQuality, long maxFileSize) {
        // Releases any current recording or playback before a new recorder is created, which keeps
        // the one-engine rule.
        stop();
        mSampleFile = new File(getSampleDirPath(), fileName + extension);
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(outputFormat);
            // The AMR_WB container gets the AMR_WB encoder; every other output format is paired
            // with AAC.
            mRecorder.setAudioEncoder(outputFormat == MediaRecorder.OutputFormat.AMR_WB
                    ? MediaRecorder.AudioEncoder.AMR_WB : MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mSampleFile.getAbsolutePath());
            // A value of -1 means no size cap is set on the recorder.
            if (maxFileSize != -1) {
                mRecorder.setMaxFileSize(maxFileSize);
            }
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            // A failure during setup or start leaves the recorder half-configured, so it is reset
            // and released here. The state stays idle and the listener receives INTERNAL_ERROR.
            mRecorder.reset();
            mRecorder.release();
            mRecorder = null;
            setError(INTERNAL_ERROR);
            return;
        }
        // Taken only after start() succeeds; stop() subtracts it to get the sample length.
        mSampleStart = System.currentTimeMillis();
        setState(RECORDING_STATE);
    }

    public void stop() {
        if (mRecorder != null) {
            boolean stopped = true;
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid data was captured,
                // for example when stop follows start almost immediately. That case is handled
                // below.
                mRecorder.stop();
            } catch (Exception ignored) {
                stopped = false;
            }
            mRecorder.release();
            mRecorder = null;
            // Whole seconds, truncated: a 2.9 s recording gives 2.
            mSampleLength = (int) ((System.currentTimeMillis() - mSampleStart) / 1000);
            // The file from a failed stop is unusable, so it is deleted and forgotten. setError
            // already sets mState to idle, so the setState call further down does not also fire
            // onStateChanged in this path.
            if (!stopped) {
                if (mSampleFile != null) {
                    mSampleFile.delete();
                }
                mSampleFile = null;
                mSampleLength = 0;
                setError(INTERNAL_ERROR);
            }
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        setState(IDLE_STATE);
    }

    /**
     * Forgets the sample without touching the file on disk; delete() below also removes the file.
     */
    public void reset() {
        stop();
        mSampleLength = 0;
        mSampleFile = null;
    }

    public void delete() {
        stop();
        if (mSampleFile != null) {
            mSampleFile.delete();
        }
        mSampleFile = null;
        mSampleLength = 0;
    }

    /**
     * 回放进度 0..1
     */
    public float playProgress() {
        // The duration guard avoids a division by zero before the player knows the length. For
        // example, 15000 of 60000 ms gives 0.25.
        if (mPlayer == null || mPlayer.getDuration() <= 0) return 0f;
        return (float) mPlayer.getCurrentPosition() / mPlayer.getDuration();
    }

    public boolean isPlaying(File file) {
        // Compares against the file last passed to startPlayback, so only that file reports as
        // playing while the player is active.
        return mState == PLAYING_STATE && mPlayer != null && file != null && file.equals(mSampleFile);
    }

    public void startPlayback(float progress, File file) {
        stop();
        // With a null file this only stops, and the recorder stays idle.
        if (file == null) return;
        mSampleFile = file;
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(file.getAbsolutePath());
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.prepare();
            // Converts the 0..1 fraction to milliseconds: 0.5 of a 60000 ms clip seeks to 30000.
            mPlayer.seekTo((int) (progress * mPlayer.getDuration()));
            mPlayer.start();
        } catch (Exception e) {
            // Any failure to open, prepare or start the file is reported as STORAGE_ACCESS_ERROR.
            mPlayer.release();
            mPlayer = null;
            setError(STORAGE_ACCESS_ERROR);
            return;
        }
        setState(PLAYING_STATE);
    }

    public void setState(int state) {
        // Repeated states are dropped, so the listener and RecorderService only see real
        // transitions.
        if (state == mState) return;
        mState = state;
        RecorderService.setRecording(state == RECORDING_STATE);
        if (mListener != null) mListener.onStateChanged(state);
    }

    public void setError(int error) {
        // Sets mState directly rather than through setState, so the listener gets onError but no
        // onStateChanged for this transition.
        RecorderService.setRecording(false);
        mState = IDLE_STATE;
        if (mListener != null) mListener.onError(error);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Finishing playback releases the player and returns to idle through stop().
        stop();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // The player in an error state is released and nulled before stop(), so stop() does not
        // call stop() on it. Returning true marks the error as handled, which keeps MediaPlayer
        // from also invoking onCompletion.
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        stop();
        setError(INTERNAL_ERROR);
        return true;
    }
}
