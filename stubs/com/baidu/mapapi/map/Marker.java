// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): a marker on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
}
