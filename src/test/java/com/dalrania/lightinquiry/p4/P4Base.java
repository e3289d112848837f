package com.dalrania.lightinquiry.p4;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/** Part P4 (question threads): the replacement server, users, a question with answers, screen helpers. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class P4Base {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /** Runs the main looper (and its clock) until the condition holds or about 10 s have passed. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A plain screen to call the app's start helpers from, as the screens that open this part do. */
    static Activity host() {
        return org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The next activity the host was asked to start. */
    static Intent nextStarted(Activity host) {
        return shadowOf(host).getNextStartedActivity();
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root whose text is exactly text (the recycler's rows are laid out to a phone-sized screen). */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Lays the activity's views out again, so that a RecyclerView binds the rows its adapter now has. */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    static String user(String nick) {
        return String.valueOf(add("user", "nick", nick).get("id"));
    }

    /** Logs in as this user, the way the car app keeps it (Config.Account), with this score on the server. */
    static Account login(String id, int score) {
        add("score", "userID", id, "score", score);
        Account account = new Account();
        account.loginState = true;
        account.accountId = id;
        account.accountscore = score;
        Hawk.put(Config.Account, account);
        return account;
    }

    static int question(String asker, String title) {
        Map<String, Object> q = add("question", "userID", asker, "questionTitle", title, "questionContent", title,
                "questionStatus", 0, "awardScore", 0, "createTime", "2026-12-17 10:00");
        q.put("questionID", q.get("id"));
        return Integer.parseInt(String.valueOf(q.get("id")));
    }

    static void answer(int questionId, String answerer, String text) {
        Map<String, Object> a = add("answer", "questionID", questionId, "answerUserID", answerer, "userID", answerer, "authors", 1,
                "answerContent", text, "messageType", "1", "isAdopt", 0, "answerStatus", 1, "createTime", "2026-12-17 11:00");
        a.put("answerID", a.get("id"));
    }

    static Map<String, Object> add(String kind, Object... keyValues) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) r.put((String) keyValues[i], keyValues[i + 1]);
        return Server.get().store.add(kind, r);
    }

    /** The list row (the recycler's child) that holds this view. */
    static View row(View inRow) {
        while (!(inRow.getParent() instanceof RecyclerView)) inRow = (View) inRow.getParent();
        return inRow;
    }

    static RecyclerView list(Activity a, int id) {
        return ((com.malinskiy.superrecyclerview.SuperRecyclerView) a.findViewById(id)).getRecyclerView();
    }
}
