package com.dalrania.lightinquiry.media;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.ui.App;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import server.Server;

/**
 * Helpers of the tests of the sibling content screens: the server, a signed-in user, waiting and looking.
 * Not an AppTest (its add gives the id, its find a boolean), but it uses AppTest's helpers.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class MediaBase {

    static Server srv;

    /** The ids of the news kept on the server when the test started. */
    private Set<Object> newsBefore;

    @Before
    public void startServer() {
        srv = TestServer.start();
        App.getAppInstance().mUserBean = null;
        newsBefore = srv.store.all("news").stream().map(n -> n.get("id")).collect(Collectors.toSet());
    }

    /** Drops the news the test added (their create_time is a date, where the frame's home reads a number). */
    @After
    public void dropTheTestsNews() {
        srv.store.remove("news", n -> !newsBefore.contains(n.get("id")));
    }

    /** A record of the given kind in the server's store; returns its id. */
    static int add(String kind, Object... keyValues) {
        return Integer.parseInt(String.valueOf(AppTest.add(kind, keyValues).get("id")));
    }

    static String logIn(String nick) {
        return AppTest.logIn(nick);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        AppTest.waitFor(condition);
    }

    /** Waits until the screen shows the text; true if it does. */
    static boolean shows(Activity a, String text) throws InterruptedException {
        waitFor(() -> find(a.getWindow().getDecorView(), text));
        return find(a.getWindow().getDecorView(), text);
    }

    static boolean find(View v, String text) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 4000);
        return has(v, text);
    }

    static boolean has(View v, String text) {
        if (v instanceof TextView && !(v instanceof android.widget.EditText) && v.isShown() && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The first shown view holding the text (to tap it). */
    static View view(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = view(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The list on the screen filled by an adapter of the given class (null if none). */
    static android.support.v7.widget.RecyclerView list(View v, Class<?> adapter) {
        if (v instanceof android.support.v7.widget.RecyclerView && adapter.isInstance(((android.support.v7.widget.RecyclerView) v).getAdapter()))
            return (android.support.v7.widget.RecyclerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView f = list(((ViewGroup) v).getChildAt(i), adapter);
                if (f != null) return f;
            }
        return null;
    }

    /** The content of the window shown last (a popup window). */
    static View popup() throws Exception {
        Object global = org.robolectric.util.ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        java.util.List<View> views = org.robolectric.util.ReflectionHelpers.getField(global, "mViews");
        return views.get(views.size() - 1);
    }

    /** Starts the activity the last tap asked for, with its intent. */
    static <T extends Activity> T next(Class<T> cls) {
        return AppTest.next(cls);
    }
}
