/*
 * Checks two ways to a car's violation records. AddViolationCarAty's query button opens
 * EndorsementAty for a typed plate. ViolationFrg, attached to a bare FragmentActivity, lists the
 * logged-in user's registered cars. Both read peccancy rows seeded in the server store and matched
 * to a car by plate.
 */
package com.dalrania.lightinquiry.car;

import android.content.Intent;
import android.widget.EditText;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.home.AddViolationCarAty;
import com.dalrania.lightinquiry.ui.aty.home.EndorsementAty;

import com.dalrania.lightinquiry.ui.frg.home.ViolationFrg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.dalrania.lightinquiry.car.AddCarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** A car's violation records: querying a plate opens its records; the violation list shows the user's cars. */
public class EndorsementTest extends CarBase {

    @Test
    public void queryPlateShowsRecords() throws InterruptedException {
        login("查违章用户");
        // The peccancy row uses the same plate the form types; its reason and location are the
        // texts the records screen must show.
        add("peccancy", "carLicense", "粤B54321", "time", "2026-03-01 08:30", "location", "深南大道", "reason", "闯红灯", "count", 200, "degree", 6);

        AddViolationCarAty form = Robolectric.buildActivity(AddViolationCarAty.class).setup().get();
        ((EditText) form.findViewById(R.id.car_license)).setText("粤B54321");
        ((EditText) form.findViewById(R.id.car_frame)).setText("F9");
        ((EditText) form.findViewById(R.id.car_engine)).setText("E9");
        form.findViewById(R.id.btn_query).performClick();

        // The query's start is waited for, and the records screen is then built from that intent.
        Intent records = waitStarted(form);
        assertEquals(EndorsementAty.class.getName(), records.getComponent().getClassName());
        EndorsementAty aty = Robolectric.buildActivity(EndorsementAty.class, records).setup().get();
        waitFor(() -> text(aty.getWindow().getDecorView(), "闯红灯") != null);
        assertNotNull(text(aty.getWindow().getDecorView(), "深南大道"));
        // The empty-state text is still in the layout but must be hidden once records have loaded.
        assertFalse(find(aty, "暂无违章").isShown());
    }

    /** ViolationFrg (nothing hosts it now; hosted the way the app hosts its fragments) lists the user's cars with their counts. */
    @Test
    public void violationListShowsUsersCars() throws InterruptedException {
        String uid = login("违章列表用户");
        // The carRelation row binds the plate to the user, and the peccancy row for that plate
        // supplies the 150 count the list must show.
        add("carRelation", "userId", uid, "carLicense", "粤B77881", "carFrame", "F1", "carEngine", "E1", "status", 1);
        add("peccancy", "carLicense", "粤B77881", "time", "2026-04-01 09:00", "location", "滨海大道", "reason", "超速", "count", 150, "degree", 3);
        ActivityController<android.support.v4.app.FragmentActivity> c = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup();
        // commitNow attaches the fragment synchronously, so its views exist before the wait
        // starts.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ViolationFrg()).commitNow();
        waitFor(() -> find(c.get(), "粤B77881") != null);
        assertNotNull(find(c.get(), "150"));
        c.destroy(); // off the bus
    }
}
