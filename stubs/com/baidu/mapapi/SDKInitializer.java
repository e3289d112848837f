// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): SDK set-up; nothing to load.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
