/*
 * Exercises the older car screens. MyCarPortAty lists cars, sets a default and deletes a car
 * through its swipe delete button. CarBrandAty's indexed brand list leads to CarSeriesAty, whose
 * expandable list adds cars. The tests also cover the MyLoveCarFrg fragment and CitySelectAty's
 * list and search. Cars here embed the carStandard records for brand and model, and the lists
 * label each row "brand >model". Several tests use carStandard and city rows already present in
 * the store rather than seeding them. Hosts and listeners that join the event bus are taken off it
 * before their test ends.
 */
package com.dalrania.lightinquiry.car;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.City;
import com.dalrania.lightinquiry.ui.aty.home.CarBrandAty;
import com.dalrania.lightinquiry.ui.aty.home.CarSeriesAty;
import com.dalrania.lightinquiry.ui.aty.home.CitySelectAty;
import com.dalrania.lightinquiry.ui.event.InfoEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.squareup.otto.Subscribe;
import com.dalrania.lightinquiry.ui.aty.my.MyCarPortAty;
import com.dalrania.lightinquiry.ui.frg.my.MyLoveCarFrg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Server;

import static com.dalrania.lightinquiry.car.AddCarTest.row;
import static com.dalrania.lightinquiry.car.AddCarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The older garage: the cars listed, one made the default, then the brand index opens a brand's series. */
public class OldGarageTest extends CarBase {

    private static Map<String, Object> car(String uid, String brand, String model, int top) {
        // Gives the car fixed brand and model ids of 1 and 2 but embeds the looked-up carStandard
        // records as its beans; top sets both isTop and defaultCar, so one value marks the default
        // for both the garage and the love-car list.
        return add("car", "userID", uid, "carBrandId", 1, "carBrandBean", Server.get().store.one("carStandard", "name", brand),
                "carModelId", 2, "carModelBean", Server.get().store.one("carStandard", "name", model), "isTop", top, "defaultCar", top);
    }

    @Test
    public void listSetDefaultAndPickBrand() throws InterruptedException {
        String uid = login("老车库用户");
        car(uid, "大众", "朗逸", 1);
        Map<String, Object> second = car(uid, "丰田", "卡罗拉", 0);
        // Only the car whose default is changed gets its id copied into carID.
        second.put("carID", second.get("id"));

        MyCarPortAty garage = Robolectric.buildActivity(MyCarPortAty.class).setup().get();
        RecyclerView rv = ((com.malinskiy.superrecyclerview.SuperRecyclerView) garage.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> row(rv, "丰田 >卡罗拉") != null);
        assertNotNull(row(rv, "大众 >朗逸"));
        // The default switch sits on rl_default; success shows a toast, and the stored record's
        // defaultCar becomes 1.
        row(rv, "丰田 >卡罗拉").findViewById(R.id.rl_default).performClick();
        waitFor(() -> "默认车型设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, second.get("defaultCar"));

        garage.findViewById(R.id.btn).performClick();
        Intent toBrands = shadowOf(garage).getNextStartedActivity();
        assertEquals(CarBrandAty.class.getName(), toBrands.getComponent().getClassName());
        CarBrandAty brands = Robolectric.buildActivity(CarBrandAty.class, toBrands).setup().get();
        ListView list = brands.findViewById(R.id.slideList);
        // row 0 is the hot row; the brands follow in index-letter order: ... B, 大众 (D), 丰田 (F)
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
        // Scanning starts at 1 to skip row 0 and walks the adapter up to the brand's row; its
        // neighbours then prove the order: the previous item carries header B and the next brand
        // follows directly.
        int at = 1;
        while (!"大众".equals(((City) list.getAdapter().getItem(at)).getName())) at++;
        assertEquals("B", ((City) list.getAdapter().getItem(at - 1)).getHeader());
        assertEquals("丰田", ((City) list.getAdapter().getItem(at + 1)).getName());
        // getView is called with no convertView to check that the row renders the name, then a
        // fresh view is handed to performItemClick with position and id both equal to at.
        assertNotNull(text(list.getAdapter().getView(at, null, list), "大众"));
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        Intent toSeries = shadowOf(brands).getNextStartedActivity();
        assertEquals(CarSeriesAty.class.getName(), toSeries.getComponent().getClassName());
        assertEquals("大众", toSeries.getStringExtra("name"));
        // The series intent carries the brand's name and its store id as an int extra, with -1 as
        // the fallback if the extra is missing.
        assertEquals(((Number) Server.get().store.one("carStandard", "name", "大众").get("id")).intValue(), toSeries.getIntExtra("id", -1));
        Robolectric.buildActivity(CarSeriesAty.class, toSeries).setup();   // opens for the logged-in user
    }

    @Test
    public void deletesACarWithoutBrandOrModel() throws InterruptedException {
        String uid = login("无车型用户");
        // This car has ids but no brand or model beans, so its row has no names to search by and
        // is reached as child 0.
        add("car", "userID", uid, "carBrandId", 1, "carModelId", 2, "isTop", 1, "defaultCar", 1);
        MyCarPortAty garage = Robolectric.buildActivity(MyCarPortAty.class).setup().get();
        RecyclerView rv = ((com.malinskiy.superrecyclerview.SuperRecyclerView) garage.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.tv_item_bgaswipe_delete).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> Server.get().store.where("car", "userID", uid).isEmpty());
        assertEquals(0, Server.get().store.where("car", "userID", uid).size());
    }

