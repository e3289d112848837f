/*
 * Shows a Baidu map with the traffic layer on, the user's position and compass heading, zoom
 * buttons, and a toggle between a nearby view at zoom 18 and a city view at zoom 11. onCreateView
 * initialises the SDK and then sets up the map controller and location client. onStart and onStop
 * start and stop location and the orientation sensor, and onResume, onPause and onDestroy forward
 * to the MapView. Each location fix updates the position marker and the stored coordinates. Only
 * the first fix recentres the map. onResume also prompts the user to enable GPS until they decline
 * once.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;

/**
 * @Description: 地图Fragment
 */
public class TrafficFrg extends BaseFragment {

    /**
     * 地图View
     */
    @InjectView(R.id.bmapView)
    MapView mMapView;

    /**
     * 地图的控制器
     */
    BaiduMap mBaiduMap;

    /**
     * 定位相关定义定位模式
     */
    private MyLocationConfiguration.LocationMode mLocationMode;

    /**
     * Set to false after the first fix. Later fixes move the marker but not the camera.
     */
    private boolean isFirstIn = true;

    /**
     * 百度地图定位纬度
     */
    private double mLatitude;

    /**
     * 百度地图定位经度
     */
    private double mLongtitude;

    /**
     * 定义定位小图标
     */
    private BitmapDescriptor mIconLocation;

    /**
     * 方向传感器监听
     */
    private OrientationListener mOrientationListener;

    /**
     * Z轴旋转角度
     */
    private float mCurrentX;

    @Override protected int setLayout() {
        return R.layout.aty_baidumap;
    }

    @Override protected void initData(View view) {

    }

