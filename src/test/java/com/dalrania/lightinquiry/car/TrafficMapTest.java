/*
 * Drives the live-traffic activity under Robolectric. It finds the map and the toggle's label,
 * then clicks the toggle twice, checking the label text and the map zoom after each click. Last,
 * it touches the zoom-out control by its visible text. The main looper is idled between the two
 * clicks, so work the first click queued runs before the second click.
 */
package com.dalrania.lightinquiry.car;

import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.my.TrafficAty;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Live traffic: the map opens at street level (zoom 18); the toggle switches between the city and the surroundings; 缩小 zooms out. */
public class TrafficMapTest extends CarBase {

    @Test
    public void toggleCityAndAround() throws InterruptedException {
        TrafficAty aty = Robolectric.buildActivity(TrafficAty.class).setup().get();
        MapView map = aty.findViewById(R.id.bmapView);
        TextView label = aty.findViewById(R.id.mCityAroundText);

        aty.findViewById(R.id.mCityAround).performClick();
        assertEquals("周边路况", label.getText().toString());
        // The first click shows 周边路况 and zoom 11. The tolerance of 0.01 is there because the zoom
        // is a float.
        assertEquals(11f, map.getMap().getMapStatus().zoom, 0.01);
        shadowOf(Looper.getMainLooper()).idle();
        aty.findViewById(R.id.mCityAround).performClick();
        assertEquals("全城路况", label.getText().toString());
        // The second click brings back 全城路况 and the street-level zoom of 18, so the zoom-out below
        // starts from a known level.
        assertEquals(18f, map.getMap().getMapStatus().zoom, 0.01);
        touch(aty.getWindow().getDecorView(), find(aty, "缩小"));
        // One zoom-out step lowers the level by exactly one, from 18 to 17.
        assertEquals(17f, map.getMap().getMapStatus().zoom, 0.01);
    }
}
