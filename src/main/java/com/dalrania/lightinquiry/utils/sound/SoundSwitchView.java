/*
 * A vertical panel with a hint line above a 200dp SoundBgView that runs speech recognition.
 * start() creates a SpeechRecognizer bound to VoiceRecognitionService, registers this view for its
 * callbacks and begins listening. The callbacks drive the UI: the hint follows speech start, end
 * and partial results, the RMS level animates the background, and the circle shows while
 * listening. A final result or an error first tears the recognizer down through release(), then
 * gives the ResultListener the top guess or a message.
 */
package com.dalrania.lightinquiry.utils.sound;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.speech.VoiceRecognitionService;
import com.dalrania.lightinquiry.utils.DensityUtils;

import java.util.ArrayList;

/**
 * 语音输入面板：录音按钮背景(SoundBgView)和提示文字，start()后开始识别，点击结束说话。
 * Recognition runs through the platform SpeechRecognizer bound to the Baidu service, as in
 * BaiduSoundAty; the first result goes to the ResultListener.
 */
public class SoundSwitchView extends LinearLayout implements RecognitionListener {

    public interface ResultListener {
        void onResult(String result);

        void onFinish();

        void onError(String error);
    }

    private final SoundBgView mSoundBg;
    private final TextView mHint;
    private SpeechRecognizer mSpeechRecognizer;
    private ResultListener mResultListener;

    public SoundSwitchView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mHint = new TextView(context);
        mHint.setText("请说出你的问题");
        mHint.setGravity(Gravity.CENTER);
        addView(mHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSoundBg = new SoundBgView(context);
        addView(mSoundBg, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 200)));
        // 点击结束说话
        mSoundBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null once release() has run, so a tap after recognition has ended does nothing.
                // While listening, stopListening ends audio capture and recognition moves on to
                // its final results.
                if (mSpeechRecognizer != null) {
                    mSpeechRecognizer.stopListening();
                }
            }
        });
    }

    public void setResultListener(ResultListener resultListener) {
        mResultListener = resultListener;
    }

    public void start() {
        // The explicit ComponentName sends recognition to VoiceRecognitionService rather than the
        // device's default recognizer.
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(getContext(),
                new ComponentName(getContext(), VoiceRecognitionService.class));
        mSpeechRecognizer.setRecognitionListener(this);
        // The Intent carries no extras.
        mSpeechRecognizer.startListening(new Intent());
        mSoundBg.setCircleVisibility(View.VISIBLE);
    }

    /**
     * Destroys and nulls the recognizer so later taps and callbacks cannot reach a dead instance,
     * and hides the listening circle.
     */
    private void release() {
        mSoundBg.setCircleVisibility(View.GONE);
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.destroy();
            mSpeechRecognizer = null;
        }
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
        mHint.setText("正在聆听...");
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        // Scales the level before passing it on: 8 dB becomes 0.08. invalidate makes the
        // background redraw with the new value.
        mSoundBg.setVoiceValue(rmsdB / 100);
        mSoundBg.invalidate();
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
        mHint.setText("正在识别...");
    }

    @Override
    public void onError(int error) {
        // The recognizer is released before the listener is told, so the listener can call start()
        // again right away.
        release();
        if (mResultListener != null) {
            // ERROR_NO_MATCH and ERROR_NETWORK get their own messages; every other code gets the
            // generic recognition failure text.
            mResultListener.onError(error == SpeechRecognizer.ERROR_NO_MATCH ? "没有匹配的识别结果"
                    : error == SpeechRecognizer.ERROR_NETWORK ? "请检测网络是否连接" : "语音识别异常");
        }
    }

    @Override
    public void onResults(Bundle results) {
        // Runs even when no listener is set, so the recognizer is destroyed in every case.
        release();
        ArrayList<String> nbest = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (mResultListener == null) {
            return;
        }
        // An empty or missing result list is reported with the same message as ERROR_NO_MATCH.
        if (nbest == null || nbest.isEmpty()) {
            mResultListener.onError("没有匹配的识别结果");
        } else {
            mResultListener.onResult(nbest.get(0));
        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        ArrayList<String> nbest = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (nbest != null && !nbest.isEmpty()) {
            // Shows the recognizer's current best guess in place of the listening prompt while
            // speech continues.
            mHint.setText(nbest.get(0));
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
