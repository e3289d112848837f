// Stand-in for the Baidu map SDK (a map renderer and search service that can't be had): makes camera changes (move to a point, set a status, zoom one level in or out).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 21f;

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus from) {
                return new MapStatus(target, from.zoom);
            }
        };
    }

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus from) {
                return new MapStatus(status.target != null ? status.target : from.target, clamp(status.zoom));
            }
        };
    }

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1f);
    }

    private static MapStatusUpdate zoomBy(final float delta) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus from) {
                return new MapStatus(from.target, clamp(from.zoom + delta));
            }
        };
    }

    static float clamp(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
