/*
 * Shows a map centred on the device location and marks nearby charging points fetched from the
 * server around that location. Each GdMapUtils location callback moves the camera, drops a
 * location pin, stores the coordinates in mLatitude/mLongitude and then requests the charging
 * list. The response replaces mData and redraws one marker per entry. Each charging marker's title
 * is its index in mData, so the click handler can use it to highlight that marker, store it in
 * recordIndex and open a bottom sheet whose navigate button starts navigation to the same entry.
 * The activity forwards its lifecycle calls to the MapView.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.ChargingDataBean;
import com.dalrania.lightinquiry.netiml.HttpApiIml;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.GdMapUtils;
import com.dalrania.lightinquiry.utils.NavitationUtils;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;

import java.util.ArrayList;
import java.util.List;

public class MapChargingManagementActivity extends Activity {


    /**
     * Taken from mMapView once in initView; every marker, listener and camera move goes through
     * it.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    private MapView mMapView;
    private Context mContext = this;
    /**
     * Charging entries from the latest response, in server order; each marker's title is its index
     * here, so this list and mMarkers must stay in step.
     */
    private List<ChargingDataBean.DataBeanX.DataBean> mData = new ArrayList<>();
    /**
     * Charging markers only, in the same order as mData; the location pin added by the
     * two-argument addMarket is not kept here.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    private double mLatitude;
    private double mLongitude;
    //用来记录已经标记点的个数
    private int markersNum;
    /**
     * Index of the highlighted charging marker, or -1 before any has been tapped; it is not reset
     * when the list reloads, so each use checks it against the list size.
     */
    private int recordIndex = -1;
    private TitleLayout mTitleLayout;
    private TextView mTvWindowTitle;
    private TextView mTvWindowAddress;
    private TextView mTvWindowPhone;
    private TextView mTvWindowNagivation;
    ViewStub mStub;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_charging_management);
        mMapView = (MapView) findViewById(R.id.gd_map);
        // The MapView must get onCreate before initView calls getMap, and the saved state lets it
        // restore itself.
        mMapView.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mStub = (ViewStub) findViewById(R.id.stub);

        mTitleLayout = (TitleLayout) findViewById(R.id.ly_title);
        mTitleLayout.setTitle("行车导航");
        // Fetches the map and its settings only once, so a repeat call to initView reuses the same
        // AMap.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
        }
        aMap.setTrafficEnabled(true);//设置是否显示交通信息。
        //地图模式可选类型：MAP_TYPE_NORMAL,MAP_TYPE_SATELLIT。
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);

        GdMapUtils.getInstence().init(this, new GdMapUtils.GetGdMapListener() {
            @Override
            public void onMapListener(String address, AMapLocation aMapLocation, boolean status) {
                moveMapCamera(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                addMarket(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The three-argument addMarket reads these fields rather than its arguments, so
                // they have to be set before the call below.
                mLatitude = aMapLocation.getLatitude();
                mLongitude = aMapLocation.getLongitude();
                addMarket(mLongitude, mLatitude, "Go");
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });

    }

    // 按当前定位（mLatitude/mLongitude）请求充电点并添加标记
    private void addMarket(double lat, double lon, String go) {
        Log.v("ssss", "  addMarket  lat   " + mLatitude + "  lon   " + mLongitude);
        // Queries charging points around the stored coordinates; onNext then rebuilds the list and
        // markers from scratch.
        HttpApiIml.getInstance().create().getChargingDataNew(1, "300", 1, 0, 0, mLongitude, mLatitude,
                new NetSubscriber<ChargingDataBean>(new SubscriberListener<ChargingDataBean>(null) {
                    @Override
                    public void onNext(ChargingDataBean netBean) {
                        //将新获取的数据添加到集合中
                        mData.clear();
                        mData.addAll(netBean.getData().getData());
                        // Old markers come off the map first, so a repeat location callback does
                        // not stack duplicate pins.
                        for (Marker old : mMarkers) {
                            old.remove();
                        }
                        mMarkers.clear();
                        // With markersNum back at zero the loop draws every entry; a response of 5
                        // entries gives markers titled "0" to "4".
                        markersNum = 0;
                        //判断当前有多少点未被添加，并添加上。
                        for (int i = markersNum; i < mData.size(); i++) {
                            // Latitude and longitude arrive as strings and are parsed here; a
                            // value that is not a number makes parseDouble throw.
                            Marker market = aMap.addMarker(new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(mData.get(i).getLatitude()), Double.parseDouble(mData.get(i).getLongitude())))
                                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_byd_img_x_x)))
                                    .draggable(true));
                            market.setTitle("" + i);
                            //把标记加到集合中，方便显示隐藏
                            mMarkers.add(market);
                        }

                        //重写Maker的点击事件
                        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(Marker marker) {
                                // The location pin has no title, so a tap on it does nothing and
                                // the click is consumed.
                                if (marker.getTitle() == null)
                                    return true;
                                // Restores the plain icon on the previous selection; the size
                                // check covers a list that shrank since that tap.
                                if (recordIndex != -1 && recordIndex < mMarkers.size())
                                    mMarkers.get(recordIndex).setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_byd_img_x_x)));
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.car_byd_img_d)));
                                // Turns the title back into the index into mData that was stored
                                // when the marker was made.
                                showDialogInfo(Integer.valueOf(marker.getTitle()));
                                //返回false,主动弹出infowinwow。返回true，不弹出。
                                return true;
                            }
                        });
                        //记录已经标记点的个数
                        markersNum = mData.size();
                    }
                }));
    }

    /**
     * Builds a fresh bottom sheet for the entry at index title each time and first records that
     * index as the selection in recordIndex.
     */
    private void showDialogInfo(Integer title) {

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.include_map_infowindow, null);
        recordIndex = title;
        // 初始化控件
        mTvWindowTitle = (TextView) view.findViewById(R.id.tv_map_info_title);
        mTvWindowAddress = (TextView) view.findViewById(R.id.tv_map_info_address);
        mTvWindowPhone = (TextView) view.findViewById(R.id.tv_map_info_phone);
        mTvWindowNagivation = (TextView) view.findViewById(R.id.tv_nagivation);
        // An index past the list leaves the text views with whatever the layout holds.
        if (title < mData.size()) {
            mTvWindowTitle.setText(mData.get(title).getName());
            // Distance divided by 1000 and rounded to two places, so 1234 becomes "1.23", shown
            // after the address with a "k" suffix.
            String distence = String.format("%.2f", mData.get(title).getDistence() / 1000.0);
            mTvWindowAddress.setText(mData.get(title).getAddr() + "    ( " + distence + "k )");
            mTvWindowPhone.setText(mData.get(title).getM_name());
            double distance = mData.get(title).getDistence();
            Log.v("ssss", "    距离 ：   " + (distance / 1000.0) + "k" + "    距离 ：   " + String.format("%.2f", distance / 1000.0));
        }

        mTvWindowNagivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                String dev = "1"; //  0代表 gps模式， 1代表坐标编码模式
                String style = "2";  // 0代表用时最少， 1代表最短路线， 2代表避开高速
                // recordIndex was set to this sheet's entry when it opened; the coordinates are
                // passed on as the strings held in mData.
                if (recordIndex < mData.size())
                    NavitationUtils.goToNaviActivity(mContext, "com.dalrania.lightinquiry", null, mData.get(recordIndex).getLatitude(), mData.get(recordIndex).getLongitude(), dev, style);
            }
        });
        mBottomSheetDialog.setContentView(view);

        mBottomSheetDialog.show();
    }


    private void showWindowInfo(Integer title) {

    }

    private void addMarket(double lat, double lon) {
        // Adds an untitled marker with the location icon; having no title, it is skipped by the
        // marker click handler.
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lat, lon))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.location_marker_s)))
                .draggable(true));
    }

    private void moveMapCamera(double latitude, double longitude) {
        // Jumps without animation to the point at zoom level 12.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new com.amap.api.maps2d.model.LatLng(latitude, longitude), 12));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MapView needs each of the activity's lifecycle calls forwarded to it, as in the methods
        // below.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


}
