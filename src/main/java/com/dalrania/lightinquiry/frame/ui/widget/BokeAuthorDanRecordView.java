/*
 * Recording panel with two tabs switched by a radio group, each tab with its own circular progress
 * ring, and one record button that cycles through three states: idle, recording and ready to send.
 * Each click on the button container moves recording_type one step, swaps the pause and send
 * indicators through changeRecodingView, drives the first ring's animation and then calls the
 * matching optional listener. The cancel view returns any non-idle state to idle. Only the first
 * ring's animator is tied to the state machine and to window attach and detach.
 */
package com.dalrania.lightinquiry.frame.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;

public class BokeAuthorDanRecordView extends LinearLayout implements View.OnClickListener {
    /**
     * State values for recording_type. They are also passed to changeRecodingView, where they name
     * the state being left rather than the state being entered.
     */
    private static final int RECORDING_TYPE_INIT = 2;
    private static final int RECORDING_TYPE_RECONDING = 3;
    private static final int RECORDING_TYPE_SEND = 4;
    private TextView count_second;
    /**
     * Animates the progress of drawable, the ring shown in the recording image.
     */
    ObjectAnimator currentAnimation;
    private ObjectAnimator currentAnimationChang;
    CircularProgressDrawable drawable;
    private CircularProgressDrawable drawableChang;
    private TextView cancel;

    private View recordingPause;
    private View recordingSend;
    private ImageView recording;
    private ImageView recordingChang;
    /**
     * Current step of the click cycle; each instance starts idle.
     */
    private int recording_type = RECORDING_TYPE_INIT;

    String TAG = "zgrt";
    StopRecordingListener stopRecordingListener;
    StartRecordingListener startRecordingListener;
    CancelRecordingListener cancelRecordingListener;
    SendRecordingListener sendRecordingListener;

    public BokeAuthorDanRecordView(Context context) {
        super(context);
        initView(context);
    }

