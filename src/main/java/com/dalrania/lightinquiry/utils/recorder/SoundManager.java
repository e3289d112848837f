/*
 * Drives voice recording and playback through a single Recorder owned by one process-wide
 * instance, and maps server paths of recorded answers to local files. record() claims the
 * recording flag, registers a receiver for the app's recorder broadcast, then checks storage and
 * starts an AMR-WB recording. stop() unregisters that receiver and stops the Recorder, so each
 * record() should be paired with a stop(). The receiver and the Recorder listener callbacks feed
 * state and error codes back into the Recorder and this object. Storage problems are shown to the
 * user as a short Toast.
 */
package com.dalrania.lightinquiry.utils.recorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.utils.async.Log;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;

public class SoundManager implements Recorder.OnStateChangedListener {

    private static final String TAG = SoundManager.class.getSimpleName();
    /**
     * Created lazily in getInstance and never replaced, so it keeps the Context of the first
     * caller.
     */
    private static SoundManager mInstance;
    private final Context mContext;
    private final Recorder mRecorder;
    private final RecorderReceiver mReceiver;
    private final RemainingTimeCalculator mRemainingTimeCalculator;

    // 录音文件格式 aac
    private static final String AUDIO_AAC = "audio/aac";
    // 录音文件格式 amr
    private static final String AUDIO_AMR = "audio/amr";
    private static final String AUDIO_ANY = "audio/*";

    // 录音文件后缀 aac
    private static final String FILE_EXTENSION_AAC = ".aac";
    // 录音文件后缀 amr
    private static final String FILE_EXTENSION_AMR = ".amr";

    /**
     * Local recording flag, set by record() and cleared by stop, reset, delete and play, separate
     * from the service state that isRecording() reads.
     */
    private boolean isRecording;
    private String mRequestedType = AUDIO_ANY;
    private String mFileName;
    private String mErrorUiMessage;
    /**
     * Byte limit passed to the Recorder and the remaining-time calculator, where -1 means no
     * limit; record() always replaces it before starting.
     */
    private long mMaxFileSize = -1;
    private final HashSet<String> mSavedRecord;

    public static final int BITRATE_AMR = 16 * 1024; // bits/sec
    public static final int BITRATE_AAC = 16 * 1024; // bits/sec

    private SoundManager(Context context) {
        mContext = context;
        mRecorder = new Recorder(context);
        mRecorder.setOnStateChangedListener(this);
        mReceiver = new RecorderReceiver();
        mRemainingTimeCalculator = new RemainingTimeCalculator();
        mSavedRecord = new HashSet<>();
    }

    public static SoundManager getInstance(Context context) {
        // The lock is the TAG string object, so concurrent first calls still build only one
        // instance.
        synchronized (TAG){
            if (mInstance==null){
                mInstance = new SoundManager(context);
            }
        }
        return mInstance;
    }


    /**
     * 开始录音并进行，暂时不处理异常情况
     */
    public synchronized void record(String fileName) {
        // A start is refused while either the service or this object reports recording; the call
        // then does nothing and registers no receiver.
        if (isRecording()||isRecording) {
            return;
        }
        isRecording = true;
        mMaxFileSize = 124928;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mRequestedType = AUDIO_AAC;
        } else {
            mRequestedType = AUDIO_AMR;
        }

        // The current time in milliseconds is appended to keep names distinct, e.g. fileName
        // "voice" at 5000 ms gives "voice5000".
        mFileName = fileName + System.currentTimeMillis();

        if (Config.isLog) Log.i("SKY_", "start(), mFileName = " + mFileName);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.android.lightinquiry.broadcast");

        // On API 33 and above the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }

