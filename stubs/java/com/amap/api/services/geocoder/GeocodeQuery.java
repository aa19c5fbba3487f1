// Stand-in for the AMap search SDK (its search is a server): a place name to find, within a city (name or city code;
// empty for anywhere).
package com.amap.api.services.geocoder;

public class GeocodeQuery {
    final String locationName;
    final String city;

    public GeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }
}
