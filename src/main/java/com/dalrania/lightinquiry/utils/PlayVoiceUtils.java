/*
 * Plays one audio URL at a time through a shared MediaPlayer and mirrors its progress and
 * buffering onto a SeekBar. Callers get the single instance from getIntance and must call
 * initMediaPlayer first, because it creates the player that play, pause and getPlayStatus use.
 * Loading is asynchronous: onPrepared starts playback and the once-per-second Handler tick that
 * moves the bar. onCompletion and stop cancel that tick. stop releases the player and clears the
 * URL, bar and listener, so the next initMediaPlayer starts over.
 */
package com.dalrania.lightinquiry.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import java.io.IOException;

public class PlayVoiceUtils implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    public MediaPlayer mediaPlayer; // 媒体播放器
    private SeekBar seekBar; // 拖动条
    private String strVoiceUrl;
    private boolean prepared;
    public static PlayVoiceUtils mplayVoiceUtils;

    public static PlayVoiceUtils getIntance() {
        if (mplayVoiceUtils == null) {
            synchronized (PlayVoiceUtils.class) {
                if (mplayVoiceUtils == null) {
                    mplayVoiceUtils = new PlayVoiceUtils();
                }
            }
        }
        return mplayVoiceUtils;
    }

    /*******************************************************
     * 通过定时器和Handler来更新进度条
     ******************************************************/
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Reschedules itself before updating, so the tick repeats every second until
            // removeCallbacksAndMessages cancels it. With a bar max of 100, a position of 30000 ms
            // and a duration of 120000 ms, progress is 100*30000/120000 = 25.
            handler.sendEmptyMessageDelayed(0, 1000);
            int position = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();

            if (duration > 0) {
                long pos = seekBar.getMax() * position / duration;
                seekBar.setProgress((int) pos);
            }
        }

    };

    public void initMediaPlayer(SeekBar sebar, String strVoiceUrl) {
        seekBar = sebar;
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnCompletionListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The same URL restarts the player only once it is prepared. While preparation is still
        // pending nothing is done, since onPrepared will start playback. A new URL is remembered
        // and loaded from scratch.
        if (strVoiceUrl.equals(this.strVoiceUrl)) {
            if (prepared) {
                play();
            }
        } else {
            this.strVoiceUrl = strVoiceUrl;
            playUrl(strVoiceUrl);
        }


    }

    /**
     * 播 放
     */
    public void play() {
        handler.sendEmptyMessage(0);
        mediaPlayer.start();
    }

    /**
     * @param url url地址
     */
    public void playUrl(String url) {
        try {
            // prepared is cleared before reset, so a repeat call for this URL during loading does
            // not call start on an unprepared player.
            prepared = false;
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();// 缓冲
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 暂 停
     */
    public void pause() {
        mediaPlayer.pause();
    }

    public void stop() {
        if (mediaPlayer != null) {
            handler.removeCallbacksAndMessages(null);
            mediaPlayer.stop();
            mediaPlayer.release();
            strVoiceUrl = null;
            mediaPlayer = null;
            seekBar = null;
            mComPletionListenet = null;
        }

    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        mp.start();
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        seekBar.setProgress(0);
        mediaPlayer.seekTo(0);
        handler.removeCallbacksAndMessages(null);
        if (mComPletionListenet != null) {
            mComPletionListenet.completion();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // percent goes straight into the secondary progress, so it matches the main progress scale
        // only when the bar's max is 100.
        seekBar.setSecondaryProgress(percent);
    }

    public boolean getPlayStatus() {
        return mediaPlayer.isPlaying();
    }


    ComPletionListenet mComPletionListenet;

    public interface ComPletionListenet {
        void completion();
    }

    public void setmComPletionListenet(ComPletionListenet mComPletionListenet) {
        this.mComPletionListenet = mComPletionListenet;
    }
}
