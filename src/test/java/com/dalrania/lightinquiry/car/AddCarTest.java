/*
 * Walks the add-car flow across BrandSelectAty, SeriesSelectAty and CarEmissionsAty. The
 * carStandard rows it uses are seeded as a five-level tree linked by superiorId: brand, maker,
 * series, emission and year. It then checks the car stored for the user and its line in
 * MyCarPortAty. Each next screen is built by the test from the intent the previous one started, so
 * the flow only moves as far as the test builds it. The static helpers text and row search view
 * trees by exact text and are reused by the other car tests. Other tests cover the letter index
 * bar and the missing-model feedback form, with and without a login.
 */
package com.dalrania.lightinquiry.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.CarEmissionsAty;
import com.dalrania.lightinquiry.ui.aty.car.SeriesSelectAty;
import com.dalrania.lightinquiry.ui.aty.my.FeedbackForCarAty;
import com.dalrania.lightinquiry.ui.aty.my.MyCarPortAty;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a car: brand, then series, then emission and year; the car is stored for the user. A missing model is reported. */
public class AddCarTest extends CarBase {

    /** The view under root whose text is the given one (null if none). */
    static TextView text(View root, String s) {
        // Depth-first search: a match at root wins, otherwise children are tried in order and the
        // first hit is returned, so with duplicate texts the earliest in tree order is found. The
        // match is on the whole text, so a row reading "X Y" is not found by "X".
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), s);
                if (t != null) return t;
            }
        return null;
    }

    /** The row of the list that shows the text. */
    static View row(RecyclerView rv, String s) {
        // Only the RecyclerView's attached children are scanned, so a row outside the laid-out
        // part of the list is reported as null even when the adapter holds it;
        // indexBarJumpsToLetter depends on this.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (text(rv.getChildAt(i), s) != null) return rv.getChildAt(i);
        return null;
    }

    @Test
    public void brandSeriesEmissionYear() throws InterruptedException {
        String uid = login("加车用户");
        // Level-1 brands sit under superiorId 0 and carry an index initial; each lower level
        // points at its parent's id, so this chain runs brand > maker > series > emission > year.
        Object brand = add("carStandard", "name", "奥迪", "initial", "A", "superiorId", 0, "level", 1).get("id");
        Object origin = add("carStandard", "name", "一汽-奥迪", "superiorId", brand, "level", 2).get("id");
        Object series = add("carStandard", "name", "A4L", "superiorId", origin, "level", 3).get("id");
        Object emission = add("carStandard", "name", "2.0T", "superiorId", series, "level", 4).get("id");
        Object year = add("carStandard", "name", "2020款", "superiorId", emission, "level", 5).get("id");
        // A second series under the same maker gives the series screen a group of two rows, which
        // the maker-label check below needs.
        add("carStandard", "name", "Q5", "superiorId", origin, "level", 3);

        // addCar is called from a plain Activity so its start intent can be read from that
        // activity's shadow and used to build the brand screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrandSelectAty.addCar(host);
        BrandSelectAty brands = Robolectric.buildActivity(BrandSelectAty.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rv = brands.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        ((EditText) brands.findViewById(R.id.searchInput)).setText("奥迪");
        // The filtered row is awaited before it is touched, and the layout pass gives it a
        // position on screen for the touch.
        waitFor(() -> row(rv, "奥迪") != null);
        layout(brands);
        touch(brands.getWindow().getDecorView(), find(row(rv, "奥迪"), "奥迪"));

        Intent toSeries = shadowOf(brands).getNextStartedActivity();
        assertEquals(SeriesSelectAty.class.getName(), toSeries.getComponent().getClassName());
        SeriesSelectAty seriesAty = Robolectric.buildActivity(SeriesSelectAty.class, toSeries).setup().get();
        RecyclerView srv = seriesAty.findViewById(R.id.rv);
        waitFor(() -> row(srv, "A4L") != null && row(srv, "Q5") != null);
        // The != of the two isShown values fails if both rows or neither row show the maker label,
        // so exactly one must.
        assertTrue(text(row(srv, "A4L"), "一汽-奥迪").isShown() != text(row(srv, "Q5"), "一汽-奥迪").isShown());   // the maker heads its group once
        row(srv, "A4L").findViewById(R.id.item).performClick();

        Intent toEmission = waitStarted(seriesAty);
        assertEquals(CarEmissionsAty.class.getName(), toEmission.getComponent().getClassName());
        CarEmissionsAty emissions = Robolectric.buildActivity(CarEmissionsAty.class, toEmission).setup().get();
        ExpandableListView list = emissions.findViewById(R.id.mCarsList);
        // One group is expected, the single emission under the chosen series; its only child is
        // the year row.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        list.expandGroup(0);
        waitFor(() -> text(list, "2020款") != null);
        text(list, "2020款").performClick();

        // Picking a year finishes the emission screen; the store is read after that, and ids are
        // compared through String.valueOf so the check does not depend on their numeric types.
        waitFor(emissions::isFinishing);
        List<Map<String, Object>> cars = Server.get().store.where("car", "userID", uid);
        assertEquals(1, cars.size());
        assertEquals(String.valueOf(series), String.valueOf(cars.get(0).get("carSerieID")));
        assertEquals(String.valueOf(year), String.valueOf(cars.get(0).get("carYearID")));
        // The whole chain closes: the series and brand screens are finishing as well as the
        // emission screen.
        assertTrue(seriesAty.isFinishing() && brands.isFinishing());

        // the older garage lists it as brand >model (the origin) >series
        MyCarPortAty garage = Robolectric.buildActivity(MyCarPortAty.class).setup().get();
        RecyclerView grv = ((SuperRecyclerView) garage.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> row(grv, "奥迪 >一汽-奥迪 >A4L") != null);
        assertNotNull(row(grv, "奥迪 >一汽-奥迪 >A4L"));
    }

    @Test
    public void indexBarJumpsToLetter() throws InterruptedException {
        login("索引用户");
        // Eight brands under initial A make the list long enough that the single Z brand starts
        // outside the laid-out rows, which the null check below confirms before the index is used.
        for (int i = 0; i < 8; i++) add("carStandard", "name", "阿尔法" + i, "initial", "A", "superiorId", 0, "level", 1);
        add("carStandard", "name", "众泰", "initial", "Z", "superiorId", 0, "level", 1);
        BrandSelectAty brands = Robolectric.buildActivity(BrandSelectAty.class).setup().get();
        RecyclerView rv = brands.findViewById(R.id.rv);
        // Waiting for more than eight items and for the first A brand's view makes sure the list
        // has been filled and laid out.
        waitFor(() -> rv.getAdapter().getItemCount() > 8 && find(brands, "阿尔法0") != null);
        assertNull(row(rv, "众泰"));
        View index = brands.findViewById(R.id.indexview);
        int[] at = new int[2];
        index.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();   // a finger on Z, the strip's last letter
        // The touch lands 10 px in from the strip's left edge and 5 px above its bottom, in window
        // coordinates from getLocationInWindow; only ACTION_DOWN is sent, so the jump must follow
        // from the press alone.
        brands.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + index.getHeight() - 5, 0));
        // A layout pass after the jump lets the newly reached rows become attached children that
        // row can find.
        layout(brands);
        assertNotNull(row(rv, "众泰"));
    }

    @Test
    public void missingModelFeedback() throws InterruptedException {
        String uid = login("缺车型用户");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BrandSelectAty.addCar(host);
        // The feedback entry is reached from the brand screen opened through addCar; the click is
        // sent to the label's parent, not the label itself.
        BrandSelectAty brands = Robolectric.buildActivity(BrandSelectAty.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ((View) text(brands.getWindow().getDecorView(), "缺少车型？").getParent()).performClick();
        Intent toFeedback = waitStarted(brands);
        assertEquals(FeedbackForCarAty.class.getName(), toFeedback.getComponent().getClassName());

        FeedbackForCarAty aty = Robolectric.buildActivity(FeedbackForCarAty.class, toFeedback).setup().get();
        // The main looper is idled so queued main-thread tasks run before the button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        aty.findViewById(R.id.mBtn).performClick();
        // An empty message is refused with a toast, and the same screen then takes the valid
        // submit.
        assertEquals("发送的消息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) aty.findViewById(R.id.mEdit)).setText("没有找到奥迪Q5L");
        ((EditText) aty.findViewById(R.id.mPhoneText)).setText("13800000006");
        shadowOf(Looper.getMainLooper()).idle();
        aty.findViewById(R.id.mBtn).performClick();
        waitFor(aty::isFinishing);
        // The feedback row is tied to the logged-in user's id.
        assertEquals(1, Server.get().store.where("feedback", "userID", uid).size());
    }

    @Test
    public void missingModelFeedbackWithoutAnAccount() throws InterruptedException {
        // With no login, the stored feedback is found by the phone number typed on the form rather
        // than by a user id.
        FeedbackForCarAty aty = Robolectric.buildActivity(FeedbackForCarAty.class).setup().get();
        ((EditText) aty.findViewById(R.id.mEdit)).setText("没有找到奥迪A6L");
        ((EditText) aty.findViewById(R.id.mPhoneText)).setText("13800000016");
        shadowOf(Looper.getMainLooper()).idle();
        aty.findViewById(R.id.mBtn).performClick();
        waitFor(aty::isFinishing);
        assertEquals(1, Server.get().store.where("feedback", "cellphone", "13800000016").size());
    }
}
