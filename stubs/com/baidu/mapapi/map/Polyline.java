// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): a line on the map.
package com.baidu.mapapi.map;

public class Polyline extends Overlay {
}
