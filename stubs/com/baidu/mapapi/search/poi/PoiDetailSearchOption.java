// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): asks for the details of one point of interest.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {
    String uid;

    public PoiDetailSearchOption poiUid(String uid) {
        this.uid = uid;
        return this;
    }
}
