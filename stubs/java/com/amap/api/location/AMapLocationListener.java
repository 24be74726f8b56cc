// Stand-in for the AMap location SDK (a location device): it answers the position given by the
// system property amap.location ("latitude,longitude", optionally followed by
// ",province,city,district,address", the address parts of that position); without it, locating fails
// with error 12.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
