/*
 * Shows a map with the user's position and the nearby places that match the keyword in target, set
 * from the arguments before the view is built. onCreateView sets up the map and starts a location
 * client. The first fix records the start point, city and address, stops the client and runs a
 * bounded keyword search a short delay later. MyOm draws the results as markers, and any marker
 * click or the first result triggers a detail search. onGetPoiDetailResult then highlights that
 * place with its own marker and an info window. Tapping the window offers route planning in
 * BaiDuPlanLineAty or in an external map app. Shared state is held in isFirstLoc, isFirstSearch,
 * initialLatLng, marker and mPoiSearch.
 */
package com.dalrania.lightinquiry.ui.frg.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiBoundSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.PlanNode;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.map.BaiDuPlanLineAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.widget.materialdialog.DialogUtil;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.dalrania.lightinquiry.utils.async.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 停车场/加油站界面，用于展示用户附近的停车场信息和加油站信息
 */
public class ParkingStationsFrg extends BaseFragment
{

    /**
     * These constants are compared with target by equals to choose the marker icons; a target
     * equal to neither gives a null icon.
     */
    public static final String target_one = "停车场";
    public static final String target_two = "加油站";
    @InjectView(R.id.bmapView)
    MapView    mMapView;
    /**
     * Not injected: onCreateView takes it from mMapView, so it is null until then.
     */
    BaiduMap    mBaiduMap;
    @InjectView(R.id.name)
    TextView            name;
    @InjectView(R.id.position)
    TextView            position;
    @InjectView(R.id.bottom)
    LinearLayout        bottomlayout;
    @InjectView(R.id.expand)
    FrameLayout         expand;
    @InjectView(R.id.reduce)
    FrameLayout         reduce;
    @InjectView(R.id.me)
    FrameLayout         me;
    //定位相关
    LocationClient mLocClient;
    public  MyLocationListenner myListener    = null;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;
    /**
     * Stays null until the first location fix; after that it is both the point baiduMe returns to
     * and the route start point.
     */
    LatLng initialLatLng                       = null;
    /**
     * The one highlighted marker for the last detail result. It is replaced on each detail result
     * and removed on a map tap.
     */
    Marker marker                              = null;
    private PoiSearch      mPoiSearch       = null;
    /**
     * Cleared by the first fix. Only that fix starts the search, and onStart restarts the location
     * client only while this is still true.
     */
    private boolean        isFirstLoc       = true;  //是否是第一次定位
    /**
     * Makes the first search result also request the detail of its first place. The retry path
     * sets it back to true.
     */
    private boolean        isFirstSearch    = true;  //是否是应开始使用地图定位当前位置搜索周边
    private String city;
    /**
     * Pixel height of the selected depot icon, used as the info window's negative y offset so the
     * window sits above the marker.
     */
    private int    mMarkerHeight;   //可视推算单位
    private String mCurLocDetaiAddr;    // 当前地址
    private float  zoomLevel;
    private float  InittialzoomLevel;    //首次搜索时缩放的级别
    private String currentCity;
    /**
     * Used as the search keyword, the icon selector, the route screen title and the poiid sent to
     * the external map app.
     */
    public  String target;               //进入加油站or停车场的标记

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener()
    {
        public void onGetGeoCodeResult(GeoCodeResult result)
        {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
            {
                return;
            }
        }

        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result)
        {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
            {
                return;
            }
            // Only a successful reverse geocode result does anything: it stores the city name.
            currentCity = result.getAddressDetail().city;
        }
    };

    @Override
    protected int setLayout()
    {
        return R.layout.aty_baidumapfrg;
    }

    @Override
    protected void onArguments(Bundle arguments)
    {
        super.onArguments(arguments);
        // target has to be set here before the first location fix, because the delayed bounded
        // search uses it as the keyword.
        target = arguments.getString("target");
    }


    /**
     * Empty body with no call to super, so nothing is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
    }

    @Override
    protected void initData(View view){       }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Runs before super.onCreateView inflates the layout containing the MapView, because the
        // map SDK must be initialized first.
        SDKInitializer.initialize(getActivity().getApplicationContext());
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //获取标识高度，以像素为单位
        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.mipmap.map_depot_sel);
        // The bitmap is decoded only to measure it; for a 60 px tall icon the info window offset
        // becomes -60. It is recycled right away.
        mMarkerHeight = bm.getHeight();
        bm.recycle();

        //为各个按钮设置响应事件
        expand.setOnClickListener(onClickListener);
        reduce.setOnClickListener(onClickListener);
        me.setOnClickListener(onClickListener);
        //获取地图控制器
        mBaiduMap = mMapView.getMap();
        // The built-in zoom controls are hidden because the expand and reduce frames replace them.
        mMapView.showZoomControls(false);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener()
        {
            @Override
            public void onMapClick(LatLng latLng)
            {
                // A tap on empty map hides the info window and bottom panel and removes the
                // highlight marker. Taps on base-map POIs return false and are left to the map.
                if (mBaiduMap != null && bottomlayout != null)
                {
                    mBaiduMap.hideInfoWindow();
                    bottomlayout.setVisibility(View.GONE);
                    if (marker != null)
                    {
                        marker.remove();
                    }
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi)
            {
                return false;
            }
        });
        //定位初始化
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.location01);
        // NORMAL mode with direction shown and the location01 icon for the user's own position
        // dot.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(mCurrentMode,true,mCurrentMarker));
        myListener = new MyLocationListenner();
        mBaiduMap.setMyLocationEnabled(true); //让我可见
        mLocClient = new LocationClient(getActivity()); // 声明LocationClient类
        mLocClient.registerLocationListener(myListener);// 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);    // 打开gps
        option.setCoorType("bd09ll");       // 设置坐标类型
        // A scan span of 0 asks the SDK for a single fix rather than periodic updates; the
        // listener also stops the client after its first fix.
        option.setScanSpan(0);
        // Address data is needed because the first fix reads getCity and getAddrStr.
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

        return view;
    }

    // 回到定位中心点
    private void baiduMe()
    {
        // Moves only the centre and keeps the current zoom; it relies on initialLatLng, which the
        // first fix sets.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(initialLatLng);
        mBaiduMap.animateMapStatus(msu);
    }

    //缩小
    private void baiduReduce()
    {
        // Zooms out one step while zoom is above 4. At 4.0 or below it disables reduce and shows a
        // toast instead. Zooming out re-enables expand.
        zoomLevel = mBaiduMap.getMapStatus().zoom;
        if (zoomLevel > 4)
        {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
            expand.setEnabled(true);
        }
        else
        {
            reduce.setEnabled(false);
            Toast.makeText(getActivity(), "地图已最小", Toast.LENGTH_SHORT).show();
        }

    }

    //放大
    private void baiduExpand()
    {
        zoomLevel = mBaiduMap.getMapStatus().zoom;
        // Zooms in one step while zoom is at most 18, so 18 goes on to 19. Above 18 it disables
        // expand. onMapStatusChangeFinish re-enables both buttons after any map move.
        if (zoomLevel <= 18)
        {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
            reduce.setEnabled(true);
        }
        else
        {
            Toast.makeText(getActivity(), "地图已最大", Toast.LENGTH_SHORT).show();
            expand.setEnabled(false);
        }
    }

    /** 判断GPS功能开关状态(是否开启GPS) */
    private void initGPS()
    {
        LocationManager alm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the prompt appears on every onResume until the user picks cancel.
        // HasCancel is only ever set to true, so after that the prompt does not return for this
        // fragment instance.
        if (! alm.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            if (!HasCancel)
            {
                // Closes any earlier prompt before building a new one, so repeated onResume calls
                // do not stack dialogs.
                dismissDialog();
                materialDialog = new MaterialDialog(mContext);
                materialDialog.setTitle("提示");
                materialDialog.setMessage("GPS功能未开启，是否现在开启?")
                        .setPositiveButton("开启", v -> {
                            //跳转到系统的 GPS开关 界面
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // When the user comes back from the settings screen, onResume runs
                            // this check again.
                            startActivityForResult(intent, 0);
                        })
                        .setNegativeButton("取消", v -> {
                            HasCancel = true;
                            materialDialog.dismiss();
                        });
                materialDialog.show();
            }
        }
        else
        {
            // GPS is on, for example after the user enabled it in settings, so any open prompt is
            // closed.
            dismissDialog();
        }
    }

    /** 关闭弹框 */
    private void dismissDialog()
    {
        try
        {
            // Before the first prompt materialDialog is null; the resulting exception is caught
            // and printed.
            materialDialog.dismiss();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mMapView.onResume();
        initGPS();   // 必须  首先判断GPS功能是否开启，因为GPS开启和关闭影响百度地图定位的模式
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        mBaiduMap.setMyLocationEnabled(true);
        // Restarts the client that onStop stopped, but only while no fix has arrived yet.
        if (isFirstLoc && !mLocClient.isStarted())
        {
            mLocClient.start();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Hides the location dot and stops the client while the fragment is not visible.
        mBaiduMap.setMyLocationEnabled(false);
        if (mLocClient.isStarted())
        {
            mLocClient.stop();
        }
    }

    @Override
    public void onDestroy()
    {
        // Releases the search, the listener registration and the map view before calling super.
        if (mPoiSearch != null)
        {
            mPoiSearch.destroy();
        }
        if (mLocClient != null)
        {
            mLocClient.unRegisterLocationListener(myListener);
        }
        if (mMapView != null)
        {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener
    {
        @Override
        public void onReceiveLocation(BDLocation location)
        {
            // Ignores null fixes and fixes that arrive after the map view is gone.
            if (location == null || mMapView == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            // Every fix moves the location dot; only the first fix also runs the block below.
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc)
            {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                initialLatLng = ll; //记录初始位置作为中心点
                city = location.getCity(); //获取当前城市
                Log.d("SKY_Map", "Fragmap, city = " + city);
                mCurLocDetaiAddr = location.getAddrStr(); //获取当前地址详情
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(update);
                // A single fix is enough. Once a fix has arrived, location does not restart on
                // resume.
                if (mLocClient != null && mLocClient.isStarted())
                {
                    mLocClient.stop(); // 取消定位SDK定位
                }
                // 第一次定位时获取当前位置后开始搜索停车场/加油站
                /**
                 * 创建PoiSearch实例
                 */
                mPoiSearch = PoiSearch.newInstance();
                mPoiSearch.setOnGetPoiSearchResultListener(onGetPoiSearchResultListener);
                // The Handler is bound to the looper of the thread calling this listener, and the
                // search runs 200 ms later.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        //设置查询范围
                        LatLng southwest = new LatLng(location.getLatitude() - 0.01, location
                                .getLongitude() - 0.012);
                        LatLng northeast = new LatLng(location.getLatitude() + 0.01, location
                                .getLongitude() + 0.012);
                        LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
                        mPoiSearch.searchInBound(new PoiBoundSearchOption().keyword(target).bound(bounds).pageCapacity(10).pageNum(0));
                    }
                }, 200);
                //监听器
                mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
            }
        }

        public void onReceivePoi(BDLocation poiLocation)
        {
            poiLocation.getCity();
        }
    }

    private MaterialDialog materialDialog   = null;
    private boolean        HasCancel        = false;

    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener()
    {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus)
        {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus)
        {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus)
        {
            // Undoes the disabling done by baiduReduce or baiduExpand once any map movement ends.
            expand.setEnabled(true);
            reduce.setEnabled(true);
        }
    };


    private View.OnClickListener onClickListener                         = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.reduce: //缩小
                    baiduReduce();
                    break;
                case R.id.expand: //放大
                    baiduExpand();
                    break;
                case R.id.me: //回到定位地址
                    baiduMe();
                    break;
            }
        }

    };

    private OnGetPoiSearchResultListener onGetPoiSearchResultListener = new OnGetPoiSearchResultListener()
    {
        public void onGetPoiResult(PoiResult poiResult)
        {
            // Only null and RESULT_NOT_FOUND show the toast. Other error codes continue into the
            // drawing code, which has its own try blocks.
            if (poiResult == null
                    || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)
            {
                Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
            else
            {
                // The first result clears the map, draws all markers, zooms to fit them and
                // records the zoom. It then asks for the detail of the first place so that place
                // gets highlighted.
                if (isFirstSearch)
                {
                    try
                    {
                        // clear removes every overlay, including an earlier highlight marker and
                        // info window overlays.
                        mBaiduMap.clear();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        //把第一次搜索到的停车场放入到百度地图上
                        MyOm overlay = new MyOm(mBaiduMap, poiResult);
                        mBaiduMap.setOnMarkerClickListener(overlay);
                        overlay.addToMap();
                        overlay.zoomToSpan();
                        isFirstSearch = false;
                        InittialzoomLevel = mBaiduMap.getMapStatus().zoom;
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    try
                    {
                        // An empty result list throws here. For a result without error, the catch
                        // then resets isFirstSearch and repeats the same bounded search around
                        // initialLatLng.
                        PoiInfo poi = poiResult.getAllPoi().get(0);
                        mPoiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(poi.uid));
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        if (initialLatLng != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR)
                        {
                            isFirstSearch = true;
                            LatLng southwest = new LatLng(initialLatLng.latitude - 0.01,
                                    initialLatLng.longitude - 0.012);
                            LatLng northeast = new LatLng(initialLatLng.latitude + 0.01,
                                    initialLatLng.longitude + 0.012);
                            LatLngBounds bounds = new LatLngBounds.Builder().include(
                                    southwest).include(northeast).build();
                            mPoiSearch.searchInBound(new PoiBoundSearchOption().keyword(target)
                                    .bound(bounds).pageCapacity(10).pageNum(0));
                        }
                    }
                }
                else
                {
                    //其他时候搜索
                    try
                    {
                        mBaiduMap.clear();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Later results only redraw the markers and fit the zoom; they request no
                    // detail.
                    MyOm overlay = new MyOm(mBaiduMap, poiResult);
                    mBaiduMap.setOnMarkerClickListener(overlay);
                    overlay.addToMap();
                    overlay.zoomToSpan();
                }
            }
        }

        // Fills the detail views, replaces the highlight marker, opens a tappable info window over
        // the place and centres the map on it. Failures inside are caught and printed.
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult)
        {

            try
            {
                //在地图上放置一个Maker
                final LatLng ll = poiDetailResult.getLocation();
                try
                {
                    if (marker != null)
                    {
                        marker.remove();
                    }
                    BitmapDescriptor bitmapDescriptor = null;
                    // If target matches neither constant the icon stays null; the marker is still
                    // added with that null icon.
                    if (target.equals(target_one))
                    {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_depot_sel);
                    }
                    else if (target.equals(target_two))
                    {
                        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_addoil_sel);
                    }
                    OverlayOptions ooA = new MarkerOptions().position(ll).icon(bitmapDescriptor);
                    marker = (Marker) (mBaiduMap.addOverlay(ooA));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                bottomlayout.setVisibility(View.GONE);
                // The field named position gets the place name, and the field named name gets the
                // address.
                position.setText(poiDetailResult.getName());
                name.setText(poiDetailResult.getAddress());
                //开启一个InfoWindows对象
                final View inflate = View.inflate(getActivity(), R.layout.item_baidumap_infowindow, null);
                if (!TextUtils.isEmpty(poiDetailResult.getName()))
                {
                    ((TextView) ButterKnife.findById(inflate, R.id.mTitle)).setText(poiDetailResult.getName());
                }
                ((TextView) ButterKnife.findById(inflate, R.id.mContent)).setText(poiDetailResult.getAddress());
                // A negative y offset equal to the icon height lifts the window above the marker's
                // anchor point.
                InfoWindow mInfoWindow = new InfoWindow(inflate, ll, -mMarkerHeight);
                //给信息窗设置点击事件
                inflate.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        //让用户选择使用哪一种地图软件进行规划路线
                        new DialogUtil(getActivity(), new DialogUtil.OnEventListener()
                        {
                            @Override
                            public void toLocalMap() // 跳转到自带的地图规划路线
                            {
                                Intent intent = new Intent(getActivity(), BaiDuPlanLineAty.class);
                                // The start and end nodes are passed through static fields on
                                // BaiDuPlanLineAty, set before startActivity. The start is the
                                // first-fix location, not a fresh one.
                                BaiDuPlanLineAty.stNode = PlanNode.withLocation(initialLatLng);
                                BaiDuPlanLineAty.enNode = PlanNode.withLocation(ll);
                                intent.putExtra("title", target);
                                intent.putExtra("city", city);
                                intent.putExtra("start", mCurLocDetaiAddr);
                                intent.putExtra("end", poiDetailResult.getName());
                                getActivity().startActivity(intent);
                            }

                            @Override
                            public void toOtherMapApp(String name) //跳转到其他地图软件上规划路线
                            {
                                // name is the option the user chose in the DialogUtil dialog; any
                                // other value does nothing.
                                if ("百度地图".equals(name))
                                {
                                    //构造NaviParaOption对象，包括起点和终点的地址与经纬度
                                    NaviParaOption para = new NaviParaOption();
                                    para.startName(mCurLocDetaiAddr);
                                    para.startPoint(initialLatLng);
                                    para.endName(poiDetailResult.getName());
                                    para.endPoint(ll);
                                    try
                                    {
                                        // Failures to open navigation are caught and printed, so
                                        // the dialog callback returns normally.
                                        BaiduMapNavigation.openBaiduMapNavi(para, getActivity());
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }


                                }
                                else if ("高德地图".equals(name))
                                {
                                    //通过URI拉起高德地图导航
                                    String packageName = "com.autonavi.minimap";
                                    String appName = getActivity().getResources().getString(R.string.app_name);
                                    String type = "navi";
                                    /**字段名：poiid    释义：POI id
                                     字段名：lat       释义：纬度
                                     字段名：lon       释义：经度
                                     字段名：dev       释义：坐标系统
                                     字段名：style     释义：导航方式 */
                                    String poiid = target;
                                    String lat = "" + ll.latitude;
                                    String lon = "" + ll.longitude;
                                    String dev = "1";
                                    String style = "0";
                                    // Built by plain concatenation with no encoding. With target
                                    // as poiid and ll at (39.9, 116.4), the query contains
                                    // "&lat=39.9&lon=116.4&style=0&dev=1".
                                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://" + type + "?sourceApplication=" + appName + "&poiid=" + poiid + "&lat=" + lat + "&lon=" + lon + "&style=" + style + "&dev=" + dev));
                                    // Restricts the intent to that one package, so only that app
                                    // can handle it.
                                    intent.setPackage(packageName);
                                    getActivity().startActivity(intent);
                                }
                        }}).show();
                    }
                });
                //给inflate设置缩放动画
                inflate.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself first so the animation runs only once, at the first draw,
                        // when width and height are known.
                        inflate.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The pivot at bottom centre makes the window grow out of the marker
                        // point, from 0.6 to 1.0 scale over 150 ms with overshoot.
                        inflate.setPivotX(inflate.getWidth()/2);
                        inflate.setPivotY(inflate.getHeight());
                        inflate.setScaleX(0.6f);
                        inflate.setScaleY(0.6f);
                        inflate.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new OvershootInterpolator()).setDuration(150).start();
                        // Returning false cancels this one drawing pass; the next pass draws the
                        // window with the scale already set.
                        return false;
                    }
                });
                // 显示InfoWindow
                mBaiduMap.showInfoWindow(mInfoWindow);
                //定位到当前搜索位置---设置为中心点
                MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(msu);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    };


    private class MyPoiOverlay extends PoiOverlay
    {
        public MyPoiOverlay(BaiduMap baiduMap)
        {
            super(baiduMap);
        }

        /**
         * Maps the tapped overlay index back to its PoiInfo and requests that place's detail by
         * uid.
         */
        @Override
        public boolean onPoiClick(int index)
        {
            super.onPoiClick(index);
            PoiInfo poi = getPoiResult().getAllPoi().get(index);
            mPoiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(poi.uid));
            return true;
        }
    }

    /**
     * Overlay for one PoiResult. It puts each place's list index in its marker's extra bundle, so
     * a click can map back to the place and request its detail.
     */
    private class MyOm extends OverlayManager
    {
        private PoiResult result;

        /**
         * 构造函数
         *
         * @param mBaiduMap 该图层所属的 BaiduMap 对象
         */
        public MyOm(BaiduMap mBaiduMap, PoiResult result)
        {
            super(mBaiduMap);
            this.result = result;
        }

        @Override
        public boolean onMarkerClick(Marker marker)
        {
            try
            {
                // A marker with no extra bundle, such as the highlight marker from
                // onGetPoiDetailResult, throws here and the exception is caught. The method
                // returns true in both cases, consuming the click.
                onClick(marker.getExtraInfo().getInt("index"));
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return true;
        }

        public boolean onClick(int index)
        {
            // The index is the list position stored by getOverlayOptions, so it matches this same
            // result's getAllPoi list.
            PoiInfo poi = result.getAllPoi().get(index);
            mPoiSearch.searchPoiDetail((new PoiDetailSearchOption()).poiUid(poi.uid));
            return true;
        }

        @Override
        public List<OverlayOptions> getOverlayOptions()
        {
            // If anything throws, such as a result with a null place list, the options built so
            // far are returned, possibly none.
            List<OverlayOptions> ops = new ArrayList<OverlayOptions>();
            try
            {
                List<PoiInfo> pois = result.getAllPoi();
                BitmapDescriptor bitmap = null;
                // One icon is chosen for all markers in this overlay from target.
                if (target.equals(target_one))
                {
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_depot_nor);
                }
                else if (target.equals(target_two))
                {
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_addoil_nor);
                }
                for (int i = 0; i < pois.size(); i++)
                {
                    Bundle b = new Bundle();
                    b.putInt("index", i);
                    OverlayOptions op = new MarkerOptions()
                            .position(pois.get(i).location).icon(bitmap).extraInfo(b);
                    ops.add(op);
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return ops;
        }

        @Override
        public boolean onPolylineClick(Polyline polyline)
        {
            // Polyline clicks return false, so they are left unhandled.
            return false;
        }
    }

}
