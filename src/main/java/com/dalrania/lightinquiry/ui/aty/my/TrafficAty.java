/*
 * Shows a Baidu map with the live traffic layer and the device's position and heading. onCreate
 * initialises the SDK and builds the map, the location client and the orientation listener.
 * onStart and onStop start and stop location and heading updates, and onResume asks the user to
 * turn on GPS when it is off. Each location fix updates the marker and the stored coordinates,
 * which the locate button reuses. The zoom and area buttons change the map's zoom and re-enable
 * each other.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.listener.OrientationListener;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;

public class TrafficAty extends BaseActivity {

    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, TrafficAty.class);
        ctx.startActivity(intent);
    }

    @InjectView(R.id.bmapView)
    MapView mMapView;

    @InjectView(R.id.mExpand)
    FrameLayout mExpand;
    @InjectView(R.id.mReduce)
    FrameLayout mReduce;

    @InjectView(R.id.mCityAroundText)
    TextView mCityAroundText;


    /**
     * Map controller taken from mMapView in initBaiduMap; every map action goes through it, so it
     * must be set before onStart.
     */
    BaiduMap mBaiduMap;
    /**
     * 定位相关
     */
    private LocationClient mLocationClient;
    /**
     * Receives fixes from mLocationClient; initLocation creates and registers it.
     */
    private MyLocationListener mLocationListener;
    /**
     * 当前的经纬度
     */
    private double mLatitude;
    /**
     * Coordinates of the latest fix, written by MyLocationListener and read by baiduMe; both stay
     * 0.0 until the first fix.
     */
    private double mLongtitude;
    /**
     * 自定义定位图标
     */
    private BitmapDescriptor mIconLocation;
    /**
     * 当前的方向
     */
    private float mCurrentX;
    /**
     * 方向传感器
     */
    private OrientationListener mOrientationListener;
    /**
     * 显示的地图模式
     */
    private MyLocationConfiguration.LocationMode mLocationMode;
    /**
     * 是否第一次进入
     */
    private boolean isFirstIn = true;
    private float zoomLevel;/*地图当前级别*/
    private MaterialDialog materialDialog = null;
    /**
     * Set when the user cancels the GPS dialog, so later resumes of this activity do not show it
     * again.
     */
    private boolean HasCancel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the map SDK before inflating the layout that holds the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.aty_baidumap);
        initBaiduMap();
    }

    @Override
    protected String getToolbarTitle() {
        return "实时路况";
    }

    private void initBaiduMap() {
        mBaiduMap = mMapView.getMap();
        // Hides the built-in zoom controls, so zooming goes through the mExpand and mReduce
        // frames, and switches on the traffic layer.
        mMapView.showZoomControls(false);
        mBaiduMap.setTrafficEnabled(true);
        initLocation();
    }

    /**
     * True when the map is at the city-wide zoom 11 and false at the nearby zoom 18; initLocation
     * starts it at false.
     */
    private boolean mapCityState = true;

    @OnClick({R.id.mMe, R.id.mReduce, R.id.mExpand, R.id.mCityAround})
    public void click(View view) {
        // Dispatches on the clicked view's id; ids not listed do nothing.
        switch (view.getId()) {
            case R.id.mMe:
                baiduMe();
                break;
            case R.id.mReduce:
                baiduReduce();
                break;
            case R.id.mExpand:
                baiduExpand();
                break;
            case R.id.mCityAround:
                resetMap();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles between the two zoom levels. From the initial false state, the first tap sets zoom
     * 11 and the nearby label; the next tap returns to zoom 18 with the city-wide label. The label
     * names the view the next tap will show. Both zoom buttons are re-enabled, since either level
     * is inside their limits.
     */
    private void resetMap() {
        if (mapCityState) {
            mapCityState = false;
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .zoom(18)
                    .build()));
            mCityAroundText.setText("全城路况");
        } else {
            mapCityState = true;
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                    .zoom(11)
                    .build()));
            mCityAroundText.setText("周边路况");
        }
        mExpand.setEnabled(true);
        mReduce.setEnabled(true);
    }

    /**
     * Animates the map centre to the last fix; before any fix this is latitude 0, longitude 0.
     */
    private void baiduMe() {
        LatLng latLng = new LatLng(mLatitude, mLongtitude);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.animateMapStatus(msu);
    }


    /**
     * Zooms out one step while the level is above 4, so 4.5 still zooms out but 4 does not. At the
     * limit the button is disabled and a toast is shown. It stays disabled until a map-status
     * change finishes, whose listener re-enables both buttons.
     */
    private void baiduReduce() {
        zoomLevel = mBaiduMap.getMapStatus().zoom;
        if (zoomLevel > 4) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
            mExpand.setEnabled(true);
        } else {
            mReduce.setEnabled(false);
            Toast.makeText(mContext, "地图已最小", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Zooms in while the level is at most 18, so 18 itself still zooms in one more step. Above 18
     * the button is disabled and a toast is shown.
     */
    private void baiduExpand() {
        zoomLevel = mBaiduMap.getMapStatus().zoom;
        if (zoomLevel <= 18) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
            mReduce.setEnabled(true);
        } else {
            Toast.makeText(mContext, "地图已最大", Toast.LENGTH_SHORT).show();
            mExpand.setEnabled(false);
        }
    }


    /**
     * Turns on the location layer, starts the client only if it is not already running, and starts
     * the heading sensor. onStop undoes each of these, so updates arrive only while the activity
     * is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 开启图层定位
        mBaiduMap.setMyLocationEnabled(true);
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        // 开启方向传感器
        mOrientationListener.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Checked on every resume, so returning from the location settings either closes the
        // dialog or shows it again.
        initGPS();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 关闭图层定位
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocationClient.isStarted())
            mLocationClient.stop();
        // 关闭方向传感器
        mOrientationListener.stop();
    }

    @Override
    protected void onDestroy() {
        // Each release has its own try block, so a failure while destroying the map view does not
        // skip stopping the sensor and turning off the location layer.
        super.onDestroy();
        // 释放地图
        try {
            if (mMapView != null) {
                mMapView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mOrientationListener.stop();
            if (mBaiduMap != null) {
                mBaiduMap.setMyLocationEnabled(false);
                mBaiduMap.hideInfoWindow();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化定位相关
     */
    private void initLocation() {
        // 定位初始化
        mLocationClient = new LocationClient(this);
        mLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(mLocationListener);
        // 设置定位的相关配置
        LocationClientOption option = new LocationClientOption();
        // Requests bd09ll coordinates, which the map takes directly; GPS is enabled and a fix is
        // requested every 1000 ms.
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        // 初始化图标
        mIconLocation = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_baidumap_direction);
        // 初始化方向传感器
        mOrientationListener = new OrientationListener(mContext);
        mOrientationListener
                .setOnOrientationListener(orientation -> {
                    mCurrentX = orientation;
                });

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Any finished pan or zoom re-enables both zoom buttons, undoing a disable set at a
            // zoom limit.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                mExpand.setEnabled(true);
                mReduce.setEnabled(true);
            }
        });
        // Starts at the nearby zoom 18, matching mapCityState false, so the first area tap
        // switches to city-wide.
        mapCityState = false;
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .zoom(18)
                .build()));
    }

    /**
     * 实现定位回调监听
     */
    private class MyLocationListener implements BDLocationListener {

        /**
         * Each fix sets the marker data with the latest sensor heading and the fix's radius as
         * accuracy, then reapplies the custom icon in NORMAL mode and stores the coordinates. Only
         * the first fix centres the map, so later fixes do not pull the view away from where the
         * user panned.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // 构造定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(mCurrentX)
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // 设置定位数据
            mBaiduMap.setMyLocationData(locData);
            // 设置自定义图标
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, mIconLocation);
            mBaiduMap.setMyLocationConfigeration(config);

            // 更新经纬度
            mLatitude = location.getLatitude();
            mLongtitude = location.getLongitude();

            if (isFirstIn) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
                mBaiduMap.animateMapStatus(msu);
                isFirstIn = false;
            }
        }
    }

    /**
     * Shows a prompt when the GPS provider is off and the user has not cancelled before. Any
     * earlier dialog is dismissed first, so repeated resumes do not stack dialogs. The positive
     * button opens the system location settings; when GPS is on, any open dialog is closed.
     */
    private void initGPS() {
        LocationManager alm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (!alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (!HasCancel) {
                dismissDialog();
                materialDialog = new MaterialDialog(mContext);
                materialDialog.setTitle("提示");
                materialDialog.setMessage("GPS功能未开启，是否现在开启?")
                        .setPositiveButton("开启", v -> {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, 0);
                        })
                        .setNegativeButton("取消", v -> {
                            materialDialog.dismiss();
                            HasCancel = true;
                        });

                materialDialog.show();
            }
        } else {
            dismissDialog();
        }
    }

    /**
     * Before the first dialog is created, materialDialog is null; the resulting exception is
     * caught and printed, so callers need no null check.
     */
    private void dismissDialog() {
        try {
            materialDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
