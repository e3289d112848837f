package com.dalrania.lightinquiry.threads;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.ui.aty.message.FreeAskDetailAty;

import java.util.Map;

/** Question threads: users, a question with answers, screen helpers. */
public abstract class ThreadsBase extends AppTest {

    /** A plain screen to call the app's start helpers from, as the screens that open this part do. */
    static Activity host() {
        return org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The question's detail, opened as "我的" the way the screens of this part open it. */
    static FreeAskDetailAty openDetail(int q) throws InterruptedException {
        Activity host = host();
        FreeAskDetailAty.startAty(host, q, "我的");
        return org.robolectric.Robolectric.buildActivity(FreeAskDetailAty.class, nextStarted(host)).setup().get();
    }

    static TextView findText(View root, String text) {
        return find(root, text);
    }

    static String user(String nick) {
        return String.valueOf(add("user", "nick", nick).get("id"));
    }

    /** Logs in as this user, the way the car app keeps it (Config.Account), with this score on the server. */
    static Account login(String id, int score) {
        add("score", "userID", id, "score", score);
        return carLogin(id, null, score);
    }

    static int question(String asker, String title) {
        Map<String, Object> q = add("question", "userID", asker, "questionTitle", title, "questionContent", title,
                "questionStatus", 0, "awardScore", 0);
        q.put("questionID", q.get("id"));
        return Integer.parseInt(String.valueOf(q.get("id")));
    }

    static void answer(int questionId, String answerer, String text) {
        Map<String, Object> a = add("answer", "questionID", questionId, "answerUserID", answerer, "userID", answerer, "authors", 1,
                "answerContent", text, "messageType", "1", "isAdopt", 0, "answerStatus", 1);
        a.put("answerID", a.get("id"));
    }

    static RecyclerView list(Activity a, int id) {
        return ((com.malinskiy.superrecyclerview.SuperRecyclerView) a.findViewById(id)).getRecyclerView();
    }
}
