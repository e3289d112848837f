/*
 * Opens the travel activity and checks which fragment fills R.id.travel_content: the traffic
 * fragment at first, then a parking-stations fragment after each tab click. The main looper is
 * idled after setup and after each tab click, so the fragment transaction has run before
 * findFragmentById reads the container. The parking map's zoom-out is checked relative to the zoom
 * it opened with.
 */
package com.dalrania.lightinquiry.car;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.baidu.mapapi.map.MapView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.my.TravelAty;
import com.dalrania.lightinquiry.ui.frg.my.ParkingStationsFrg;
import com.dalrania.lightinquiry.ui.frg.my.TrafficFrg;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Travel: live traffic first; the tabs switch to the nearby parking (zoomed out with 缩小) and gas-station maps. */
public class TravelTest extends CarBase {

    @Test
    public void trafficThenNearbyTabs() {
        TravelAty aty = Robolectric.buildActivity(TravelAty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Setup plus one idle is enough for the traffic fragment to be the one in the container.
        assertTrue(aty.getSupportFragmentManager().findFragmentById(R.id.travel_content) instanceof TrafficFrg);

        aty.findViewById(R.id.tab_parking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = aty.getSupportFragmentManager().findFragmentById(R.id.travel_content);
        // The parking tab and the gas tab show the same fragment class; only its target field,
        // target_one or target_two, tells them apart.
        assertEquals(ParkingStationsFrg.target_one, ((ParkingStationsFrg) shown).target);
        MapView map = shown.getView().findViewById(R.id.bmapView);
        // The zoom is read rather than assumed, so the check below is relative: an opening zoom of
        // 15 must become 14.
        float zoom = map.getMap().getMapStatus().zoom;
        // The activity is laid out first so the 缩小 control has a position that the touch can land
        // on.
        layout(aty);
        touch(aty.getWindow().getDecorView(), find(shown.getView(), "缩小"));
        assertEquals(zoom - 1, map.getMap().getMapStatus().zoom, 0.01);

        aty.findViewById(R.id.tab_gas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shown = aty.getSupportFragmentManager().findFragmentById(R.id.travel_content);
        assertEquals(ParkingStationsFrg.target_two, ((ParkingStationsFrg) shown).target);
    }
}
