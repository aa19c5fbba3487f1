// Stand-in for the AMap map SDK (the map is a renderer): a marker move animation; nothing is drawn.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.LatLng;

public class TranslateAnimation extends Animation {
    public TranslateAnimation(LatLng target) {
    }
}
