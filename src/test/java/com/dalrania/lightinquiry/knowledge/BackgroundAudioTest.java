/*
 * Starts the background audio service under Robolectric and takes the focus listener from the last
 * audio-focus request the shadow AudioManager recorded. It then calls the listener directly: a
 * gain leaves the shared player set to play, and a transient loss sets playWhenReady to false.
 */
package com.dalrania.lightinquiry.knowledge;

import android.content.Intent;
import android.media.AudioManager;

import com.dalrania.lightinquiry.frame.utils.audio.MyService;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.global.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The background service takes audio focus; losing it pauses the shared player. */
public class BackgroundAudioTest extends KnowledgeBase {

    @Test
    public void playbackPausesWhenFocusIsLost() {
        // The player is set to play first, so the gain check shows it stays playing and the loss
        // has something to pause.
        PlayerFactory.getInstance().setPlayWhenReady(true);
        // startCommand gets flags 0 and start id 1.
        Robolectric.buildService(MyService.class, new Intent(RuntimeEnvironment.getApplication(), MyService.class)).create().startCommand(0, 1);
        ShadowAudioManager.AudioFocusRequest request = shadowOf(App.mAm).getLastAudioFocusRequest();
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(PlayerFactory.getInstance().getPlayWhenReady());
        request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(PlayerFactory.getInstance().getPlayWhenReady());
    }
}
