/*
 * Draws up to two markers on a map from the static stNode and enNode. A null node, or a node with
 * no location, just leaves its marker out. The start and end names shown come from the "start" and
 * "end" intent extras, which may be null. The map view's lifecycle is forwarded by hand from
 * onResume, onPause and onDestroy.
 */
package com.dalrania.lightinquiry.ui.aty.map;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.search.route.PlanNode;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity;

/**
 * 路线规划：在地图上标出起点（当前位置）和终点（选中的停车场或加油站）。
 * 起终点由打开者写进 stNode / enNode，标题、城市、起终点名称在 intent 里。
 */
public class BaiDuPlanLineAty extends BaseActivity {

    /**
     * Being static, these values outlive this screen and are still set when the next one opens,
     * unless the caller replaces them.
     */
    public static PlanNode stNode = null;
    public static PlanNode enNode = null;

    private MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map library has to be initialised before setContentView inflates the layout holding
        // the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.aty_baidu_planline);
        ((TextView) findViewById(R.id.start_tv)).setText("起点：" + getIntent().getStringExtra("start"));
        ((TextView) findViewById(R.id.end_tv)).setText("终点：" + getIntent().getStringExtra("end"));
        mMapView = (MapView) findViewById(R.id.bmapView);
        BaiduMap map = mMapView.getMap();
        if (stNode != null && stNode.location != null) {
            map.addOverlay(new MarkerOptions().position(stNode.location)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.location01)));
            // Only the start marker moves the camera; with no start location the map opens at its
            // default position.
            map.setMapStatus(MapStatusUpdateFactory.newLatLng(stNode.location));
        }
        if (enNode != null && enNode.location != null) {
            map.addOverlay(new MarkerOptions().position(enNode.location)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.map_depot_sel)));
        }
    }

    @Override
    protected String getToolbarTitle() {
        String title = getIntent().getStringExtra("title");
        // An intent without a title extra falls back to the fixed title.
        return title == null ? "路线规划" : title;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused and destroyed before the activity's own calls, the reverse of the
        // order used in onResume.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
