// Stand-in for the AMap (Gaode) map SDK, a native map renderer that cannot run on this JVM: it draws
// nothing, but keeps markers, camera and listeners so the screens' own code runs.
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
