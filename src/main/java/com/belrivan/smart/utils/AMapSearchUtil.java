/*
 * Starts one asynchronous AMap POI search per call and passes each answer to the listener with the
 * id the caller gave. A caller that makes several searches can use that id to tell which one
 * answered.
 */
package com.belrivan.smart.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * 周边 POI 搜索，结果带上调用方传入的 id，调用方只处理最新一次
 */
public class AMapSearchUtil {

    public interface OnLatestPoiSearchListener {
        void onPoiItemSearched(PoiItem poiItem, int rCode, long id);

        void onPoiSearched(PoiResult poiResult, int rCode, long id);
    }

    /**
     * 搜索坐标周围 1000 米；有结果时先回调最近的一个，再回调全部
     */
    public static void doGeoSearch(Context context, double lat, double lng, long id, OnLatestPoiSearchListener listener) {
        // Keyword, category and city are all empty, so only the search bound below limits the
        // results.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        PoiSearch poiSearch = new PoiSearch(context, query);
        // A circle of radius 1000 metres around the given point.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // The single-item callback needs rCode 1000 and at least one POI; for any other
                // answer only onPoiSearched runs.
                if (rCode == 1000 && poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                    listener.onPoiItemSearched(poiResult.getPois().get(0), rCode, id);
                }
                // Runs for every answer, failures included, so the listener may receive a null
                // poiResult.
                listener.onPoiSearched(poiResult, rCode, id);
            }

            // Left empty: this search only asks for a result page.
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