    /**
     * 初始化地图
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 初始化地图
        SDKInitializer.initialize(getActivity().getApplicationContext());

        // initBaiduMap dereferences the injected mMapView, so it runs after the base view is
        // created. The SDK initialisation above comes before both.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        initBaiduMap();

        return view;
    }

    @Override public void onSaveInstanceState(Bundle outState) {

    }

    @InjectView(R.id.mExpand) FrameLayout mExpand;

    @InjectView(R.id.mReduce) FrameLayout mReduce;

    @InjectView(R.id.mCityAroundText) TextView mCityAroundText;

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.mMe, R.id.mReduce, R.id.mExpand, R.id.mCityAround})
    public void click(View view) {
        // Ids not listed in the switch are ignored.
        switch (view.getId()) {
            case R.id.mMe:
                // 回到定位的位置上
                baiduMe();
                break;

            case R.id.mReduce:
                // 缩小
                baiduReduce();
                break;

            case R.id.mExpand:
                // 扩大
                baiduExpand();
                break;

            case R.id.mCityAround:
                // 切换路况状态
                resetMap();
                break;
        }
    }

    /**
     * 切换路况状态
     */
    private void resetMap() {
        // false means the nearby view at zoom 18 is showing. initLocation starts there, so the
        // first tap takes the else branch: the state becomes true, zoom goes to 11, and the label
        // switches to offer the nearby view.
        if (mapCityState) {

            // 切换到周边路况
            mapCityState = false;

            // 缩放比例为18
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18f).build()));

            mCityAroundText.setText("全城路况");

        } else {

            // 切换到全城路况
            mapCityState = true;

            // 缩放比例为11
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(11F).build()));

            mCityAroundText.setText("周边路况");

        }

        // Both target zooms, 18 and 11, lie within the range where either zoom button can still
        // act, so any earlier disabled state is cleared.
        mExpand.setEnabled(true);

        mReduce.setEnabled(true);

    }

    /**
     * 移至当前定位的位置
     */
    private void baiduMe() {

        // 当前定位的经纬度
        LatLng latLng = new LatLng(mLatitude, mLongtitude);

        // Uses the last stored fix. Before any fix arrives, both coordinates are 0.0, and the map
        // pans to that point.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);

        mBaiduMap.animateMapStatus(msu);

    }

    // 地图缩放比
    private float zoomLevel;

    /**
     * 百度地图缩小一级
     */
    private void baiduReduce() {

        // The current zoom is read fresh on each tap. At 5 the map zooms out one level to 4. The
        // next tap hits the else branch, which disables this button and shows the "map at minimum"
        // toast.
        zoomLevel = mBaiduMap.getMapStatus().zoom;

        if (zoomLevel > 4) {

            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());

            // Zooming out always leaves room to zoom in again, so the other button is re-enabled.
            mExpand.setEnabled(true);

        } else {

            mReduce.setEnabled(false);

            Toast.makeText(mContext, "地图已最小", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * 百度地图放大一级
     */
    private void baiduExpand() {

        zoomLevel = mBaiduMap.getMapStatus().zoom;

        // At 18 the map zooms in one more level. The next tap, above 18, shows the "map at
        // maximum" toast and disables this button.
        if (zoomLevel <= 18) {

            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());

            mReduce.setEnabled(true);

        } else {

            Toast.makeText(mContext, "地图已最大", Toast.LENGTH_SHORT).show();

            mExpand.setEnabled(false);

        }

    }

    /**
     * 判断GPS是否开启，未开启时提示用户开启
     */
    private void initGPS() {

        // Runs on every onResume and only checks the GPS provider.
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);//GPS定位
        if (!gps) {

            // After the user taps cancel once, the prompt is not shown again for this fragment
            // instance.
            if (HasCancel) return;

            // Dismissing any earlier dialog first keeps repeated resumes from stacking dialogs.
            dismissDialog();
            materialDialog = new MaterialDialog(mContext);
            materialDialog.setTitle("提示");
            materialDialog.setMessage("GPS功能未开启，是否现在开启?")
                    .setPositiveButton("开启", (v) -> {
                        // 转到手机设置界面，用户设置GPS
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Returning from the settings screen triggers onResume again. If GPS is
                        // now on, the check dismisses the dialog there.
                        startActivityForResult(intent, 0); // 设置完成后返回到原来的界面

                    }).setNegativeButton("取消", (v) -> {
                materialDialog.dismiss();
                HasCancel = true;
            });
            materialDialog.show();
        } else {
            dismissDialog();
        }

    }

    private MaterialDialog materialDialog = null;

    /**
     * dismiss窗口
     */
    private void dismissDialog() {
        // Any exception from dismiss is printed and swallowed, so the caller always continues.
        try {
            if (materialDialog != null) {
                materialDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by the dialog's cancel button and never reset.
     */
    private boolean HasCancel = false;

    /**
     * 路况切换状态
     */
    private boolean mapCityState = true;

    /**
     * 定位客户端
     */
    private LocationClient mLocationClient;

    /**
     * Kept so the listener that receives fixes stays referenced while the client runs.
     */
    private MyLocationListener mLocationListener;

    /**
     * 初始化定位
     */
    private void initLocation() {

        /**
         * 定位初始化
         */
        mLocationClient = new LocationClient(getActivity());

        mLocationListener = new MyLocationListener();

        mLocationClient.registerLocationListener(mLocationListener);

        /**
         * 设置定位的相关配置
         */
        LocationClientOption option = new LocationClientOption();

        // The bd09ll coordinate type gives latitude and longitude in Baidu's own system, matching
        // the map the fixes are drawn on.
        option.setCoorType("bd09ll");

        // 设置是否需要地址信息，默认为无地址
        option.setIsNeedAddress(true);

        // 设置是否打开gps进行定位
        option.setOpenGps(true);

        // 定位请求间隔（毫秒）
        option.setScanSpan(1000);

        // 设置定位参数
        mLocationClient.setLocOption(option);

        /**
         * 初始化图标
         */
        mIconLocation = BitmapDescriptorFactory.fromResource(R.mipmap.ic_baidumap_direction);

        /**
         * 初始化方向传感器
         */
        mOrientationListener = new OrientationListener(mContext);

        // Only stores the heading. It reaches the map when the next location fix is built, so the
        // arrow turns at the fix rate rather than the sensor rate.
        mOrientationListener.setOnOrientationListener((x) -> {

            mCurrentX = x;

        });

        // When any map movement finishes, including gestures, both zoom buttons are re-enabled.
        // This clears a disabled state left at a zoom limit.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {

                mExpand.setEnabled(true);

                mReduce.setEnabled(true);

            }

        });

        // 初始为周边路况
        mapCityState = false;

        // Starts in the nearby view at zoom 18, consistent with mapCityState being false just
        // above.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(18F).build()));

    }

    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {

        // 获得地图的控制器
        mBaiduMap = mMapView.getMap();

        // 隐藏缩放控件
        mMapView.showZoomControls(false);

        // 开启交通图
        mBaiduMap.setTrafficEnabled(true);

        // Location setup needs mBaiduMap, so the controller is fetched first.
        initLocation();

    }

    @Override
    public void onStart() {
        // Paired with onStop. The location layer, location client and orientation sensor run only
        // while the fragment is started.
        super.onStart();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 开启定位
        if (!mLocationClient.isStarted())
            mLocationClient.start();
        // 开启方向传感器
        mOrientationListener.start();
    }

    /**
     * The MapView is forwarded each lifecycle step. The GPS check repeats on every resume.
     */
    @Override public void onResume() {
        super.onResume();

        // 同步地图生命周期
        mMapView.onResume();

        //判断GPS是否开启
        initGPS();

    }

    @Override public void onPause() {
        super.onPause();

        // 同步地图生命周期
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 停止定位
        mBaiduMap.setMyLocationEnabled(false);
        // The client is stopped only if running, mirroring the guarded start in onStart.
        if (mLocationClient.isStarted())
            mLocationClient.stop();
        // 停止方向传感器
        mOrientationListener.stop();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Separate try blocks mean a failure in the MapView teardown still lets the sensor stop
        // and the location layer switch off.
        try {
            // 同步地图生命周期
            if (mMapView != null) {
                mMapView.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // 停止方向传感器
            mOrientationListener.stop();
            if (mBaiduMap != null) {
                // 停止定位
                mBaiduMap.setMyLocationEnabled(false);
                // 隐藏信息窗口
                mBaiduMap.hideInfoWindow();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called once per fix, which the scan span of 1000 ms asks for about every second.
     */
    private class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

            MyLocationData data;


            // Combines the fix with the latest sensor heading. The fix's radius becomes the
            // accuracy circle.
            data = new MyLocationData.Builder()
                    .direction(mCurrentX)
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();

            // 设置定位数据
            mBaiduMap.setMyLocationData(data);


            /**
             * 设置定位图标
             */

            MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mIconLocation);

            // Rebuilt on every fix. NORMAL mode leaves the camera where it is, true turns on the
            // heading arrow, and mIconLocation is the marker.
            mBaiduMap.setMyLocationConfigeration(config);

            // 更新经度纬度
            mLatitude = bdLocation.getLatitude();

            mLongtitude = bdLocation.getLongitude();

            // Only the first fix animates the map to the user's position.
            if (isFirstIn) {

                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);

                mBaiduMap.animateMapStatus(msu);

                isFirstIn = false;

            }
        }
    }
}
