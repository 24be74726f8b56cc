// Stand-in for the AMap location SDK (a location device): it answers the position given by the
// system property amap.location ("latitude,longitude"); without it, locating fails with error 12.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
