/*
 * Starts navigation in the app named by AMAP_PACKAGE by building its navi URI from the given
 * coordinates and options. When MapUtil.isAvilible reports false for that package, it only shows a
 * toast.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dalrania.lightinquiry.ui.utils.MapUtil;

/**
 * 通过URI拉起高德地图导航到指定坐标
 */
public class NavitationUtils {

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /**
     * @param sourceApplication 来源应用
     * @param poiname           目的地名称,可为null
     * @param dev               0代表 gps模式， 1代表坐标编码模式
     * @param style             0代表用时最少， 1代表最短路线， 2代表避开高速
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        if (!MapUtil.isAvilible(context, AMAP_PACKAGE)) {
            ToastUtils.showMsg("请先安装高德地图");
            return;
        }
        // poiname is left out when null or empty; the other values are appended exactly as given.
        StringBuilder uri = new StringBuilder("androidamap://navi?sourceApplication=").append(sourceApplication);
        if (!TextUtils.isEmpty(poiname)) {
            uri.append("&poiname=").append(poiname);
        }
        uri.append("&lat=").append(lat).append("&lon=").append(lon).append("&dev=").append(dev).append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // Restricting the intent to AMAP_PACKAGE stops other apps from handling the URI.
        // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
        intent.setPackage(AMAP_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
