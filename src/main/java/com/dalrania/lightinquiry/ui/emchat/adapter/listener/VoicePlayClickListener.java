/*
 * Handles taps on a voice message bubble: a tap on the message already playing stops it, and a tap
 * on another stops the current one before going on. Sent messages then play from their local file,
 * while received ones play only when their status is SUCCESS and the file exists; otherwise a
 * toast is shown, and a resend task is started on FAIL. playVoice routes audio to the speaker or
 * the earpiece according to a setting, starts a MediaPlayer and the icon's frame animation, and
 * marks received messages acked and listened. The static isPlaying and currentPlayListener fields
 * are shared by every instance, and the activity's playMsgId records which message is playing.
 * When playback ends, onPlayCompletion releases the player and stopPlayVoice resets the icon, the
 * audio mode and the shared state, then refreshes the adapter.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter.listener;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty_em;

import java.io.File;

/**
 * 点击语音播放图标的事件监听
 *
 */
public class VoicePlayClickListener implements View.OnClickListener {

    /**
     * Tag used for the EMLog error lines.
     */
    private static final String TAG = "VoicePlayClickListener";
    EMMessage message;
    VoiceMessageBody voiceBody;
    ImageView voiceIcon;
    ImageView unreadView;
    RecyclerView.Adapter adapter;
    /**
     * Shared by all listeners: set true just before start, and back to false by stopPlayVoice or
     * by a failed start.
     */
    public static boolean isPlaying = false;
    /**
     * The listener whose playback is current; onClick stops playback through it even when a
     * different bubble was tapped.
     */
    public static VoicePlayClickListener currentPlayListener = null;
    /**
     * Assigned only in startAnimation, and stopPlayVoice calls stop on it, so stopping relies on a
     * prior successful start.
     */
    private AnimationDrawable frameAnimation = null;

    /**
     * A new player is made on each playVoice call; it is null again after completion or a failed
     * start.
     */
    MediaPlayer mediaPlayer = null;

    Activity activity;
    private EMMessage.ChatType chatType;

    public VoicePlayClickListener(EMMessage message, ImageView v, ImageView iv_read_status, RecyclerView.Adapter adapter,
                                  Activity activity) {

        this.message = message;
        // The cast assumes that every message given to this listener carries a VoiceMessageBody.
        voiceBody = (VoiceMessageBody) message.getBody();
        this.unreadView = iv_read_status;
        this.adapter = adapter;
        voiceIcon = v;
        this.activity = activity;
        chatType = message.getChatType();//单聊、群聊、聊天室
    }

    /**
     * Puts the row back in its idle state and clears the playing state shared with the activity
     * and the other listeners.
     */
    public void stopPlayVoice() {
        frameAnimation.stop();//停止逐帧动画（如果该动画正在播放的话）的Runnable;永远停止。
        // stop play voice
        if (message.direct == EMMessage.Direct.RECEIVE) {
            // Restores the still icon that matches the message direction, replacing the animation
            // list.
            voiceIcon.setImageResource(R.drawable.chatfrom_voice_playing);
        } else {
            voiceIcon.setImageResource(R.drawable.chatto_voice_playing);
        }
        // After a normal completion, onPlayCompletion has already released and nulled the player,
        // so this stop and release run only on an interrupted playback.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_NORMAL);
        isPlaying = false;
        ((InquiryAty_em) activity).playMsgId = null;
        adapter.notifyDataSetChanged();
    }

