/*
 * A lazily created singleton around the AMap location client that asks for one high-accuracy fix
 * with address data and reports the result to a single callback. init tears down any earlier
 * client, builds a new client with the Get listener and options, then starts locating. Get passes
 * the city and location on success, or a failure text with a null location on any error. Calling
 * init again replaces both the client and the callback.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class GdMapUtils {
    public static GdMapUtils amap;

    public static GdMapUtils getInstence() {
        if (amap == null) {
            amap = new GdMapUtils();
        }
        return amap;
    }


    private Context context;
    //声明监听类
    public AMapLocationListener mLocationListener;
    //声明地图查询类
    public AMapLocationClient mLocationClient = null;
    //声明地图设置类
    public AMapLocationClientOption mLocationOption = null;
    private GetGdMapListener mGetGdMapListener;
    private boolean isfirst=true;

    public void init(Context context,GetGdMapListener getGdMapListener){
        // Stopping and destroying the earlier client keeps a repeated init from leaving two
        // clients running and reporting.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        this.context=context;
        mGetGdMapListener=getGdMapListener;
        mLocationListener=new Get();
        mLocationClient = new AMapLocationClient(context);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);                    //返回地址信息
        mLocationOption.setOnceLocation(true);                  //如果设置为true，只会定位一次
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);                   //不允许模拟定位
        // 1000 * 60 * 30 is 1,800,000 ms, or 30 minutes. With once-only mode set above, each
        // startLocation yields a single fix.
        mLocationOption.setInterval(1000 * 60 * 30);   //设置定位间隔
        mLocationClient.setLocationOption(mLocationOption);     //设置定位参数
        mLocationClient.startLocation();                        //启动定位
    }




   /**
    * flag is true only on success. msg is then the city; otherwise it is a failure text, and
    * location is null.
    */
   public interface GetGdMapListener {
       void onMapListener(String msg, AMapLocation location, boolean flag);
   }


    class Get implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            Log.v("ssss", "ssssssssssssssssss" + aMapLocation);
            if (aMapLocation != null)
                Log.v("ssss", aMapLocation.getLongitude() + "ssssssssssssssssss" + aMapLocation.getLatitude());
            // Only the LOCATION_SUCCESS code counts as success. A null result or any other error
            // code goes to the failure branch.
            if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                if (mGetGdMapListener != null)
                    mGetGdMapListener.onMapListener(aMapLocation.getCity(), aMapLocation, true);
            } else {
                if (mGetGdMapListener != null)
                    mGetGdMapListener.onMapListener("定位失败", null, false);
            }
        }
    }


}
