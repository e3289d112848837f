/*
 * Walks the car valuation flow end to end against the test server. The form refuses to submit
 * without a city. Then the brand, series and model screens are driven in turn, each built from the
 * intent the screen before it started, followed by the city picker, the plate-date dialog and the
 * mileage field. Submitting opens a web page whose HTML is fetched and checked, and the stored
 * valuation is counted. The history screen then deletes a seeded record through its long-press
 * menu and clears the rest with the toolbar bin. A second test checks that a held finger on a
 * record opens only the delete menu.
 */
package com.dalrania.lightinquiry.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.car.CarAssessmentAty;
import com.dalrania.lightinquiry.ui.aty.car.CarValuationRecordAty;
import com.dalrania.lightinquiry.ui.aty.car.WebCar.WebBrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.WebCar.WebCitySelectsAty;
import com.dalrania.lightinquiry.ui.aty.car.WebCar.WebSeriesSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.WebCar.WebgetCarModelAty;
import com.dalrania.lightinquiry.ui.aty.home.SpoilWebviewAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Map;

import server.Server;

import static com.dalrania.lightinquiry.car.AddCarTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Valuing a car: pick the model (brand, series, model), the city and the plate date, type the kilometres; its page; then the history. */
public class ValuationTest extends CarBase {

    @Test
    public void pickCarCityDateAndValue() throws Exception {
        String uid = login("估值用户");
        CarAssessmentAty aty = Robolectric.buildActivity(CarAssessmentAty.class).setup().get();
        layout(aty);
        View mileage = aty.findViewById(R.id.middle_content_tv_travel_mileage);   // the form's last field
        int[] at = new int[2];
        mileage.getLocationInWindow(at);
        // The form fits the window: the last field has a height, and its bottom edge (its top from
        // getLocationInWindow plus its height) lies at or above 1280 in window coordinates.
        assertTrue(mileage.getHeight() > 0 && at[1] + mileage.getHeight() <= 1280);
        aty.findViewById(R.id.completeClick).performClick();
        // An untouched form is refused with the 请选择城市 toast.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());

        aty.findViewById(R.id.item_layout_car_type).performClick();
        // The brand screen is built from the intent the form started, so it receives the extras
        // the form put there.
        WebBrandSelectAty brands = Robolectric.buildActivity(WebBrandSelectAty.class, waitStarted(aty)).setup().get();
        RecyclerView rv = brands.findViewById(R.id.rv);
        // The brand list loads from the server; the search text is typed only once rows exist, so
        // the filter has loaded data to act on.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        ((EditText) brands.findViewById(R.id.searchInput)).setText("大众");
        waitFor(() -> row(rv, "大众") != null);
        layout(brands);
        // The row is touched at its laid-out text rather than clicked, so the layout call just
        // before gives it real coordinates.
        touch(brands.getWindow().getDecorView(), find(row(rv, "大众"), "大众"));
        WebSeriesSelectAty series = Robolectric.buildActivity(WebSeriesSelectAty.class, waitStarted(brands)).setup().get();
        RecyclerView srv = series.findViewById(R.id.rv);
        waitFor(() -> row(srv, "朗逸") != null);
        row(srv, "朗逸").findViewById(R.id.item).performClick();
        WebgetCarModelAty models = Robolectric.buildActivity(WebgetCarModelAty.class, waitStarted(series)).setup().get();
        RecyclerView mrv = models.findViewById(R.id.rv);
        waitFor(() -> row(mrv, "1.5L 自动舒适版") != null);
        row(mrv, "1.5L 自动舒适版").findViewById(R.id.item).performClick();
        waitFor(models::isFinishing);
        // Picking a model closes the model screen, and the chosen model name shows in the form's
        // car-type field.
        assertEquals("1.5L 自动舒适版", ((TextView) aty.findViewById(R.id.middle_content_tv_car_type)).getText().toString());

        aty.findViewById(R.id.item_layout_city).performClick();
        Intent toCity = waitStarted(aty);
        WebCitySelectsAty cities = Robolectric.buildActivity(WebCitySelectsAty.class, toCity).setup().get();
        RecyclerView crv = cities.findViewById(R.id.rv);
        waitFor(() -> row(crv, "广州") != null);
        row(crv, "广州").findViewById(R.id.item).performClick();
        // The city screen was built separately, so its result code and intent are handed back to
        // the form by hand. Only then does the form show 广州.
        shadowOf(aty).receiveResult(toCity, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("广州", ((TextView) aty.findViewById(R.id.middle_content_tv)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        aty.findViewById(R.id.item_layout_car_license_time).performClick();
        // The date dialog's done button accepts the date the wheel shows by default.
        ShadowDialog.getLatestDialog().findViewById(R.id.loop_done).performClick();
        ((EditText) aty.findViewById(R.id.middle_content_tv_travel_mileage)).setText("3");
        shadowOf(Looper.getMainLooper()).idle();
        aty.findViewById(R.id.completeClick).performClick();

        Intent page = waitStarted(aty);
        assertEquals(SpoilWebviewAty.class.getName(), page.getComponent().getClassName());
        assertEquals("车辆估值", page.getStringExtra("title"));
        // Submitting starts SpoilWebviewAty titled 车辆估值 and stores exactly one valuation for this
        // user.
        assertEquals(1, Server.get().store.where("valuation", "userID", uid).size());
        // With \A as the delimiter, the whole stream is one token, so next() returns the full HTML
        // at the url extra.
        String html = new java.util.Scanner(new URL(page.getStringExtra("url")).openStream(), "UTF-8").useDelimiter("\\A").next();   // the valuation's page
        assertTrue(html.contains("1.5L 自动舒适版") && html.contains("广州"));

        // the history lists the valuation; the bin icon clears it after confirming
        ((View) AddCarTest.text(aty.getWindow().getDecorView(), aty.getString(R.string.valuation_record)).getParent()).performClick();
        // The seeded record gets a recordID equal to the id the store gave it, set in the map that
        // add returned.
        Map<String, Object> old = add("valuation", "userID", uid, "title", "旧估值", "city", "深圳");
        old.put("recordID", old.get("id"));
        CarValuationRecordAty history = Robolectric.buildActivity(CarValuationRecordAty.class, waitStarted(aty)).setup().get();
        waitFor(() -> row(history.recycler, "旧估值") != null);
        row(history.recycler, "旧估值").performLongClick();      // a long press offers to delete that record
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler);
        actions.measure(0, 0);
        // The delete menu's list is measured and laid out at 720 by 90 by hand, so it has a child
        // at index 0 to click.
        actions.layout(0, 0, 720, 90);
        actions.getChildAt(0).performClick();
        waitFor(() -> row(history.recycler, "旧估值") == null);
        // After the delete, only the valuation made above is left, and its row still shows 广州.
        assertEquals(1, Server.get().store.where("valuation", "userID", uid).size());
        assertEquals("广州", ((TextView) row(history.recycler, "1.5L 自动舒适版").findViewById(R.id.item_car_city)).getText().toString());
        row(history.recycler, "1.5L 自动舒适版").performClick();
        // Tapping that row opens the same url the submit produced.
        assertEquals(page.getStringExtra("url"), waitStarted(history).getStringExtra("url"));
        ((View) history.findViewById(R.id.toolbar).findViewById(R.id.iv).getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        // Clearing everything hides the list (GONE) and leaves no valuation for the user.
        waitFor(() -> history.recycler.getVisibility() == View.GONE);
        assertEquals(0, Server.get().store.where("valuation", "userID", uid).size());
    }

    @Test
    public void aLongPressOnARecordOnlyOffersToDeleteIt() throws InterruptedException {
        String uid = login("长按用户");
        Map<String, Object> old = add("valuation", "userID", uid, "title", "旧估值", "city", "深圳");
        old.put("recordID", old.get("id"));
        CarValuationRecordAty history = Robolectric.buildActivity(CarValuationRecordAty.class).setup().get();
        waitFor(() -> row(history.recycler, "旧估值") != null);
        layout(history);
        // a finger held on the record
        press(history.getWindow().getDecorView(), row(history.recycler, "旧估值"), ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycler));   // the delete menu
        // No activity was started, so the press was not also taken as a tap.
        assertNull(shadowOf(history).getNextStartedActivity());                           // and no valuation page behind it
    }
}
