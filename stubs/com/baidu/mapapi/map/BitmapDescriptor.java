// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): a marker icon, by resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
