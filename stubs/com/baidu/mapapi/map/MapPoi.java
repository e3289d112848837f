// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): a point of interest tapped on the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapPoi {
    public String name;
    public LatLng position;
}
