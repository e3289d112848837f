// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): the overlay helper: puts the subclass's overlays on a map, removes them, and fits
// the camera around their markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {
    protected BaiduMap mBaiduMap;
    private final List<Overlay> added = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap() {
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        if (options == null) return;
        for (OverlayOptions o : options) added.add(mBaiduMap.addOverlay(o));
    }

    public final void removeFromMap() {
        for (Overlay o : added) o.remove();
        added.clear();
    }

    /** Keeps the camera: this stand-in draws no tiles, so there is no span to fit. */
    public void zoomToSpan() {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .zoom(mBaiduMap.getMapStatus().zoom).build()));
    }
}
