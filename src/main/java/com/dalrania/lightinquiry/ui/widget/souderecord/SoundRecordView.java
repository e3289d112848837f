/*
 * Shows a recording overlay that starts and ends audio capture through a shared SoundManager and
 * shows a volume level while recording. start makes the view visible, switches to the recording
 * images, records to the given path and schedules mPollTask on a main-thread Handler. That task
 * turns the current amplitude into decibels, picks one of seven volume images and reposts itself
 * every 100 ms. stop, reset and cancel each hide the view, forward the matching call to the
 * SoundManager and remove the pending poll, which ends the loop; lock and unlock only swap visible
 * images.
 */
package com.dalrania.lightinquiry.ui.widget.souderecord;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.BaseWidget;
import com.dalrania.lightinquiry.utils.recorder.SoundManager;

import java.io.File;

/**
 * 录音控件
 */
public class SoundRecordView extends BaseWidget {

    /**
     * Delay in milliseconds between amplitude reads, used for the first poll after start and for
     * each repost.
     */
    private static final long POLL_INTERVAL = 100;

    /**
     * The four states run 0 to 3 in order; only LOCK is ever read back, by isLock.
     */
    public static final int RECORD_STATE_READING = 0x0000;
    public static final int RECORD_STATE_RECORDING = RECORD_STATE_READING + 1;
    public static final int RECORD_STATE_LOCK = RECORD_STATE_RECORDING + 1;
    public static final int RECORD_STATE_HIDE = RECORD_STATE_LOCK + 1;

    // ====== import views ======
    // mic or volume show frame
    @InjectView(R.id.img_mic)
    ImageView imgMic;
    // volume show imageView
    @InjectView(R.id.img_vol)
    ImageView imgVol;
    // lock frame
    @InjectView(R.id.img_lock)
    ImageView imgLock;
    // state text show frame
    @InjectView(R.id.state_text)
    TextView stateText;
    // ====== import views ======

    private Handler mHandler;

    /**
     * Starts at 0, equal to RECORD_STATE_READING, until setRecordState is first called.
     */
    private int mState;

    /**
     * Created on the first start; until then getFile returns null, getLength returns 0, and stop,
     * reset and cancel skip it.
     */
    SoundManager soundManager;

    // polls the recording amplitude and refreshes the volume image
    private Runnable mPollTask = new Runnable() {
        public void run() {
            // Worked number: amplitude 1000 gives 20 × log10(1000) = 60 dB, shown as the third
            // volume image; amplitudes of 1 or below keep db at 0, which avoids log10 of 0 and
            // lands on the lowest image.
            double amp = soundManager.getAmplitude() / 1.0;
            double db = 0;
            if (amp > 1) {
                db = 20 * Math.log10(amp);
            }

            updateDisplay(db);

            // Reposting keeps the loop alive; only removeCallbacks in stop, reset or cancel ends
            // it.
            mHandler.postDelayed(mPollTask, POLL_INTERVAL);

        }
    };

    public SoundRecordView(Context context) {
        super(context);
    }

    public SoundRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoundRecordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context) {
        inflate(context, R.layout.widget_sound_record, this);
        ButterKnife.inject(this);
    }

    private void showLock() {
        imgLock.setVisibility(View.VISIBLE);
        imgVol.setVisibility(View.GONE);
        imgMic.setVisibility(View.GONE);
    }

    private void showRecording() {
        imgVol.setVisibility(View.VISIBLE);
        imgMic.setVisibility(View.VISIBLE);
        imgLock.setVisibility(View.GONE);
    }

    private void hide() {
        this.setVisibility(View.GONE);
    }

    private void show() {
        if (this.getVisibility() != View.VISIBLE) {
            this.setVisibility(View.VISIBLE);
        }
    }

    /**
     * READING and unknown values only record the state; HIDE hides the whole widget but leaves the
     * child images as they were, so the next start relies on show plus showRecording to restore
     * them.
     */
    private void setRecordState(int state) {
        this.mState = state;
        switch (state) {
            case RECORD_STATE_READING:
                break;
            case RECORD_STATE_RECORDING:
                showRecording();
                break;
            case RECORD_STATE_LOCK:
                showLock();
                break;
            case RECORD_STATE_HIDE:
                hide();
                break;
            default:
                break;
        }
    }

    /**
     * @param filePath output file path
     */
    public void start(String filePath) {

        if (soundManager == null) {
            soundManager = SoundManager.getInstance(getContext());
        }

        // Makes the widget visible again after an earlier hide, before the recording images are
        // switched on.
        show();
        setRecordState(RECORD_STATE_RECORDING);
        soundManager.record(filePath);
        if (mHandler == null) {
            // Bound to the main looper so the poll task, which changes imgVol, runs on the UI
            // thread whichever thread called start.
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.postDelayed(mPollTask, POLL_INTERVAL);
    }

    /**
     * stop, reset and cancel differ only in the SoundManager call they make: stop, reset or
     * delete.
     */
    public void stop() {
        setRecordState(RECORD_STATE_HIDE);
        if (soundManager != null) {
            soundManager.stop();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mPollTask);
        }
    }

    public void reset() {
        setRecordState(RECORD_STATE_HIDE);
        if (soundManager != null) {
            soundManager.reset();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mPollTask);
        }
    }

    public void cancel() {
        setRecordState(RECORD_STATE_HIDE);
        if (soundManager != null) {
            soundManager.delete();
        }
        if (mHandler != null) {
            mHandler.removeCallbacks(mPollTask);
        }
    }

    public File getFile() {
        return soundManager == null ? null : soundManager.getFile();
    }

    public int getLength() {
        return soundManager == null ? 0 : soundManager.getLength();
    }

    /**
     * Only the visible images and mState change; recording goes on, and polling keeps updating
     * imgVol even while it is hidden.
     */
    public void lock() {
        setRecordState(RECORD_STATE_LOCK);
    }

    public void unlock() {
        setRecordState(RECORD_STATE_RECORDING);
    }

    public boolean isLock() {
        return mState == RECORD_STATE_LOCK;
    }

    /**
     * For example, countDown 5 sets the text to 还能说5秒.
     */
    public void updateCountDown(int countDown) {
        stateText.setText("还能说" + countDown + "秒");
    }

    /**
     * Inclusive upper bounds pick the image: up to 50 → 1, 55 → 2, 60 → 3, 70 → 4, 80 → 5, 90 → 6,
     * above 90 → 7; e.g. 57 dB gives image 3.
     */
    private void updateDisplay(double signalEMA) {

        if (signalEMA <= 50) {
            imgVol.setImageResource(R.drawable.soude_record_vol_1);
        } else if (signalEMA <= 55) {
            imgVol.setImageResource(R.drawable.soude_record_vol_2);
        } else if (signalEMA <= 60) {
            imgVol.setImageResource(R.drawable.soude_record_vol_3);
        } else if (signalEMA <= 70) {
            imgVol.setImageResource(R.drawable.soude_record_vol_4);
        } else if (signalEMA <= 80) {
            imgVol.setImageResource(R.drawable.soude_record_vol_5);
        } else if (signalEMA <= 90) {
            imgVol.setImageResource(R.drawable.soude_record_vol_6);
        } else {
            imgVol.setImageResource(R.drawable.soude_record_vol_7);
        }
    }


}
