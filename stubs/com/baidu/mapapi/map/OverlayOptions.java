// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): the description of something to draw on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create(BaiduMap map);
}
