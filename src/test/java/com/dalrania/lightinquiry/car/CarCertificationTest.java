/*
 * Checks the CarCertification form. It must report the unverified status and refuse a submit
 * without a car. A brand and series are then picked through BrandSelectAty and SeriesSelectAty,
 * and a submit stores a proving record and shows a pending status. The picker screens are built
 * from the intents each step starts, and the chosen car comes back to the form as its car text.
 */
package com.dalrania.lightinquiry.car;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.SeriesSelectAty;
import com.dalrania.lightinquiry.ui.aty.my.CarCertification;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static com.dalrania.lightinquiry.car.AddCarTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car certification: pick the car through the brand and series screens, type the plate, submit for review. */
public class CarCertificationTest extends CarBase {

    @Test
    public void pickCarAndSubmit() throws InterruptedException {
        String uid = login("认证用户");
        // Brand, maker and series are seeded as a three-level carStandard chain; no emission or
        // year rows exist, so the pick ends at the series.
        Object brand = add("carStandard", "name", "宝马", "initial", "B", "superiorId", 0, "level", 1).get("id");
        Object origin = add("carStandard", "name", "华晨宝马", "superiorId", brand, "level", 2).get("id");
        add("carStandard", "name", "3系", "superiorId", origin, "level", 3);
        CarCertification aty = Robolectric.buildActivity(CarCertification.class).setup().get();
        TextView status = aty.findViewById(R.id.status_tv);
        // The form is waited on until it shows the unverified status, and only then is the empty
        // submit tried.
        waitFor(() -> "未认证".equals(status.getText().toString()));

        aty.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        aty.findViewById(R.id.car_tv).performClick();
        Intent toBrand = shadowOf(aty).getNextStartedActivity();
        BrandSelectAty brands = Robolectric.buildActivity(BrandSelectAty.class, toBrand).setup().get();
        RecyclerView rv = brands.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        ((EditText) brands.findViewById(R.id.searchInput)).setText("宝马");
        waitFor(() -> row(rv, "宝马") != null);
        layout(brands);
        touch(brands.getWindow().getDecorView(), row(rv, "宝马").findViewById(R.id.textLayout));   // a finger: no other list lies over the rows
        SeriesSelectAty series = Robolectric.buildActivity(SeriesSelectAty.class, shadowOf(brands).getNextStartedActivity()).setup().get();
        RecyclerView srv = series.findViewById(R.id.rv);
        waitFor(() -> row(srv, "3系") != null);
        row(srv, "3系").findViewById(R.id.item).performClick();
        waitFor(series::isFinishing);
        // The form's car text joins the brand and series names with a single space.
        assertEquals("宝马 3系", ((TextView) aty.findViewById(R.id.car_tv)).getText().toString());
        // The brand screen closes along with the series screen once a series is chosen.
        assertTrue(brands.isFinishing());

        ((EditText) aty.findViewById(R.id.car_license)).setText("粤b88888");
        aty.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> status.getText().toString().contains("审核中"));
        Map<String, Object> p = Server.get().store.one("proving", "userID", uid);
        // The plate was typed with a lowercase letter and is stored uppercased.
        assertEquals("粤B88888", p.get("carLicense"));
    }
}
