package com.dalrania.lightinquiry.boke;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;

/** Podcasts ("Boke"): a logged-in frame user, podcasts on the server, and the texts a (tall) screen shows. */
public abstract class BokeBase extends AppTest {

    /**
     * The TextView of the screen that shows exactly this text, or null. The screen is laid out tall
     * first, so that lists below the plain placeholder layouts get room for their rows.
     */
    static TextView textView(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 8000);
        return find(root, text);
    }

    static boolean shows(Activity a, String text) {
        return textView(a, text) != null;
    }

    static String login(String nick, String phone) {
        return frameLogin(nick, phone);
    }

    /** A boke of this speaker kept on the server. */
    static String podcast(String userId, String name, String price) {
        return String.valueOf(add("podcast", "user_id", userId, "name", name, "title", name, "price", price,
                "pay_type", "0.00".equals(price) ? 0 : 1, "start_time", "2026-12-20 20:00", "is_ing", 0).get("id"));
    }
}