    public BokeAuthorDanRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BokeAuthorDanRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.a_boke_author_dan_record_view, this);
        final View containerDan = findViewById(R.id.cantiner1);
        final View containerChang = findViewById(R.id.cantiner2);
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        // Shows exactly one of the two containers for the known radio ids; any other checked id
        // changes nothing.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rd_dan) {
                    containerDan.setVisibility(VISIBLE);
                    containerChang.setVisibility(GONE);
                } else if (checkedId == R.id.rd_chang) {
                    containerDan.setVisibility(GONE);
                    containerChang.setVisibility(VISIBLE);
                }
            }
        });

        count_second = (TextView) findViewById(R.id.count_second);

        recordingSend = findViewById(R.id.send_recording);

        findViewById(R.id.cancel).setOnClickListener(this);

        recordingPause = findViewById(R.id.pause_recording);
        recording = (ImageView) findViewById(R.id.recording);
        recordingChang = (ImageView) findViewById(R.id.recording_chang);

        // The drawables must exist before prepareStyle2Animation runs, because each animator takes
        // its drawable as its target.
        initRecording();
        initRecordingChang();
        currentAnimation = prepareStyle2Animation(drawable);
        currentAnimationChang = prepareStyle2Animation(drawableChang);
        // 录音按钮
        findViewById(R.id.recording_container).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Idle to recording: the state is set before the animation starts, then the pause
                // indicator is shown and the start listener is notified.
                if (recording_type == RECORDING_TYPE_INIT) {//开始录音
                    //点击一次播放动画
                    if (currentAnimation != null) {
                        currentAnimation.cancel();
                    }
                    recording_type = RECORDING_TYPE_RECONDING;
                    // start() plays from the beginning, so the ring fills again from progress 0.
                    currentAnimation.start();
                    changeRecodingView(RECORDING_TYPE_INIT);
                    startRecording();
                } else if (recording_type == RECORDING_TYPE_RECONDING) {//停止录音
                    currentAnimation.cancel();
                    changeRecodingView(RECORDING_TYPE_RECONDING);
                    recording_type = RECORDING_TYPE_SEND;
                    stopRecording();
                } else if (recording_type == RECORDING_TYPE_SEND) {//发送录音
                    changeRecodingView(RECORDING_TYPE_SEND);
                    recording_type = RECORDING_TYPE_INIT;
                    initAnimation();
                    sendRecording();
                }
            }
        });
    }

    private void initRecordingChang() {
        drawableChang = new CircularProgressDrawable.Builder()
                .setRingWidth(getResources().getDimensionPixelSize(R.dimen.dp_2))
                .setOutlineColor(getResources().getColor(R.color.light_purple))
                .setRingColor(getResources().getColor(R.color.light_purple))
                .setCenterColor(getResources().getColor(R.color.light_purple)).create();
        recordingChang.setImageDrawable(drawableChang);
    }

    /**
     * Seeking to play time 0 sets progress back to its start value of 0 before cancelling. Without
     * the seek, cancel would leave the ring partly filled.
     */
    private void initAnimation() {
        currentAnimation.setCurrentPlayTime(0);
        currentAnimation.cancel();
    }

    /**
     * Same rewind-and-stop sequence as initAnimation, applied to the second ring's animator.
     */
    private void initAnimationChang() {
        currentAnimationChang.setCurrentPlayTime(0);
        currentAnimationChang.cancel();
    }

    /**
     * The ring, outline and centre all use one color, and the ring width comes from a 2dp
     * dimension resource.
     */
    private void initRecording() {
        drawable = new CircularProgressDrawable.Builder()
                .setRingWidth(getResources().getDimensionPixelSize(R.dimen.dp_2))
                .setOutlineColor(getResources().getColor(R.color.master_color))
                .setRingColor(getResources().getColor(R.color.master_color))
                .setCenterColor(getResources().getColor(R.color.master_color)).create();
        recording.setImageDrawable(drawable);
    }

    /**
     * The argument is the state being left: leaving idle shows pause, leaving recording shows
     * send, and leaving send hides both and resets the prompt.
     */
    private void changeRecodingView(int recordingType) {
        switch (recordingType) {
            case RECORDING_TYPE_INIT: {
                recordingSend.setVisibility(GONE);
                recordingPause.setVisibility(VISIBLE);
                break;
            }
            case RECORDING_TYPE_RECONDING: {
                recordingSend.setVisibility(VISIBLE);
                recordingPause.setVisibility(GONE);
                break;
            }
            case RECORDING_TYPE_SEND: {
                recordingSend.setVisibility(GONE);
                recordingPause.setVisibility(GONE);
                // The cancel path reuses this case to restore the prompt text.
                count_second.setText("点击说话");
                break;
            }
        }
    }

    /**
     * Builds an endless animator on the given drawable. Each 6000 ms lap takes progress from 0 to
     * 1 with an accelerate-decelerate curve, then restarts at 0.
     */
    private ObjectAnimator prepareStyle2Animation(CircularProgressDrawable mCircularProgressDrawable) {
        // ObjectAnimator finds the property by name, so the drawable must expose a float setter
        // for "progress".
        final ObjectAnimator progressAnimation = ObjectAnimator.ofFloat(mCircularProgressDrawable, "progress", 0f, 1f);
        progressAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        progressAnimation.setRepeatMode(ObjectAnimator.RESTART);
        progressAnimation.setDuration(6000);

        progressAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        return progressAnimation;
    }


    private void sendRecording() {
        Log.e(TAG, "startRecording: 发送录音");
        // Each listener is optional; when none is set, the event is only logged.
        if (sendRecordingListener != null) {
            sendRecordingListener.sendRecording();
        }
    }

    public void setSendRecordingListener(SendRecordingListener sendRecordingListener) {
        this.sendRecordingListener = sendRecordingListener;
    }

    public interface SendRecordingListener {
        void sendRecording();
    }

    private void stopRecording() {
        Log.e(TAG, "startRecording: 停止录音");
        if (stopRecordingListener != null) {
            stopRecordingListener.stopRecording();
        }
    }

    public interface StopRecordingListener {
        void stopRecording();
    }

    public void setStopRecordingListener(StopRecordingListener stopRecordingListener) {
        this.stopRecordingListener = stopRecordingListener;
    }

    private void startRecording() {
        Log.e(TAG, "startRecording: 开始录音");
        if (startRecordingListener != null) {
            startRecordingListener.startRecording();
        }
    }

    public interface StartRecordingListener {
        void startRecording();
    }

    public void setStartRecordingListener(StartRecordingListener startRecordingListener) {
        this.startRecordingListener = startRecordingListener;
    }

    private void cancelRecording() {
        Log.e(TAG, "cancelRecording: 取消录音");
        if (cancelRecordingListener != null) {
            cancelRecordingListener.cancelRecording();
        }
    }

    public interface CancelRecordingListener {
        void cancelRecording();
    }

    public void setCancelRecordingListener(CancelRecordingListener cancelRecordingListener) {
        this.cancelRecordingListener = cancelRecordingListener;
    }

    /**
     * Cancel only acts in the recording and send states; in idle a click does nothing. It rewinds
     * the ring, returns the state to idle, hides both indicators and restores the prompt, then
     * notifies the cancel listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (recording_type == RECORDING_TYPE_RECONDING || recording_type == RECORDING_TYPE_SEND) {
                    initAnimation();
                    recording_type = RECORDING_TYPE_INIT;
                    changeRecodingView(RECORDING_TYPE_SEND);
                    cancelRecording();
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the animation but keeps the recording state, so on reattach the
        // animation is started again, from progress 0.
        if (recording_type == RECORDING_TYPE_RECONDING && !currentAnimation.isStarted()) {
            currentAnimation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator while the view is off the window.
        currentAnimation.cancel();
        super.onDetachedFromWindow();
    }

}
