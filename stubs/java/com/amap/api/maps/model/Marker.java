// Stand-in for the AMap map SDK (the map is a renderer): a marker at a position, or pinned to a screen pixel (then
// its position is whatever the camera puts under that pixel). Info windows and animations are not drawn.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public final class Marker {
    private final AMap map;
    private final LatLng position;
    private Point pinned;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public void setPositionByPixels(int x, int y) {
        pinned = new Point(x, y);
    }

    public LatLng getPosition() {
        return pinned == null ? position : map.getProjection().fromScreenLocation(pinned);
    }

    public void showInfoWindow() {
    }

    public void setAnimation(Animation animation) {
    }

    public void startAnimation() {
    }
}
