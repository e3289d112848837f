/*
 * Covers adding, editing and deleting a violation-query car, checking the server store's
 * carRelation rows after each save. For a user with no cars, the query screen starts the add form
 * as soon as it is set up; saving there finishes both screens. A second test opens the form
 * directly with fromQueryList false and checks the missing-frame warning. It then edits and
 * deletes a seeded car through the intent AddViolationCarAty.startAty builds.
 */
package com.dalrania.lightinquiry.car;

import android.content.Intent;
import android.widget.EditText;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.ViolationCar;
import com.dalrania.lightinquiry.ui.aty.home.AddViolationCarAty;
import com.dalrania.lightinquiry.ui.aty.home.ViolationReuglationAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Violations: the query screen opens the add-car form; saving stores the plate and closes both. */
public class ViolationQueryTest extends CarBase {

    /**
     * Fills plate, frame and engine in that order; an empty string leaves a field blank, which is
     * how the frame check is reached below.
     */
    private static void type(AddViolationCarAty aty, String license, String frame, String engine) {
        ((EditText) aty.findViewById(R.id.car_license)).setText(license);
        ((EditText) aty.findViewById(R.id.car_frame)).setText(frame);
        ((EditText) aty.findViewById(R.id.car_engine)).setText(engine);
    }

    @Test
    public void addCarFromQueryScreen() throws InterruptedException {
        String uid = login("违章用户");
        ViolationReuglationAty list = Robolectric.buildActivity(ViolationReuglationAty.class).setup().get();
        // Setting up the query screen is enough to have queued the add form's start.
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(AddViolationCarAty.class.getName(), add.getComponent().getClassName());

        AddViolationCarAty aty = Robolectric.buildActivity(AddViolationCarAty.class, add).setup().get();
        type(aty, "粤b12345", "LSV123", "EA888");
        aty.findViewById(R.id.btn_save).performClick();
        waitFor(aty::isFinishing);

        List<Map<String, Object>> cars = Server.get().store.where("carRelation", "userId", uid);
        assertEquals(1, cars.size());
        // The plate was typed with a lower-case b and is stored as 粤B12345, so saving upper-cases
        // it.
        assertEquals("粤B12345", cars.get(0).get("carLicense"));
        // The query screen that opened the form finishes along with it.
        assertTrue(list.isFinishing());
    }

    @Test
    public void formChecksAndEditing() throws InterruptedException {
        String uid = login("违章用户");
        AddViolationCarAty empty = Robolectric.buildActivity(AddViolationCarAty.class,
                new Intent().putExtra("fromQueryList", false)).setup().get();
        type(empty, "粤B1", "", "E1");
        empty.findViewById(R.id.btn_save).performClick();
        // With the frame left empty, saving is refused with the 请输入车架号 toast.
        assertEquals("请输入车架号", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.btn_query).performClick();
        // The query button with the same incomplete input adds no car either.
        assertTrue(Server.get().store.where("carRelation", "userId", uid).isEmpty());

        // an existing car: the form is filled, a change updates that record, delete removes it
        add("carRelation", "userId", uid, "carLicense", "粤B1", "carFrame", "F1", "carEngine", "E1");
        AddViolationCarAty.startAty(empty, new ViolationCar(uid, "粤B1", "F1", "E1"));
        // startAty was given the empty-form activity as its context, so the edit intent is read
        // from that activity's queue of started activities.
        Intent edit = shadowOf(empty).getNextStartedActivity();
        AddViolationCarAty aty = Robolectric.buildActivity(AddViolationCarAty.class, edit).setup().get();
        // The edit form opens filled from the car passed in, frame F1.
        assertEquals("F1", ((EditText) aty.findViewById(R.id.car_frame)).getText().toString());
        settle();
        ((EditText) aty.findViewById(R.id.car_engine)).setText("E2");
        aty.findViewById(R.id.btn_save).performClick();
        waitFor(aty::isFinishing);
        List<Map<String, Object>> cars = Server.get().store.where("carRelation", "userId", uid);
        assertEquals(1, cars.size());
        // Saving an edit changes the one record in place: still one car, now with engine E2.
        assertEquals("E2", cars.get(0).get("carEngine"));

        // The same edit intent builds a fresh form for the delete step.
        AddViolationCarAty again = Robolectric.buildActivity(AddViolationCarAty.class, edit).setup().get();
        settle();
        again.findViewById(R.id.btn_delete).performClick();
        waitFor(again::isFinishing);
        // Delete removes the record, leaving the user with no cars.
        assertTrue(Server.get().store.where("carRelation", "userId", uid).isEmpty());
    }
}
