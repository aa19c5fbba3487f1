// Stand-in for the AMap search SDK (its search is a server): finds places by name (cities, then named places, whose
// name holds the query) from the shipped place list; the answer comes on the main thread after the call, code 1000.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        final List<GeocodeAddress> found = new ArrayList<>();
        for (List<PoiItem> places : Arrays.asList(Places.cities(), Places.pois())) {
            for (PoiItem place : places) {
                if (place.getTitle().contains(query.locationName) && Places.inCity(place, query.city)) {
                    found.add(new GeocodeAddress(place));
                }
            }
        }
        Places.answer(() -> listener.onGeocodeSearched(new GeocodeResult(found), Places.OK));
    }
}
