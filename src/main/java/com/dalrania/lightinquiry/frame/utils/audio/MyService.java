/*
 * A started service that takes permanent music-stream audio focus through the AudioManager held by
 * App and releases it when destroyed. When a focus change arrives that is not a full gain, it
 * pauses the shared player, if one exists, through the default control dispatcher.
 */
package com.dalrania.lightinquiry.frame.utils.audio;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.IBinder;
import android.util.Log;

import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.dalrania.lightinquiry.global.App;

public class MyService extends Service{

    private AudioManager mAm;
    private MyOnAudioFocusChangeListener mListener;
    private PlaybackControlView.ControlDispatcher controlDispatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        mAm = App.mAm;

        mListener = new MyOnAudioFocusChangeListener();

        controlDispatcher = PlayerFactory.DEFAULT_CONTROL_DISPATCHER;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only runs when started.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        // Each start request asks for focus again with the same listener.
        int result = mAm.requestAudioFocus(mListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.i("tag","requestAudioFocus successfully.");
        } else {
            Log.e("tag","requestAudioFocus failed.");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener passed here must be the same instance used in the request, or the focus is
        // not released.
        mAm.abandonAudioFocus(mListener);
    }

    private class MyOnAudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

        @Override
        public void onAudioFocusChange(int focusChange) {

            // Pause playback whenever focus is not fully regained
            if (focusChange != AudioManager.AUDIOFOCUS_GAIN) {
                if (PlayerFactory.getInstance()!=null){
                    controlDispatcher.dispatchSetPlayWhenReady(PlayerFactory.getInstance(), false);
                }
            }

            Log.i("tag","focusChange=" + focusChange);
        }
    }
}
