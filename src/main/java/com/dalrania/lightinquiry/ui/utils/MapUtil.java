/*
 * Reports which of the two map app package names in apps are installed. Both the full list of
 * installed package names and the filtered result are cached in static fields until clear() is
 * called.
 */
package com.dalrania.lightinquiry.ui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class MapUtil {
    /**
     * The order here sets the order of the returned list.
     */
    private final static String[] apps = {
            "com.baidu.BaiduMap",//百度
            "com.autonavi.minimap",//高德
    };

    private static ArrayList<String> packageInstalled;
    private static ArrayList<String> packageNames;

    public static List<String> getMapAppInstalled(Context context) {
        // The filter runs only on the first call; later calls return the cached list without
        // checking again, even with a different context.
        if (packageInstalled == null) {
            packageInstalled = new ArrayList<>();
            for (String app : apps) {
                if (isAvilible(context, app)) {
                    packageInstalled.add(app);
                }
            }
        }
        // The cached list itself is returned, so changes a caller makes to it persist, and clear()
        // empties it in place.
        return packageInstalled;
    }

    public static void clear() {
        if (packageInstalled != null) {
            packageInstalled.clear();
            packageInstalled = null;
        }
        if (packageNames != null) {
            packageNames.clear();
            packageNames = null;
        }
    }

    public static boolean isAvilible(Context context, String packageName) {
        // The installed package names are read once and reused by every later check until clear()
        // runs.
        if (packageNames == null) {
            //获取packagemanager
            final PackageManager packageManager = context.getPackageManager();
            //获取所有已安装程序的包信息
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
            //用于存储所有已安装程序的包名
            packageNames = new ArrayList<String>();
            //从packageInfos中将包名逐一取出，加入packageNames中
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    packageNames.add(packageInfos.get(i).packageName);
                }
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
}
