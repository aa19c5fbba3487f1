// Stand-in for the AMap map SDK (the map is a renderer): a plain view holding an AMap; it keeps the camera across
// saved state and stops the map's pending callbacks when destroyed.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private static final String CAMERA = "amap_camera";
    private AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap().create(savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(CAMERA, getMap().save());
    }

    public void onDestroy() {
        getMap().destroy();
    }
}
