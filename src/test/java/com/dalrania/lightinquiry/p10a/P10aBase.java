package com.dalrania.lightinquiry.p10a;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.TestServer;
import com.dalrania.lightinquiry.netbean.model.Usermodle;
import com.dalrania.lightinquiry.ui.App;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the P10a tests (the sibling content screens): the server, a signed-in user, waiting and looking. */
public abstract class P10aBase {

    static Server srv;

    @Before
    public void startServer() {
        srv = TestServer.start();
        App.getAppInstance().mUserBean = null;
    }

    /** A record of the given kind in the server's store; returns its id. */
    static int add(String kind, Object... keyValues) {
        Map<String, Object> r = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) r.put((String) keyValues[i], keyValues[i + 1]);
        return Integer.parseInt(String.valueOf(srv.store.add(kind, r).get("id")));
    }

    /** A user the server knows, set as the app's signed-in user; returns the id. */
    static String logIn(String nick) {
        String uid = String.valueOf(add("user", "nick", nick));
        Map<String, Object> me = new HashMap<>();
        me.put("id", uid);
        App.getAppInstance().mUserBean = new Gson().fromJson(new Gson().toJson(me), Usermodle.class);
        return uid;
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The list row (the RecyclerView's child) that holds the view. */
    static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The content of the window shown last (a popup window). */
    static View popup() throws Exception {
        Object global = org.robolectric.util.ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        java.util.List<View> views = org.robolectric.util.ReflectionHelpers.getField(global, "mViews");
        return views.get(views.size() - 1);
    }

    /** Starts the activity the last tap asked for, with its intent. */
    static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
