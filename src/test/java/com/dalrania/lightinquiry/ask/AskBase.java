package com.dalrania.lightinquiry.ask;

import android.app.Activity;
import android.view.View;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;

/** Asking and searching: the replacement server, a logged-in user and small screen helpers. */
public abstract class AskBase extends AppTest {

    /** A user on the server with this score, logged in the way the car app keeps it (Config.Account). */
    static Account login(int score) {
        String id = user("车友P3", "13800000003");
        add("score", "userID", id, "score", score);
        return carLogin(id, "车友P3", score);
    }

    /** Taps the send button at the right of an ask form's toolbar. */
    static void submit(Activity aty) {
        tap((View) aty.findViewById(R.id.toolbar).findViewById(R.id.tv).getParent());
    }
}
