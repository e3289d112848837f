// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): the result of an address-to-point search.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
