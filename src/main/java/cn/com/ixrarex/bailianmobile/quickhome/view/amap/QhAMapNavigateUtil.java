/*
 * Starts route navigation to the end point of a RoutePara. It first tries a URI aimed at one
 * specific app package. If no activity handles that, it falls back to a web URL opened in any
 * viewer. If that also fails, nothing happens.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.amap;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.RoutePara;

import java.util.Locale;

/**
 * 打开高德地图导航：装了高德 App 用 App，否则用网页版
 */
public class QhAMapNavigateUtil {

    public static void navigate(Activity activity, RoutePara para) {
        LatLng start = para.getStartPoint();
        LatLng end = para.getEndPoint();
        // Without a destination nothing is opened; the start point is optional.
        if (end == null) {
            return;
        }
        // Locale.US keeps a decimal point in the coordinates whatever the device locale. Names go
        // through String.valueOf, so a null name is sent as the text null.
        String app = String.format(Locale.US, "amapuri://route/plan/?sourceApplication=%s&dlat=%f&dlon=%f&dname=%s&dev=0&t=0",
                activity.getPackageName(), end.latitude, end.longitude, Uri.encode(String.valueOf(para.getEndName())));
        if (start != null) {
            app += String.format(Locale.US, "&slat=%f&slon=%f&sname=%s", start.latitude, start.longitude, Uri.encode(String.valueOf(para.getStartName())));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app));
        // Restricting the intent to one package is what makes a missing app raise
        // ActivityNotFoundException and fall through to the web form.
        intent.setPackage("com.autonavi.minimap");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The web form puts longitude before latitude, the reverse order of the app URI, and
            // carries no start point.
            String web = String.format(Locale.US, "https://uri.amap.com/navigation?to=%f,%f,%s&mode=car&src=%s",
                    end.longitude, end.latitude, Uri.encode(String.valueOf(para.getEndName())), activity.getPackageName());
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(web)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
