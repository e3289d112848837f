// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): hands navigation to the Baidu Map app, which is not there, so the request fails.
package com.baidu.mapapi.navi;

import android.content.Context;

public class BaiduMapNavigation {
    public static void openBaiduMapNavi(NaviParaOption option, Context context) {
        throw new IllegalStateException("Baidu Map app is not available for navigation");
    }
}
