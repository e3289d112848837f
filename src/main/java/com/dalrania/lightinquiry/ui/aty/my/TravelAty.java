/*
 * Travel screen with three tabs; each tab builds a fresh fragment and swaps it into
 * travel_content. One tab shows traffic, and the other two are ParkingStationsFrg searches told
 * apart by their target argument. Traffic is shown on a fresh start.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.frg.my.ParkingStationsFrg;
import com.dalrania.lightinquiry.ui.frg.my.TrafficFrg;

/**
 * 出行：实时路况、附近停车场、附近加油站三个地图页签。
 */
public class TravelAty extends BaseActivity {

    public static void startAty(Context ctx) {
        ctx.startActivity(new Intent(ctx, TravelAty.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_travel);
        findViewById(R.id.tab_traffic).setOnClickListener(v -> show(new TrafficFrg()));
        findViewById(R.id.tab_parking).setOnClickListener(v -> show(nearby(ParkingStationsFrg.target_one)));
        findViewById(R.id.tab_gas).setOnClickListener(v -> show(nearby(ParkingStationsFrg.target_two)));
        // After recreation the fragment manager restores the last tab; showing traffic again here
        // would replace it.
        if (savedInstanceState == null) {
            show(new TrafficFrg());
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "出行";
    }

    /**
     * 周边搜索页，target 是搜索关键字（停车场或加油站）
     */
    private Fragment nearby(String target) {
        ParkingStationsFrg frg = new ParkingStationsFrg();
        Bundle args = new Bundle();
        args.putString("target", target);
        frg.setArguments(args);
        return frg;
    }

    private void show(Fragment fragment) {
        // Uses replace with no back stack: Back leaves the screen instead of stepping through
        // tabs, and each tap starts the tab's fragment from scratch.
        getSupportFragmentManager().beginTransaction().replace(R.id.travel_content, fragment).commit();
    }
}