        // The receiver stays registered even when startRecording stops on a storage check; stop()
        // still unregisters it.
        startRecording();
    }


    public void stop() {
        isRecording = false;
        if (mReceiver != null) {
            // unregisterReceiver throws when the receiver is not registered, e.g. stop() without a
            // prior record() or a second stop(); the exception is swallowed so the Recorder is
            // still stopped.
            try {
                mContext.unregisterReceiver(mReceiver);
            } catch (Exception e) {
            }
        }
        if (mRecorder != null)
            mRecorder.stop();
    }

    public void reset() {
        isRecording = false;
        if (mRecorder != null)
            mRecorder.reset();
    }

    public void delete() {
        isRecording = false;
        if (mRecorder != null)
            mRecorder.delete();
    }

    public void play(File file) {
        isRecording = false;
        stopAudioPlayback();
        // Other music is paused first, then playback of the file resumes from the Recorder's
        // current playback progress.
        mRecorder.startPlayback(mRecorder.playProgress(), file);
    }

    public boolean isPlaying(File file) {
        return mRecorder != null && mRecorder.isPlaying(file);
    }

    public int getLength() {
        return mRecorder != null ? mRecorder.sampleLength() : 0;
    }

    public File getFile() {
        return mRecorder == null ? null : mRecorder.sampleFile();
    }

    private boolean isRecording() {
        return RecorderService.isRecording();
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        mRemainingTimeCalculator.reset();

        // The checks run in order: no mounted external storage, then no free space; either one
        // sets the message, shows it and records nothing.
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            mErrorUiMessage = "需要SD卡才可使用";
            failed();
        } else if (!mRemainingTimeCalculator.diskSpaceAvailable()) {
            mErrorUiMessage = "存储空间已满";
            failed();
        } else {
            //开始录音前停止其他播放器
            stopAudioPlayback();
            // The calculator gets the AMR bit rate to match the AMR_WB output format passed on the
            // next line.
            mRemainingTimeCalculator.setBitRate(BITRATE_AMR);
            mRecorder.startRecording(MediaRecorder.OutputFormat.AMR_WB,
                    mFileName, FILE_EXTENSION_AMR, true, mMaxFileSize);

            // Only a real limit ties the calculator to the new sample file, so the remaining time
            // reflects the size cap.
            if (mMaxFileSize != -1) {
                mRemainingTimeCalculator.setFileSizeLimit(
                        mRecorder.sampleFile(), mMaxFileSize);
            }
        }
    }


    private void failed() {
        Toast.makeText(mContext, mErrorUiMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * 停止音乐播放器
     */
    private void stopAudioPlayback() {
        // Asks any music service listening for this command action to pause; nothing checks
        // whether a receiver exists.
        Intent intent = new Intent("com.android.music.musicservicecommand");
        intent.putExtra("command", "a_pause");
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onStateChanged(int state) {
        // Entering playing or recording clears any earlier storage error message.
        if (state == Recorder.PLAYING_STATE || state == Recorder.RECORDING_STATE) {
            mErrorUiMessage = null;
        }
        if (Config.isLog) Log.i("SKY_", "onStateChanged(), state = " + state);
    }

    @Override
    public void onError(int error) {
        if (Config.isLog) Log.i("SKY_", "onError(), error = " + error);
        mContext.getResources();
    }


    public String getFileAbsolutePath(String httpPath) {
        String newHttpUrl = "";
        if (httpPath.startsWith("qa") || httpPath.startsWith("/qa") || httpPath.startsWith("\\qa")) {
            newHttpUrl = httpPath;
        } else if (httpPath.startsWith("http") && httpPath.contains("qa")) {
            String[] paths = httpPath.split("qa");
            if (paths != null && paths.length == 2) {
                newHttpUrl = "qa" + paths[1];
            }
        }

        // The regex matches a single backslash, turning backslash separators into the platform
        // separator.
        newHttpUrl = newHttpUrl.replaceAll("\\\\", File.separator);
        String baseDir = String.valueOf(mRecorder.getSampleDirPath());
        String path = baseDir + File.separator + newHttpUrl;
        // The joined path is resolved canonically; anything that lands outside the sample
        // directory, such as a path with "..", falls back to the directory itself. Empty input
        // also yields the directory with a trailing separator.
        if (!isInsideDir(baseDir, path)) {
            return baseDir + File.separator;
        }
        return path;
    }

    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Comparing against base plus separator keeps a sibling such as "/data/rec2" from
            // matching the base "/data/rec".
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            // If canonicalisation fails, the path counts as outside.
            return false;
        }
    }

    public double getAmplitude() {
        return mRecorder == null
                ? 0
                : mRecorder.getMaxAmplitude();
    }

    private class RecorderReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only one extra is used per broadcast: a recording flag takes precedence over an
            // error code, and a missing error value reads as 0.
            if (intent.hasExtra("is_recording")) {
                boolean isRecording = intent.getBooleanExtra("is_recording", false);
                mRecorder.setState(isRecording
                        ? Recorder.RECORDING_STATE
                        : Recorder.IDLE_STATE);
            } else if (intent.hasExtra("error_code")) {
                int errorCode = intent.getIntExtra("error_code", 0);
                mRecorder.setError(errorCode);
            }
        }
    }

}
