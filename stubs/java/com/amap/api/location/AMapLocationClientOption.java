// Stand-in for the AMap location SDK (a location device): it answers the position given by the
// system property amap.location ("latitude,longitude", optionally followed by
// ",province,city,district,address", the address parts of that position); without it, locating fails
// with error 12.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;

    /**
     * The mode is kept but nothing reads it, and AMapLocationClient ignores the whole option, so
     * the mode does not change how the position is found, as it would in the AMap SDK.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }
}
