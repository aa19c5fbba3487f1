// Stand-in for the AMap map SDK (the map is a renderer): the map's state without drawing: the camera (moves report
// onCameraChange then onCameraChangeFinish at once), markers, the my-location fix (the newest last-known fix of the
// device's location providers, reported after my-location is turned on) and the map-loaded signal (after MapView's
// onCreate). Drawing settings are accepted and not used.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    private static final float MIN_ZOOM = 3;
    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(39.904200, 116.407400), 10);
    private float maxZoom = 19;
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraListener;
    private OnMyLocationChangeListener locationListener;
    private OnMapLoadedListener loadedListener;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    AMap(MapView view) {
        this.view = view;
    }

    void create(double[] saved) {
        if (saved != null) {
            camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2]);
        }
        handler.post(() -> {
            if (loadedListener != null) {
                loadedListener.onMapLoaded();
            }
        });
    }

    double[] save() {
        return new double[]{camera.target.latitude, camera.target.longitude, camera.zoom};
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The style is ignored here, so its type and interval change nothing and locate reports one
     * fix per setMyLocationEnabled(true); AMap itself applies the style, including the interval
     * between continuous location reports.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (enabled) {
            handler.post(this::locate);
        }
    }

    private void locate() {
        if (!myLocationEnabled || locationListener == null) {
            return;
        }
        LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            Log.w("AMap", "no location permission", e);
            return;
        }
        if (best != null) {
            Location fix = new Location(best);
            Bundle extras = new Bundle();
            extras.putInt("errorCode", 0);
            fix.setExtras(extras);
            locationListener.onMyLocationChange(fix);
        }
    }

    public float getMaxZoomLevel() {
        return maxZoom;
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        locationListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        loadedListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : Math.max(MIN_ZOOM, Math.min(maxZoom, update.zoom));
        camera = new CameraPosition(update.target != null ? update.target : camera.target, zoom);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(this, options);
    }

    /**
     * Does nothing here, whereas AMap's clear() removes the markers and other overlays drawn on
     * the map.
     */
    public void clear() {
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }
}
