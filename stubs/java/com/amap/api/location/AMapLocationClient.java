// Stand-in for the AMap location SDK (a location device): it answers the position given by the
// system property amap.location ("latitude,longitude", optionally followed by
// ",province,city,district,address", the address parts of that position); without it, locating fails
// with error 12.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String LOCATION_PROPERTY = "amap.location";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored: startLocation always answers once, unlike the AMap SDK, which keeps
     * answering at an interval unless once-location is set.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Answers once, on the main thread, as the SDK does. */
    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(locate());
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private static AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String value = System.getProperty(LOCATION_PROPERTY);
        try {
            String[] parts = value.split(",");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            if (parts.length >= 6) {
                location.setProvince(parts[2].trim());
                location.setCity(parts[3].trim());
                location.setDistrict(parts[4].trim());
                location.setAddress(parts[5].trim());
            }
        } catch (RuntimeException e) {
            location.setErrorCode(12);
            location.setErrorInfo("缺少定位权限");
        }
        return location;
    }
}
