// Stand-in for the Easemob IM SDK 2.x (a chat service that can't be had): records a voice message (AMR) with MediaRecorder into PathUtil's voice folder.
// stopRecoding answers the length in whole seconds, or -1011 when nothing could be recorded.
package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;

/**
 * Records AMR voice messages with MediaRecorder. The handler passed in is only stored and is never
 * sent a message, unlike the SDK's recorder, which sends it microphone level messages while
 * recording.
 */
public class VoiceRecorder {
    static final int NO_RECORDING = -1011;

    private final Handler handler;
    private MediaRecorder recorder;
    private boolean recording;
    private long startTime;
    private String voiceFileName;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String appKey, String toUser, Context context) {
        discardRecording();
        voiceFileName = toUser + System.currentTimeMillis() + ".amr";
        file = new File(PathUtil.getInstance().getVoicePath(), voiceFileName);
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            throw new IllegalStateException("cannot record", e);
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        return file.getAbsolutePath();
    }

    public int stopRecoding() {
        if (recorder == null) return NO_RECORDING;
        recording = false;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        if (file == null || !file.exists() || file.length() == 0) return NO_RECORDING;
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
            recorder.release();
            recorder = null;
        }
        if (recording && file != null) file.delete();
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVoiceFileName(String uid) {
        if (voiceFileName == null) voiceFileName = uid + System.currentTimeMillis() + ".amr";
        return voiceFileName;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }
}