    public void playVoice(String filePath) {
        // A missing file returns with no change to the player, the flags or playMsgId.
        if (!(new File(filePath).exists())) {
            return;
        }
        ((InquiryAty_em) activity).playMsgId = message.getMsgId();

        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        // If the speaker setting is true, sound goes through the speakerphone on the ring stream;
        // if false, the phone is put in call mode and sound goes to the earpiece on the voice-call
        // stream.
        if (HXSDKHelper.getInstance().getModel().getSettingMsgSpeaker()) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        } else {
            audioManager.setSpeakerphoneOn(false);// 关闭扬声器
            // 把声音设定成Earpiece（听筒）出来，设定为正在通话中
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        }
        try {
            // prepare runs synchronously, so any failure here or in the later steps goes to the
            // catch block below.
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            // The listener is registered before start so that the end of playback always reaches
            // onPlayCompletion.
            mediaPlayer.setOnCompletionListener(mp -> onPlayCompletion(mp));
            isPlaying = true;
            // Registered so that the next tap on any voice bubble can stop this playback.
            currentPlayListener = this;
            mediaPlayer.start();
            startAnimation();
            // Only received messages are marked read. In a one-to-one chat the sender is told once
            // that it was read. The unread mark is hidden and reported to the SDK just once, while
            // it is still visible.
            if (message.direct == EMMessage.Direct.RECEIVE) {
                try {
                    if (!message.isAcked) {
                        message.isAcked = true;
                        if (chatType == EMMessage.ChatType.Chat)
                            EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
                    }
                } catch (Exception e) {
                    // If the read ack throws, the flag is cleared so the next play tries the ack
                    // again.
                    message.isAcked = false;
                }
                if (!message.isListened() && unreadView != null && unreadView.getVisibility() == View.VISIBLE) {
                    unreadView.setVisibility(View.INVISIBLE);
                    EMChatManager.getInstance().setMessageListened(message);
                }
            }

        } catch (Exception e) {
            // Rolls back everything set above: the player is released, the audio mode returns to
            // normal, and the playing flag and playMsgId are cleared.
            EMLog.e(TAG, "voice play failed: " + e.getMessage());
            mediaPlayer.release();
            mediaPlayer = null;
            audioManager.setMode(AudioManager.MODE_NORMAL);
            isPlaying = false;
            ((InquiryAty_em) activity).playMsgId = null;
        }
    }

    /**
     * Called by MediaPlayer when playback ends; the player is released and nulled first, so
     * stopPlayVoice does not stop or release it a second time.
     */
    final void onPlayCompletion(MediaPlayer mp) {
        mediaPlayer.release();//语音播放完毕后，释放掉MediaPlayer对象。
        mediaPlayer = null;
        stopPlayVoice();
    }

    /**
     * Picks the animation list by message direction, then takes it back from the ImageView as an
     * AnimationDrawable to start it.
     */
    private void startAnimation() {
        if (message.direct == EMMessage.Direct.RECEIVE) {
            voiceIcon.setImageResource(R.anim.voice_from_icon);
        } else {
            voiceIcon.setImageResource(R.anim.voice_to_icon);
        }
        frameAnimation = (AnimationDrawable) voiceIcon.getDrawable();//播放动态图一定要用AnimationDrawable
        frameAnimation.start();
    }

    @Override
    public void onClick(View v) {
        // The same toast text is used for received messages that are still downloading and for
        // those that failed.
        String st = activity.getResources().getString(R.string.Is_download_voice_click_later);
        if (isPlaying) {//正在播放的时候，如果点击了当前的语音消息则停止，点击的是其他语音消息则停止当前的并播放新的
            // Example: while message A plays, a tap on A matches playMsgId, so A stops and nothing
            // else happens; a tap on B stops A and then goes on to play B.
            String playMsgId = ((InquiryAty_em) activity).playMsgId;
            if (!TextUtils.isEmpty(playMsgId) && playMsgId.equals(message.getMsgId())) {
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice();
        }

        // Sent messages are played from their local path; if the file is missing, playVoice simply
        // returns.
        if (message.direct == EMMessage.Direct.SEND) {//发送的消息
            // for sent msg, we will try to play the voice file directly
            playVoice(voiceBody.getLocalUrl());
        } else {//接收的消息
            // A received message plays only when its download finished and its local path points
            // to an existing regular file.
            if (message.status == EMMessage.Status.SUCCESS) {//成功
                File file = new File(voiceBody.getLocalUrl());
                if (file.exists() && file.isFile())
                    playVoice(voiceBody.getLocalUrl());
                else
                    EMLog.e(TAG, "file not exist");

            } else if (message.status == EMMessage.Status.INPROGRESS) {
                new String();
                Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
            } else if (message.status == EMMessage.Status.FAIL) {
                // A failed message shows the toast and then starts ResendVoiceTask with this
                // listener.
                Toast.makeText(activity, st, Toast.LENGTH_SHORT).show();
                new ResendVoiceTask(this).execute();
            }

        }
    }


}
