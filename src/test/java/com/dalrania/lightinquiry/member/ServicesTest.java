/*
 * Reaches the shell's services tab and checks its entries. The car mall opens with its title. The
 * charging list narrows to a chosen area and leads to the navigation map. A location denied for
 * lack of permission opens the app's settings only once. Charging points are seeded in the server
 * store, which keeps rows between tests, so the counts are taken relative to what is already
 * stored.
 */
package com.dalrania.lightinquiry.member;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalrania.lightinquiry.AppTest;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.MainActivity;
import com.dalrania.lightinquiry.ui.activity.CarMallActivity;
import com.dalrania.lightinquiry.ui.activity.MapChargingActivity;
import com.dalrania.lightinquiry.ui.activity.MapChargingManagementActivity;
import com.dalrania.lightinquiry.utils.GdMapUtils;
import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The services tab: the car mall, and the charging points filtered by area. */
public class ServicesTest extends AppTest {

    /** The shell's fourth tab (its ly_more holds tv_more; the home tab has a ly_more of its own). */
    static MainActivity serviceTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper after setup runs the work posted during start-up before the tab
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) main.findViewById(R.id.tv_more).getParent()).performClick();
        // Draining again after the click lets the services tab finish showing before callers look
        // up its entries.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void opensTheCarMall() {
        MainActivity main = serviceTab();
        // The view holding the entry's text must be a direct child of car_mall, so the tapped
        // entry is the one showing that word.
        assertEquals(main.findViewById(R.id.car_mall), find(main, "车品商城").getParent());   // the entry shows its word
        tap(main, R.id.car_mall);
        CarMallActivity mall = next(CarMallActivity.class);
        assertEquals("车品商城", ((TextView) mall.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void listsTheChargingPointsOfTheChosenArea() throws Exception {
        Server srv = Server.get();
        Map<String, Object> area = new HashMap<>();
        area.put("name", "前海片区");
        Object areaId = srv.store.add("area", area).get("id");
        // Two points are stored, one in the new area and one with area_id 1, so choosing the area
        // must drop one of them.
        for (Object in : new Object[]{areaId, 1}) {
            Map<String, Object> point = new HashMap<>();
            point.put("name", "前海充电站" + in);
            point.put("area_id", in);
            point.put("latitude", "22.53");
            point.put("longitude", "113.90");
            srv.store.add("charging", point);
        }
        tap(serviceTab(), R.id.map_charging);
        MapChargingActivity a = next(MapChargingActivity.class);
        RecyclerView points = a.findViewById(R.id.rv_content);
        // Unfiltered, the list holds at least these two points plus any that earlier tests left.
        waitFor(() -> points.getAdapter().getItemCount() >= 2);

        tap(a, R.id.rb_area_id);
        RecyclerView areas = a.findViewById(R.id.rv_area_list);
        areas.measure(0, 0);
        areas.layout(0, 0, 720, 1280);
        // The last laid-out row of the area list is clicked; the checks below expect it to be the
        // new area.
        areas.getChildAt(areas.getChildCount() - 1).performClick();
        // After the choice, exactly one point remains, the button shows the area name and the area
        // list is hidden.
        waitFor(() -> points.getAdapter().getItemCount() == 1);
        assertEquals("前海片区", ((TextView) a.findViewById(R.id.rb_area_id)).getText().toString());
        assertEquals(View.GONE, areas.getVisibility());
        points.measure(0, 0);
        points.layout(0, 0, 720, 1280);
        // The row left is the point whose name ends with the new area's id.
        assertEquals("前海充电站" + areaId, ((TextView) points.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        tap(a, R.id.iv_map_location);
        MapChargingManagementActivity map = next(MapChargingManagementActivity.class);
        assertEquals("行车导航", ((TextView) map.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A denied location opens the app's settings once: back without the grant the list stays, back with it the points near the fix load. */
    @Test
    public void aDeniedLocationOpensTheSettingsOnce() throws Exception {
        Map<String, Object> point = new HashMap<>();
        point.put("name", "南山充电站");
        Server.get().store.add("charging", point);
        // stored counts every charging row, the one just added included, so the wait does not
        // depend on what earlier tests stored.
        int stored = Server.get().store.all("charging").size();   // (the store outlives each test)
        ActivityController<MapChargingActivity> screen = Robolectric.buildActivity(MapChargingActivity.class).setup();
        RecyclerView points = screen.get().findViewById(R.id.rv_content);
        waitFor(() -> points.getAdapter().getItemCount() == stored);
        AMapLocation denied = new AMapLocation("gps");
        denied.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        // Calling the location listener directly with the permission error code delivers a denial
        // without any real location provider.
        GdMapUtils.getInstence().mLocationListener.onLocationChanged(denied);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // The pause-to-resume sequence returns to the screen as if from settings. A second denial
        // then starts nothing, which is what limits the settings page to a single opening.
        screen.pause().stop().restart().start().resume();   // back from the settings, still denied
        GdMapUtils.getInstence().mLocationListener.onLocationChanged(denied);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // One more point is stored before the return, so the list reloaded after the fix must hold
        // stored + 1 rows.
        point.put("name", "蛇口充电站");
        Server.get().store.add("charging", point);
        screen.pause().stop().restart().start().resume();   // back from the settings, granted
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.53);
        fix.setLongitude(113.90);
        // A fix with coordinates, unlike the denial, makes the screen load its points again.
        GdMapUtils.getInstence().mLocationListener.onLocationChanged(fix);
        waitFor(() -> points.getAdapter().getItemCount() == stored + 1);
        assertEquals(stored + 1, points.getAdapter().getItemCount());
        // Even after the grant, no further activity is started, so the settings page was opened
        // only by the first denial.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
