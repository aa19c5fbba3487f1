// Stand-in for the AMap map SDK (the map is a renderer): converts between coordinates and the map view's pixels
// (Web Mercator, 256 px world at zoom 0, camera target at the view's centre).
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = scale();
        double[] p = world(latLng);
        double[] c = world(camera.target);
        return new Point((int) Math.round((p[0] - c[0]) * scale + width / 2.0),
                (int) Math.round((p[1] - c[1]) * scale + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = scale();
        double[] c = world(camera.target);
        double x = c[0] + (point.x - width / 2.0) / scale;
        double y = c[1] + (point.y - height / 2.0) / scale;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private double scale() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double[] world(LatLng latLng) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return new double[]{(latLng.longitude + 180) / 360, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }
}
