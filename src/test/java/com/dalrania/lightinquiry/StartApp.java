/*
 * Launches one activity of the app inside Robolectric against the in-JVM server, lets it settle
 * and reports what it shows. start first starts TestServer so that screens built afterwards use
 * it. It then picks the activity from the activity property or the manifest launcher, builds and
 * destroys any earlier launches, and follows one startActivity hop if the first screen started
 * another. print walks the visible view tree of the shown window, and the decor view is drawn into
 * a bitmap saved as a PNG under target, which must already exist.
 */
package com.dalrania.lightinquiry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: the replacement server, then the manifest's launcher (or -Dactivity=class;
 * -Dlaunches=2 shows a later launch),
 * prints the visible view tree and writes target/screenshot.png. Not a test: surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server starts before any activity is built, because TestServer.start rewrites the
        // static base URLs and hosts that the screens built afterwards use.
        TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        // A -Dactivity value is a class name resolved in this app's package. Without it, the
        // package manager's launch intent is used, and that intent is null when the manifest names
        // no launcher.
        Intent intent = name != null ? new Intent().setClassName(context, name)
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null || intent.getComponent() == null) throw new AssertionError("the manifest names no launcher activity");
        String cls = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            // asSubclass turns a named class that is not an Activity into a ClassCastException
            // here, instead of a failure later in buildActivity.
            type = Class.forName(cls).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(cls + " is not built yet (see the README's list of files left out)");
        }
        // -Dlaunches=N: the app is launched N times in one run; the last launch is shown (2: the home after the guide).
        for (int n = 1; n < Integer.getInteger("launches", 1); n++) Robolectric.buildActivity(type, intent).setup().destroy();
        // setup drives create, start, post-create, resume and visible, so the activity's views are
        // attached and laid out before the idling below.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Twenty rounds of idling the paused main looper, with 100 ms of real sleep after each,
        // give about two seconds for background work to post its results to the main thread.
        // Examples are replies from the in-JVM server.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        Activity shown = activity;
        // Only the first activity this one started is followed, and only one hop. The started
        // intent, with its extras, is reused to build the next screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            System.out.println(cls + " started " + next.getComponent().getClassName());
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
        }
        View decor = shown.getWindow().getDecorView();
        print(decor, "");
        // The decor view has a size only after setup laid it out. Bitmap.createBitmap throws on a
        // zero width or height, so a window that was never made visible fails here.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. The quality of 100 has no
        // effect on the lossless PNG format.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    /**
     * Prints one line per visible view, indented two spaces per level. Each line holds the simple
     * class name, then the id's entry name when it resolves, then the quoted text of any TextView,
     * which includes buttons and edit texts.
     */
    private static void print(View view, String indent) {
        // Returning on a view that is not VISIBLE also skips its whole subtree, so children of a
        // gone or invisible container never print.
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        // Ids not above zero, such as View.NO_ID, are not looked up. An id set in code with no
        // resource entry throws, and the id part then stays empty.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
