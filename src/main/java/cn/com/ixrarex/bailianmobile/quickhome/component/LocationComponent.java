/*
 * Answers the "getLocation" action of the component call framework by starting a one-shot location
 * through the shared QhAmapLocation. It returns true once the request is started, and the result
 * is sent later from the location callback. Any other action is rejected at once with an error
 * result. The callback reduces the location JSON to province, city and district, or to an
 * errorMsg.
 */
package cn.com.ixrarex.bailianmobile.quickhome.component;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAmapLocation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定位组件 "LocationComponent"：getLocation 单次定位，结果为省、市、区；
 * 定位失败时 errorMsg 为 permission_fail（无定位权限，高德错误码 12）或 fail
 */
public class LocationComponent implements IComponent {

    @Override
    public String getName() {
        return "LocationComponent";
    }

    @Override
    public boolean onCall(final CC cc) {
        // An unknown action gets its error result here, and onCall returns false.
        if (!"getLocation".equals(cc.getActionName())) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("error action"));
            return false;
        }
        QhAmapLocation qhAmapLocation = QhAmapLocation.getInstance();
        // The singleton keeps one listener, and getFastLocation drops any pending client, so with
        // overlapping calls only the latest call's result is delivered.
        qhAmapLocation.setICurrentLocation(new QhAmapLocation.ICurrentLocation() {
            @Override
            public void getCurrentLocation(String locationInfo) {
                JSONObject data = new JSONObject();
                try {
                    JSONObject location = new JSONObject(locationInfo);
                    String errorCode = location.optString("errorCode");
                    if (TextUtils.equals(errorCode, "0")) {
                        data.put("province", location.optString("province"));
                        data.put("city", location.optString("city"));
                        data.put("district", location.optString("district"));
                    } else {
                        // Code "12" maps to permission_fail; any other non-zero code, such as "4",
                        // maps to fail.
                        data.put("errorMsg", TextUtils.equals(errorCode, "12") ? "permission_fail" : "fail");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A success result is always sent, even when location failed, so the caller must
                // check for errorMsg. If the JSON fails to parse, data goes out empty.
                CC.sendCCResult(cc.getCallId(), CCResult.success(data));
            }
        });
        qhAmapLocation.getFastLocation(cc.getContext());
        return true;
    }
}
