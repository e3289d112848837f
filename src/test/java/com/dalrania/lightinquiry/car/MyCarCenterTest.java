/*
 * Tests MyCarCenter, the list of the user's car rows in the server store. It covers switching the
 * default, deleting a car after the confirm dialog, and refusing a sixth car at five. It also
 * changes a car's brand and series through SeriesSelectAty and BrandSelectAty. Rows are found by
 * the text "maker series", which is how the list labels each car. Assertions read fields straight
 * off the maps the car helper returned, relying on those maps being the stored records the screen
 * changes.
 */
package com.dalrania.lightinquiry.car;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.car.BrandSelectAty;
import com.dalrania.lightinquiry.ui.aty.car.MyCarCenter;
import com.dalrania.lightinquiry.ui.aty.car.SeriesSelectAty;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.Server;

import static com.dalrania.lightinquiry.car.AddCarTest.row;
import static com.dalrania.lightinquiry.car.AddCarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My cars: the list, making a car the default, deleting one after confirming, and the five-car limit. */
public class MyCarCenterTest extends CarBase {

    private static Map<String, Object> car(String uid, String origin, String series, int isDefault) {
        // Stores a car row for the user with a fixed year name and copies the generated id into
        // carID, so the record carries its id under both keys.
        Map<String, Object> c = add("car", "userID", uid, "carOriginName", origin, "carSerieName", series, "carYearName", "2016 款", "defaultCar", isDefault);
        c.put("carID", c.get("id"));
        return c;
    }

    @Test
    public void defaultDeleteAndLimit() throws InterruptedException {
        String uid = login("车库用户");
        // The first car is the default, so the tap below must move the default to the second.
        car(uid, "一汽-大众", "朗逸", 1);
        Map<String, Object> second = car(uid, "一汽-丰田", "卡罗拉", 0);

        MyCarCenter aty = Robolectric.buildActivity(MyCarCenter.class).setup().get();
        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> row(rv, "一汽-丰田 卡罗拉") != null);
        layout(aty);
        touch(aty.getWindow().getDecorView(), row(rv, "一汽-丰田 卡罗拉").findViewById(R.id.mIsDefault));   // the marker is the set-default control
        waitFor(() -> row(rv, "一汽-丰田 卡罗拉") != null && row(rv, "一汽-丰田 卡罗拉").findViewById(R.id.mIsDefault).isSelected());
        // The stored record itself now has defaultCar 1, not only the row's marker.
        assertEquals(1, second.get("defaultCar"));

        // A long press on the row's text area opens the confirm dialog, whose positive button
        // confirms the delete.
        row(rv, "一汽-大众 朗逸").findViewById(R.id.textLayout).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> row(rv, "一汽-大众 朗逸") == null);
        assertNull(row(rv, "一汽-大众 朗逸"));
        // One car is left for the user in the store, not just in the list.
        assertEquals(1, Server.get().store.where("car", "userID", uid).size());

        // Four more cars bring the user to five, the limit; a new screen is built so the list
        // loads all five.
        for (int i = 0; i < 4; i++) car(uid, "一汽-奥迪", "A" + (i + 3), 0);
        MyCarCenter again = Robolectric.buildActivity(MyCarCenter.class).setup().get();
        RecyclerView rv2 = ((SuperRecyclerView) again.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> rv2.getAdapter() != null && rv2.getAdapter().getItemCount() == 5);
        again.findViewById(R.id.btn).performClick();
        assertEquals("亲，最多只能添加5辆车哦", ShadowToast.getTextOfLatestToast());
        // At the limit the add button only shows the toast: no activity is started and the list
        // still holds five.
        assertNull(org.robolectric.Shadows.shadowOf(again).getNextStartedActivity());
        assertTrue(rv2.getAdapter().getItemCount() == 5);
    }

    @Test
    public void editCarThroughBrandAndSeries() throws InterruptedException {
        String uid = login("改车用户");
        // The first brand's series sits directly under it at level 3 with no maker row, while the
        // second brand has a maker row in between; the car starts on the first brand's series.
        Object b1 = add("carStandard", "name", "雪佛兰", "initial", "X", "superiorId", 0, "level", 1).get("id");
        Object s1 = add("carStandard", "name", "科鲁兹", "superiorId", b1, "level", 3).get("id");
        Object b2 = add("carStandard", "name", "斯柯达", "initial", "S", "superiorId", 0, "level", 1).get("id");
        Object o2 = add("carStandard", "name", "上汽-斯柯达", "superiorId", b2, "level", 2).get("id");
        Object s2 = add("carStandard", "name", "明锐", "superiorId", o2, "level", 3).get("id");
        Map<String, Object> c = car(uid, "上汽通用-雪佛兰", "科鲁兹", 1);
        // The stored car is given the first brand's ids, so the change to the second brand's
        // series shows as an id switch.
        c.put("carBrandID", b1); c.put("carSerieID", s1);

        MyCarCenter aty = Robolectric.buildActivity(MyCarCenter.class).setup().get();
        RecyclerView rv = ((SuperRecyclerView) aty.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> row(rv, "上汽通用-雪佛兰 科鲁兹") != null);
        layout(aty);
        // Tapping the car's label opens the series screen for its current brand, not the brand
        // list.
        touch(aty.getWindow().getDecorView(), find(row(rv, "上汽通用-雪佛兰 科鲁兹"), "上汽通用-雪佛兰 科鲁兹"));
        SeriesSelectAty old = Robolectric.buildActivity(SeriesSelectAty.class, nextStarted(aty)).setup().get();
        layout(old);
        touch(old.getWindow().getDecorView(), old.findViewById(R.id.item));   // the brand shown at the top is the change-brand row
        BrandSelectAty brands = Robolectric.buildActivity(BrandSelectAty.class, nextStarted(old)).setup().get();
        RecyclerView brv = brands.findViewById(R.id.rv);
        settle();   // the whole brand list answers first; a search typed before it would be overwritten
        ((android.widget.EditText) brands.findViewById(R.id.searchInput)).setText("斯柯达");
        waitFor(() -> row(brv, "斯柯达") != null);
        layout(brands);
        touch(brands.getWindow().getDecorView(), find(row(brv, "斯柯达"), "斯柯达"));
        SeriesSelectAty series = Robolectric.buildActivity(SeriesSelectAty.class, nextStarted(brands)).setup().get();
        RecyclerView srv = series.findViewById(R.id.rv);
        waitFor(() -> row(srv, "明锐") != null);
        row(srv, "明锐").findViewById(R.id.item).performClick();

        // The edit rewrites the same stored record: its series id and name switch to the second
        // brand's series, and the list row is relabelled with the new maker and series.
        waitFor(() -> String.valueOf(s2).equals(String.valueOf(c.get("carSerieID"))));
        assertEquals("明锐", c.get("carSerieName"));
        waitFor(() -> row(rv, "上汽-斯柯达 明锐") != null);
        // Both picker screens close once the new series is chosen.
        assertTrue(series.isFinishing() && brands.isFinishing());
    }
}
