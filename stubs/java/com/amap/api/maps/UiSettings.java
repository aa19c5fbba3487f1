// Stand-in for the AMap map SDK (the map is a renderer): the map's on-screen controls; none are drawn.
package com.amap.api.maps;

public final class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
