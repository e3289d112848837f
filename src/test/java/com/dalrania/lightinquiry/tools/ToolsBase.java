package com.dalrania.lightinquiry.tools;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;

import org.junit.After;

import static org.robolectric.Shadows.shadowOf;

/** Home tools and points: a logged-in user (AppTest.login) and the texts a screen shows. */
public abstract class ToolsBase extends AppTest {

    /** Lets the main thread run what the test left queued (e.g. the click debouncer's re-enable), so the next test starts clean. */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the screen out (lists bind their rows then) and returns the view showing exactly this text, or null. */
    static TextView shown(Activity a, String text) {
        return find(a, text);
    }
}
