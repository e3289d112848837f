/*
 * A push-to-talk voice recognition screen that turns a held button into a spoken query and passes
 * the first recognized text on. Pressing mBtn builds engine options from default shared
 * preferences, starts the recognizer and starts a 60-second countdown on the chronometer.
 * Releasing the button stops listening and resets that countdown. Volume callbacks pass through
 * mHandler2, which swaps the button image and starts the ripple waves; mHandler staggers those
 * waves. onResults and onError choose the destination from the launching intent's flags: the
 * search screen, the free-ask screen, or result code 2 with extra "Result". The shared fields
 * isPress, isFirst, start/end and recLen tie these callbacks together.
 */
package com.dalrania.lightinquiry.ui.widget.baidusound;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.speech.VoiceRecognitionService;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.home.SearchQuestionAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 百度语音
 */
public class BaiduSoundAty extends BaseActivity implements RecognitionListener {

    private static final int MSG_WAVE2_ANIMATION = 2;
    private static final int MSG_WAVE3_ANIMATION = 3;
    /**
     * Delay in milliseconds between the starts of successive ripple waves, so wave2 starts at 600
     * ms and wave3 at 1200 ms.
     */
    private static final int OFFSET = 600;


    /**
     * 识别引擎
     */
    private SpeechRecognizer speechRecognizer;
    private static final int EVENT_ERROR = 11;

    /**
     * Remaining recording time in milliseconds, reduced by 1000 on each chronometer tick. Starting
     * at 61000 lets the first tick show 60 seconds.
     */
    private int recLen = 61000;
    ImageView close;
    TextView TextHint;
    Chronometer chronometer;

    /**
     * Button images indexed by the message code sent to mHandler2. Codes reach 13, so index 13
     * must exist.
     */
    Drawable[] voice;
    private ImageView mWave1, mWave2, mWave3;
    private AnimationSet mAnimationSet1, mAnimationSet2, mAnimationSet3;


    ImageView mBtn;

    /**
     * 启动语音识别Activity
     *
     * @param ctx
     */
    public static void startAty(Context ctx, boolean isToSearch) {
        Intent intent;
        // The intent targets BaiduSoundAtyNew, and the flag is passed on so that activity can
        // route its result.
        intent = new Intent(ctx, BaiduSoundAtyNew.class);
        intent.putExtra("isToSearch", isToSearch);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_baidusound);
        close = (ImageView) findViewById(R.id.close);
        TextHint = (TextView) findViewById(R.id.TextHint);
        chronometer = (Chronometer) findViewById(R.id.chronometer);

        voice = ResUtils.getVoice(this);

        mShowText = (ImageView) findViewById(R.id.mShowText);

        mWave1 = (ImageView) findViewById(R.id.wave1);
        mWave2 = (ImageView) findViewById(R.id.wave2);
        mWave3 = (ImageView) findViewById(R.id.wave3);

        mAnimationSet1 = initAnimationSet();
        mAnimationSet2 = initAnimationSet();
        mAnimationSet3 = initAnimationSet();

        mBtn = (ImageView) findViewById(R.id.mBtn);


