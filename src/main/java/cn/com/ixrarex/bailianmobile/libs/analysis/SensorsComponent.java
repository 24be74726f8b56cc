/*
 * Answers component calls by action name. "getDistinctId" returns the SDK login id, or the
 * anonymous id when no one is logged in. "getResourceRecorderParams" returns the SDK super
 * properties, extended with the distinct id, the member id, the shared resource values from
 * SensorsAnalysisUtil, a device id and the app version. Any other action name gets an error
 * result. Each result is sent through CC.sendCCResult under the call's id before onCall returns.
 * The device id comes from a blocking call to the "networkComponent" component.
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.libs.util.ApkUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsComponent implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "getDistinctId": {
                String distinctId = getDistinctId();
                CC.sendCCResult(cc.getCallId(), CCResult.success("distinctId",distinctId));
                break;
            }
            case "getResourceRecorderParams":{
                JSONObject jsonObject = getResourceRecorderParams(cc.getContext());
                CC.sendCCResult(cc.getCallId(), CCResult.success(jsonObject));
                break;
            }
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.error("no this actionName"));
                break;
        }

        // Every branch above has already sent its result by the time this line runs.
        return false;
    }

    private String getDistinctId() {
        String loginId = SensorsDataAPI.sharedInstance().getLoginId();
        // A null or empty login id (for example before trackLogin has called SDK login) falls back
        // to the SDK anonymous id.
        return TextUtils.isEmpty(loginId) ? SensorsDataAPI.sharedInstance().getAnonymousId() : loginId;
    }

    private JSONObject getResourceRecorderParams(Context context){
        JSONObject superProperties = SensorsDataAPI.sharedInstance().getSuperProperties();
        // When the SDK returns no super properties, a fresh object is used so the fields below can
        // still be added.
        if(superProperties == null){
            superProperties = new JSONObject();
        }
        // All puts share one try block, so a JSONException stops the remaining puts and returns
        // the fields filled so far.
        try {
            superProperties.put("distinctId", getDistinctId());
            superProperties.put("memberId", UserInfoUtil.getMemberId());
            superProperties.put("resourceId", SensorsAnalysisUtil.getInstance().getResourceId());
            superProperties.put("resourceType", SensorsAnalysisUtil.getInstance().getResourceType());
            superProperties.put("deployId", SensorsAnalysisUtil.getInstance().getDeployId());
            superProperties.put("imei", getDeviceId());// imei
            superProperties.put("appVersion", ApkUtil.getCurrentVersionName(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return superProperties;
    }

    @Override
    public String getName() {
        return "SensorsComponent";
    }

    private static String getDeviceId(){
        // Synchronous component call: getResourceRecorderParams waits here until networkComponent
        // returns.
        CCResult callResult = CC.obtainBuilder("networkComponent")
                .setActionName("getDeviceId")
                .build().call();
        // A failed call yields "" instead of a device id.
        if(callResult.isSuccess()){
            return callResult.getDataItem("deviceId", "");
        }

        return "";
    }
}
