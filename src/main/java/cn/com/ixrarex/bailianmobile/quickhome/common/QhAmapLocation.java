/*
 * Runs a single high-accuracy AMap location request and hands the result, packed as a JSON string,
 * to one registered ICurrentLocation callback. The shared instance holds only one client and one
 * callback, so callers set the callback first and then call getFastLocation. When a location
 * arrives, onLocationChanged destroys the client, builds the JSON, and calls the callback. A later
 * setICurrentLocation replaces the earlier callback.
 */
package cn.com.ixrarex.bailianmobile.quickhome.common;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 高德快速定位（单次），结果以 json 回调：errorCode（"0" 成功）、latitude、longitude、province、city、district、address、errorInfo
 */
public class QhAmapLocation implements AMapLocationListener {

    /**
     * Created lazily in the synchronized getInstance, so all callers share one client and one
     * callback.
     */
    private static QhAmapLocation instance;
    /**
     * Non-null only while a request is pending; onLocationChanged destroys it and sets it back to
     * null.
     */
    private AMapLocationClient client;
    private ICurrentLocation iCurrentLocation;

    public static synchronized QhAmapLocation getInstance() {
        if (instance == null) {
            instance = new QhAmapLocation();
        }
        return instance;
    }

    public void setICurrentLocation(ICurrentLocation iCurrentLocation) {
        this.iCurrentLocation = iCurrentLocation;
    }

    /** 单次定位 */
    public void getFastLocation(Context context) {
        // A client still pending from an earlier call is destroyed first, so only the newest
        // request can reach the callback.
        if (client != null) {
            client.onDestroy();
        }
        client = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once-location mode makes the client deliver a single onLocationChanged and then stop.
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        if (client != null) {
            client.onDestroy();
            client = null;
        }
        JSONObject json = new JSONObject();
        try {
            // The code is stored as a string, so readers compare against "0". A failure with code
            // 12, for example, yields only errorCode "12" and errorInfo.
            json.put("errorCode", String.valueOf(location.getErrorCode()));
            json.put("errorInfo", location.getErrorInfo());
            if (location.getErrorCode() == 0) {
                json.put("latitude", String.valueOf(location.getLatitude()));
                json.put("longitude", String.valueOf(location.getLongitude()));
                json.put("province", location.getProvince());
                json.put("city", location.getCity());
                json.put("district", location.getDistrict());
                json.put("address", location.getAddress());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no callback registered, the result is built and then dropped.
        if (iCurrentLocation != null) {
            iCurrentLocation.getCurrentLocation(json.toString());
        }
    }

    /** 定位结果 */
    public interface ICurrentLocation {
        void getCurrentLocation(String locationInfo);
    }
}
