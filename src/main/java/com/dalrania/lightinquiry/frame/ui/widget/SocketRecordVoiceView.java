/*
 * Toggles a Recorder between start and stop on each tap of the record button; the recording flag
 * alone decides which branch a tap takes. On a stop, the sample file path and length go to the
 * completion callback, but only when both the callback and the file exist. The back control is
 * forwarded to its own listener. setinit resets the flag and label from outside, deleting the
 * sample if a recording is under way, so the next tap starts afresh.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.utils.recorder.Recorder;

/**
 * Voice input of the live room: the first tap on the button starts recording, the next one stops
 * it and hands the file and its length in seconds to the SocketVoiceRecorderCallback. The back
 * text calls the SocketVoiceRecordOnclickListener. setinit drops a recording in progress.
 */
public class SocketRecordVoiceView extends LinearLayout implements View.OnClickListener {
    private Recorder recorder;
    private TextView recordTime;
    /**
     * True from a start tap until the following stop tap or setinit; both onClick and setinit read
     * it.
     */
    private boolean recording;
    private SocketVoiceRecorderCallback socketTouchCall;
    private SocketVoiceRecordOnclickListener backOnClick;

    public SocketRecordVoiceView(Context context) {
        this(context, null);
    }

    public SocketRecordVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.a_socket_record_voice_view, this);
        recorder = new Recorder(context);
        recordTime = (TextView) findViewById(R.id.record_time);
        findViewById(R.id.record_button).setOnClickListener(this);
        findViewById(R.id.record_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.record_back) {
            if (backOnClick != null) {
                backOnClick.OnClicked(v);
            }
        } else if (!recording) {
            // Each clip gets a name from the current time in milliseconds, so successive
            // recordings do not share a file name. The format is AMR narrow-band with an .amr
            // suffix.
            recorder.startRecording(MediaRecorder.OutputFormat.AMR_NB, "socket_voice_" + System.currentTimeMillis(), ".amr", false, -1);
            recording = true;
            recordTime.setText("正在录音，点击发送");
        } else {
            recorder.stop();
            recording = false;
            recordTime.setText("点击说话");
            // A stop reports nothing when no listener is set or the recorder holds no sample file.
            if (socketTouchCall != null && recorder.sampleFile() != null) {
                socketTouchCall.onVoiceRecordComplete(recorder.sampleFile().getAbsolutePath(), recorder.sampleLength());
            }
        }
    }

    public void setinit() {
        if (recording) {
            recorder.delete();
            recording = false;
        }
        recordTime.setText("点击说话");
    }

    public void setSocketTouchCall(SocketVoiceRecorderCallback socketTouchCall) {
        this.socketTouchCall = socketTouchCall;
    }

    public void setBackOnClick(SocketVoiceRecordOnclickListener backOnClick) {
        this.backOnClick = backOnClick;
    }

    public interface SocketVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    public interface SocketVoiceRecordOnclickListener {
        void OnClicked(View view);
    }
}