        // The recognizer is bound to the Baidu VoiceRecognitionService component, and this
        // activity receives every recognition callback.
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this, new ComponentName(this, VoiceRecognitionService.class));
        speechRecognizer.setRecognitionListener(this);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        chronometer.setText("请说出你的问题");
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            public void onChronometerTick(Chronometer chronometer) {
                // When the countdown is used up, the tick listener does the same work as releasing
                // the button. The values run 61000, 60000 and on down to 0, and the next tick
                // stops recording.
                if (recLen < 1000) {
                    chronometer.setText("请说出你的问题");
                    chronometer.stop();
                    mBtn.setPressed(false);
                    resetData();
                    mBtn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baidusound_nopress));
                    speechRecognizer.stopListening();
                    mShowText.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baidusound_showtext2));
                    clearWaveAnimation();
                } else {
                    recLen = recLen - 1000;
                    // At ten seconds or less the number turns red. The 6-character prefix plus a
                    // space puts the digits at index 7, so span 7 to 9 covers "10", or a single
                    // digit plus the following space.
                    if (recLen <= 10000) {
                        SpannableStringBuilder builder = new SpannableStringBuilder("当前还可以说 " + (recLen / 1000) + " 秒");
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                        builder.setSpan(redSpan, 7, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        chronometer.setText(builder);
                    } else {
                        chronometer.setText("当前还可以说 " + (recLen / 1000) + " 秒");
                    }
                }
            }
        });

        mBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                boolean istrue = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Any earlier session is cancelled before a new one starts.
                        speechRecognizer.cancel();
                        // Code 13 is queued while isPress is still false. It is handled after this
                        // touch event finishes, when isPress is true, so the button shows
                        // voice[13] and the waves start at once.
                        mHandler2.sendEmptyMessage(13);
                        Intent intent = new Intent();
                        bindParams(intent);
                        // This is set after bindParams, so it overrides any "vad" value taken from
                        // the preferences.
                        intent.putExtra("vad", "touch");
                        speechRecognizer.startListening(intent);
                        mShowText.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baidusound_showtext1));
                        isPress = true;
                        // Clearing isFirst lets mHandler2 start the wave animation again on each
                        // new press.
                        isFirst = false;
                        mBtn.setPressed(true);
                        //获取开始时间
                        start = System.currentTimeMillis();
                        mBtn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baidusound_press3));
                        reStartChronometer(null);
                        chronometer.start();
                        // Only ACTION_DOWN returns true. That keeps the touch sequence, so MOVE
                        // and UP reach this listener.
                        istrue = true;
                        break;



                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        mBtn.setPressed(false);
                        resetData();
                        mBtn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baidusound_nopress));
                        speechRecognizer.stopListening();
                        mShowText.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baidusound_showtext2));
                        // A null message stops the chronometer and restores recLen to 61000 for
                        // the next press.
                        reStartChronometer(null);
                        clearWaveAnimation();
                        chronometer.stop();
                        break;
                    // Other actions, such as a cancelled gesture, only reset state and clear the
                    // waves. Listening is not stopped here.
                    default:
                        resetData();
                        clearWaveAnimation();
                        break;
                }

                return istrue;

            }
        });
    }

    /**
     * Clearing isPress makes mHandler2 and mHandler drop the waves and show the idle button image
     * on their next message.
     */
    public void resetData() {
        start = 0;
        end = 0;
        isPress = false;
    }


    /**
     * Engine options come from default shared preferences. Each string value is cut at its first
     * comma and trimmed, so "16000,abc" becomes "16000". Empty values are skipped. A non-numeric
     * "sample" or "prop" makes Integer.parseInt throw NumberFormatException.
     */
    public void bindParams(Intent intent) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Prompt sounds are included unless the "tips_sound" preference is set to false.
        if (sp.getBoolean("tips_sound", true)) {
            intent.putExtra("sound_start", R.raw.bdspeech_recognition_start);
            intent.putExtra("sound_end", R.raw.bdspeech_speech_end);
            intent.putExtra("sound_success", R.raw.bdspeech_recognition_success);
            intent.putExtra("sound_error", R.raw.bdspeech_recognition_error);
            intent.putExtra("sound_cancel", R.raw.bdspeech_recognition_cancel);
        }
        if (sp.contains("infile")) {
            String tmp = sp.getString("infile", "").replaceAll(",.*", "").trim();
            intent.putExtra("infile", tmp);
        }
        if (sp.getBoolean("outfile", false)) {
            intent.putExtra("outfile", "sdcard/outfile.pcm");
        }
        if (sp.contains("sample")) {
            String tmp = sp.getString("sample", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("sample", Integer.parseInt(tmp));
            }
        }
        if (sp.contains("language")) {
            String tmp = sp.getString("language", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("language", tmp);
            }
        }
        if (sp.contains("nlu")) {
            String tmp = sp.getString("nlu", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("nlu", tmp);
            }
        }

        if (sp.contains("vad")) {
            String tmp = sp.getString("vad", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("vad", tmp);
            }
        }
        String prop = null;
        if (sp.contains("prop")) {
            String tmp = sp.getString("prop", "").replaceAll(",.*", "").trim();
            if (null != tmp && !"".equals(tmp)) {
                intent.putExtra("prop", Integer.parseInt(tmp));
                prop = tmp;
            }
        }

        intent.putExtra("asr-base-file-path", Environment.getExternalStorageDirectory().getPath() + "/easr/s_1");
        intent.putExtra("license-file-path", "/sdcard/easr" + "/license-tmp-20150530.txt");


        // Only the two prop values checked here add a "lm-res-file-path". Any other value leaves
        // that option out.
        if (null != prop) {
            int propInt = Integer.parseInt(prop);
            if (propInt == 10060) {
                intent.putExtra("lm-res-file-path", "/sdcard/easr" + "/s_2_Navi");
            } else if (propInt == 20000) {
                intent.putExtra("lm-res-file-path", "/sdcard/easr" + "/s_2_InputMethod");
            }
        }

        intent.putExtra("slot-data", buildTestSlotData());


    }

    // The arrays are built but never added, so the slot data stays an empty JSON object
    private String buildTestSlotData() {
        JSONObject slotData = new JSONObject();
        JSONArray name = new JSONArray().put("王小明").put("陈大文");
        JSONArray song = new JSONArray().put("七里香").put("发如雪");
        JSONArray artist = new JSONArray().put("周杰伦").put("刘晓红");
        JSONArray app = new JSONArray().put("手机百度").put("百度地图");
        JSONArray usercommand = new JSONArray().put("关灯").put("开门");
        return slotData.toString();
    }

    public void onBeginningOfSpeech() {

    }


    public void onEndOfSpeech() {
    }


    /**
     * The first switch builds the error text. The second decides what the user sees: a network
     * toast, the no-match text with ",请重试" added, or a generic retry message. Those calls to
     * reStartChronometer pass a message, so they only toast and reset the text; the countdown is
     * not stopped. Whatever the error, an empty result is then routed like onResults, and the
     * activity finishes.
     */
    public void onError(int error) {
        StringBuilder sb = new StringBuilder();
        switch (error) {
            case SpeechRecognizer.ERROR_AUDIO:
                sb.append("音频问题");
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                sb.append("连接超时");
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                sb.append("没有语音输入");
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                sb.append("没有匹配的识别结果");
                // The activity is already finishing here, but the rest of the method still runs
                // and routes an empty result.
                finish();
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                sb.append("网络问题");
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                sb.append("引擎忙");
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                sb.append("权限不足");
                break;
            case SpeechRecognizer.ERROR_SERVER:
                sb.append("服务端错误");
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                sb.append("其它客户端错误");
                break;
        }
        switch (error) {
            case SpeechRecognizer.ERROR_NETWORK:
                Toast.makeText(this, "请检测网络是否连接", Toast.LENGTH_SHORT).show();
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                reStartChronometer("" + sb);
                break;
            default:
                reStartChronometer("语音识别异常");
                break;
        }
        sb.append(":" + error);
        if (getIntent().getBooleanExtra("isToSearch",false)){
            SearchQuestionAty.startAty(this,"");
        }else if (getIntent().getBooleanExtra("isToFreeAsk",false)){
            startActivity(new Intent(this, FreeAskAty.class).putExtra("SoundResults", ""));
        }else {
            Intent intent = new Intent();
            intent.putExtra("Result", "");
            setResult(2,intent);
        }
        finish();
    }

    public void onEvent(int eventType, Bundle params) {
        switch (eventType) {
            case EVENT_ERROR:
                String reason = params.get("reason") + "";
                break;
            case 12:
                int engineType = params.getInt("engine_type");
                break;
        }
    }

    public void onPartialResults(Bundle results) {
        ArrayList<String> nbest = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (nbest.size() > 0) {

        }
    }

    public void onReadyForSpeech(Bundle arg0) {

    }


    public void onBufferReceived(byte[] buffer) {

    }

    /**
     * 百度语音反馈结果
     */
    public void onResults(Bundle results) {
        // Only the first candidate is used, so the list must hold at least one entry.
        ArrayList<String> nbest = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        clearWaveAnimation();
        if (getIntent().getBooleanExtra("isToSearch",false)){
            SearchQuestionAty.startAty(this,nbest.get(0));
            finish();
        }else if (getIntent().getBooleanExtra("isToFreeAsk",false)){
            startActivity(new Intent(this, FreeAskAty.class).putExtra("SoundResults", nbest.get(0)));
            finish();
        }else {
            Intent intent = new Intent();
            intent.putExtra("Result", nbest.get(0));
            setResult(2,intent);
            finish();
        }
    }


    /**
     * The level is scaled to an image index: rmsdB 250 gives (int)(2.5 + 1) = 3. Values above 13
     * are capped at 13, to match the largest image index.
     */
    public void onRmsChanged(float rmsdB) {
        int sound = (int) ((rmsdB / 100) + 1);
        if (sound > 13) {
            sound = 13;
        }
        mHandler2.sendEmptyMessage(sound);
    }

    /**
     * Pending volume and wave messages are removed before the handlers are dropped, so none of
     * them runs against this destroyed activity.
     */
    protected void onDestroy() {
        speechRecognizer.destroy();
        mHandler2.removeCallbacksAndMessages(null);
        mHandler2 = null;
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.onDestroy();
    }

    private Handler mHandler2 = new Handler() {

        // While the button is held, each volume message swaps the button image. The first message
        // after a press, at least one millisecond after it, starts the waves; isFirst stops later
        // messages from starting them again.
        public void handleMessage(android.os.Message msg) {
            if (isPress) {
                mBtn.setImageDrawable(voice[msg.what]);
                end = System.currentTimeMillis();
                if (end - start > 0 && !isFirst) {
                    showWaveAnimation();
                    isFirst = true;
                }
            } else {
                clearWaveAnimation();
                mBtn.setImageDrawable(getResources().getDrawable(R.mipmap.ic_baidusound_nopress));
            }


        }

    };


    private boolean isPress = false;
    long start = 0;
    long end = 0;
    boolean isFirst = false;


    private ImageView mShowText;


    private AnimationSet initAnimationSet() {
        // Passing true makes the scale and the alpha share one interpolator. The wave grows to 2.3
        // times its size around its centre while it fades to 0.1 alpha, and this 1800 ms cycle
        // repeats forever.
        AnimationSet as = new AnimationSet(true);
        ScaleAnimation sa = new ScaleAnimation(1.0f, 2.3f, 1.0f, 2.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(1800);
        sa.setRepeatCount(Animation.INFINITE);
        AlphaAnimation aa = new AlphaAnimation(1f, 0.1f);
        aa.setDuration(1800);
        aa.setRepeatCount(Animation.INFINITE);
        as.addAnimation(sa);
        as.addAnimation(aa);
        return as;
    }

    /**
     * Only wave1 starts at once. The other two are started through delayed messages, so the three
     * rings pulse out of step.
     */
    private void showWaveAnimation() {
        mWave1.startAnimation(mAnimationSet1);
        mHandler.sendEmptyMessageDelayed(MSG_WAVE2_ANIMATION, OFFSET);
        mHandler.sendEmptyMessageDelayed(MSG_WAVE3_ANIMATION, 2 * OFFSET);
    }


    private void clearWaveAnimation() {
        mWave1.clearAnimation();
        mWave2.clearAnimation();
        mWave3.clearAnimation();
    }

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_WAVE2_ANIMATION:
                    mWave2.startAnimation(mAnimationSet2);
                    break;
                case MSG_WAVE3_ANIMATION:
                    mWave3.startAnimation(mAnimationSet3);
                    break;
            }
            // If the button was released before a delayed wave message arrives, the waves that
            // just started are cleared again.
            if (!isPress) {
                clearWaveAnimation();
            }
        }
    };

    /**
     * With a message, only the prompt text is reset and a retry toast is shown. With null, the
     * countdown is stopped and its time restored.
     */
    private void reStartChronometer(String erMsg) {
        chronometer.setText("请说出你的问题");
        if (null != erMsg) {
            Toast.makeText(this, erMsg + ",请重试", Toast.LENGTH_SHORT).show();
        } else {
            chronometer.stop();
            recLen = 61000;
        }

    }


}
