// Stand-in for the AMap search SDK (its search is a server): the answer type of a reverse geocode, which the app
// never asks for.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
