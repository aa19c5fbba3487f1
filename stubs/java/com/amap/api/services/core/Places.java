// Stand-in for the AMap search service (a server): the place list it answers from, amap_places.json (each city with
// its centre and a few named places), and the helpers the searches share.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public final class Places {
    public static final int OK = 1000;
    private static List<PoiItem> cities;
    private static List<PoiItem> pois;

    public static synchronized List<PoiItem> cities() {
        load();
        return cities;
    }

    public static synchronized List<PoiItem> pois() {
        load();
        return pois;
    }

    private static void load() {
        if (cities != null) {
            return;
        }
        cities = new ArrayList<>();
        pois = new ArrayList<>();
        try (InputStream in = Places.class.getResourceAsStream("/amap_places.json");
             Scanner scanner = new Scanner(in, "UTF-8")) {
            JSONArray all = new JSONArray(scanner.useDelimiter("\\A").next());
            for (int i = 0; i < all.length(); i++) {
                JSONObject city = all.getJSONObject(i);
                String name = city.getString("name");
                String code = city.getString("citycode");
                cities.add(new PoiItem(new LatLonPoint(city.getDouble("lat"), city.getDouble("lng")), name, "",
                        name, code, "", city.getString("adcode")));
                JSONArray places = city.getJSONArray("pois");
                for (int j = 0; j < places.length(); j++) {
                    JSONArray p = places.getJSONArray(j);
                    pois.add(new PoiItem(new LatLonPoint(p.getDouble(4), p.getDouble(5)), p.getString(0), p.getString(3),
                            name, code, p.getString(1), p.getString(2)));
                }
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("amap_places.json unreadable", e);
        }
    }

    public static boolean inCity(PoiItem place, String city) {
        return TextUtils.isEmpty(city) || place.getCityName().contains(city) || city.equals(place.getCityCode());
    }

    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static void answer(Runnable reply) {
        new Handler(Looper.getMainLooper()).post(reply);
    }
}