    @Test
    public void aModelWithNoTrimsIsAddedWithoutTheTrimPickedBefore() throws InterruptedException {
        String uid = login("选车用户");
        Object brand = Server.get().store.one("carStandard", "name", "大众").get("id");
        add("carStandard", "name", "途安", "superiorId", brand, "level", 2, "status", 1);   // a model with no trims
        // The series screen is opened directly with the brand's id and name, the same extras
        // CarBrandAty's click passes.
        Intent toSeries = new Intent(RuntimeEnvironment.getApplication(), CarSeriesAty.class).putExtra("id", ((Number) brand).intValue()).putExtra("name", "大众");
        CarSeriesAty series = Robolectric.buildActivity(CarSeriesAty.class, toSeries).setup().get();
        ExpandableListView list = series.findViewById(R.id.mCarsList);
        // Three model groups are expected, the one seeded here among them.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 3);
        list.expandGroup(0);                                  // 朗逸, then its trim 1.5L 自动舒适版
        // Flat position 1 is the first child of the expanded group 0, so this picks a trim and
        // adds the first car.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        waitFor(() -> Server.get().store.where("car", "userID", uid).size() == 1);
        // Collapsing group 0 makes flat positions equal group indexes again, so position 2 is the
        // third group.
        list.collapseGroup(0);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);   // 途安, which has no trims
        waitFor(() -> Server.get().store.where("car", "userID", uid).size() == 2);
        // The second car must not inherit the trim chosen for the first: its carSerieName is null.
        assertNull(Server.get().store.one("car", "userID", uid, "carOriginName", "途安").get("carSerieName"));
    }

    /** The older car list fragment (nothing hosts it now; hosted the way the app hosts its fragments). */
    @Test
    public void loveCarListSetsDefault() throws InterruptedException {
        String uid = login("爱车用户");
        car(uid, "大众", "朗逸", 1);
        Map<String, Object> second = car(uid, "丰田", "卡罗拉", 0);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyLoveCarFrg()).commitNow();
        RecyclerView rv = ((com.malinskiy.superrecyclerview.SuperRecyclerView) host.findViewById(R.id.recycleView)).getRecyclerView();
        waitFor(() -> row(rv, "丰田 >卡罗拉") != null);
        // The default car's label shows the default text; after the tap the labels swap and the
        // second car's isTop becomes 1.
        assertEquals("默认车型", ((TextView) row(rv, "大众 >朗逸").findViewById(R.id.defaulttext)).getText().toString());
        row(rv, "丰田 >卡罗拉").findViewById(R.id.defaultcar).performClick();
        waitFor(() -> "默认车型".equals(((TextView) row(rv, "丰田 >卡罗拉").findViewById(R.id.defaulttext)).getText().toString()));
        assertEquals(1, second.get("isTop"));
        assertEquals("设为默认车型", ((TextView) row(rv, "大众 >朗逸").findViewById(R.id.defaulttext)).getText().toString());
        controller.destroy(); // off the bus, so later tests' car events don't reach it
    }

    @Test
    public void cityPickerListsAndSearches() throws InterruptedException {
        List<String> picked = new ArrayList<>();
        // An anonymous bus subscriber records each InfoEvent's city in order, so picked.get(0) and
        // get(1) are the first and second picks.
        Object listener = new Object() {
            @Subscribe
            public void on(InfoEvent e) {
                picked.add(e.city);
            }
        };
        BusProvider.getInstance().register(listener);
        // The try/finally unregisters the subscriber even when an assertion fails, so it can't
        // catch later tests' events.
        try {
            CitySelectAty aty = Robolectric.buildActivity(CitySelectAty.class).setup().get();
            ListView list = aty.findViewById(R.id.slideList);
            // the hot row, then the four seeded cities by initial: 北京, 成都, 广州, 上海
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
            // Position 2 is the second city after the hot row.
            list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
            assertEquals("成都", picked.get(0));
            // a tap on a hot city (this picker gives the hot row no callback) leaves the picker up
            layout(aty);
            ((View) find(list.getChildAt(0), "北京").getParent()).performClick();
            assertFalse(aty.isFinishing());

            ((EditText) aty.findViewById(R.id.editetext)).setText("上");
            // Typing one character shows the search list, filtered down to the single matching
            // city; picking it posts the second event.
            ListView search = aty.findViewById(R.id.searchList);
            assertEquals(View.VISIBLE, search.getVisibility());
            assertEquals(1, search.getAdapter().getCount());
            search.performItemClick(search.getAdapter().getView(0, null, search), 0, 0);
            assertEquals("上海", picked.get(1));
        } finally {
            BusProvider.getInstance().unregister(listener);
        }
    }
}
