// Stand-in for the AMap search SDK (its search is a server): a named place.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private final String cityName;
    private final String cityCode;
    private final String adName;
    private final String adCode;

    PoiItem(LatLonPoint point, String title, String snippet, String cityName, String cityCode, String adName, String adCode) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.adCode = adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }
}
