/*
 * Holds one process-wide recording flag that only Recorder sets; volatile makes updates visible to
 * readers on any thread.
 */
package com.dalrania.lightinquiry.utils.recorder;

/**
 * 录音状态：Recorder 开始录音时置位，停止或出错时清除，供界面判断当前是否正在录音。
 */
public class RecorderService {

    private static volatile boolean sRecording;

    public static boolean isRecording() {
        return sRecording;
    }

    static void setRecording(boolean recording) {
        sRecording = recording;
    }
}
