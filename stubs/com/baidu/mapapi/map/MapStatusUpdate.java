// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): a change of the map camera.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    abstract MapStatus apply(MapStatus from);
}
