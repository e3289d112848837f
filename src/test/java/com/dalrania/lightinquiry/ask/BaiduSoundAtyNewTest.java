/*
 * Tests the voice-input screen through Robolectric's ShadowSpeechRecognizer. speak() grants the
 * permissions the screen asks for and starts it with a boolean flag extra that chooses where the
 * text goes. recognise() then feeds one result to the newest recognizer. A result must start the
 * ask or the search screen with the text, and an error must show a toast and close the screen.
 */
package com.dalrania.lightinquiry.ask;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.SpeechRecognizer;

import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.home.SearchQuestionAty;
import com.dalrania.lightinquiry.ui.widget.baidusound.BaiduSoundAtyNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Voice input: the recognised text goes to the ask screen or to the search screen; an error closes it. */
public class BaiduSoundAtyNewTest extends AskBase {

    /**
     * Granting the permissions up front lets the screen start its recognizer without a permission
     * prompt; the flag name, isToFreeAsk or isToSearch, sets the target screen.
     */
    private static BaiduSoundAtyNew speak(String flag) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BaiduSoundAtyNew.class).putExtra(flag, true);
        return Robolectric.buildActivity(BaiduSoundAtyNew.class, i).setup().get();
    }

    /**
     * Builds a results Bundle holding one candidate under RESULTS_RECOGNITION and sends it to the
     * most recently created recognizer, which belongs to the last screen speak() opened.
     */
    private static void recognise(String text) {
        Bundle results = new Bundle();
        ArrayList<String> best = new ArrayList<>();
        best.add(text);
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, best);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    @Test
    public void recognisedTextGoesToTheAskOrSearchScreen() throws Exception {
        BaiduSoundAtyNew ask = speak("isToFreeAsk");
        recognise("轮胎气压多少合适");
        // getNextStartedActivity returns the intent the voice screen started once it had the text.
        Intent next = shadowOf(ask).getNextStartedActivity();
        assertEquals(FreeAskAty.class.getName(), next.getComponent().getClassName());
        assertEquals("轮胎气压多少合适", next.getStringExtra("SoundResults"));
        // The voice screen closes itself after passing the text on.
        assertTrue(ask.isFinishing());

        // The second screen creates a newer recognizer, so recognise() now reaches this one and
        // not the first.
        BaiduSoundAtyNew search = speak("isToSearch");
        recognise("雨刮器异响");
        next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchQuestionAty.class.getName(), next.getComponent().getClassName());
        assertEquals("雨刮器异响", next.getStringExtra("SearchResult"));
    }

    @Test
    public void aRecognitionErrorShowsAToastAndCloses() {
        BaiduSoundAtyNew aty = speak("isToFreeAsk");
        // ERROR_NO_MATCH is the error reported when no words were recognised; the screen must
        // answer it with the matching toast and then close.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("没有匹配的识别结果", ShadowToast.getTextOfLatestToast());
        assertTrue(aty.isFinishing());
    }
}
