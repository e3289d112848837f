/*
 * Reads the active network from ConnectivityManager and sorts it into WIFI, MOBILE or NONE;
 * NetStateReceiver uses getAPNType to choose its callback.
 */
package com.dalrania.lightinquiry.net.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * @类描述：网络状态
 */
public class NetUtils {

    public enum NetType {
        WIFI, MOBILE, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    public static NetType getAPNType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // A missing active network and one that is present but not connected both count as NONE.
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        // Any connected type other than TYPE_WIFI is reported as MOBILE, for example an ethernet
        // connection.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.MOBILE;
    }

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service yields null info, which both public methods treat as no connection.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
