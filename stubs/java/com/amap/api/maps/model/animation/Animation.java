// Stand-in for the AMap map SDK (the map is a renderer): a marker animation; nothing is drawn.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(long duration) {
    }
}
