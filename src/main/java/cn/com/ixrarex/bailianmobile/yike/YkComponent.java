/*
 * Component that answers two action names. "checkPermission" reports success or an error depending
 * on DynPermissionUtils.checkPermission, and "requestCameraPermission" returns success with an
 * isAllowCamera flag in a JSON object. Results are sent through CC.sendCCResult with the call id,
 * and any other action sends nothing.
 */
package cn.com.ixrarex.bailianmobile.yike;

import android.app.Activity;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.yike.utils.DynPermissionUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 权限
 */

public class YkComponent implements IComponent {


    @Override
    public String getName() {
        return "YkComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "checkPermission":
                // The "permissions" parameter must hold an int array; a value of another type
                // makes this cast throw ClassCastException.
                int[] params = (int[]) cc.getParams().opt("permissions");
                boolean isAllowRequest = DynPermissionUtils.checkPermission(params);
                if (!isAllowRequest) {
                    CC.sendCCResult(cc.getCallId(), CCResult.error("权限未能获取"));
                } else {
                    CC.sendCCResult(cc.getCallId(), CCResult.success(null));
                }
                break;
            case "requestCameraPermission":
                // The call context must be an Activity for this cast.
                boolean isAllowCamera = DynPermissionUtils.requestCameraPermission((Activity)cc.getContext());
                JSONObject object = new JSONObject();
                try {
                    object.put("isAllowCamera", isAllowCamera);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                CC.sendCCResult(cc.getCallId(), CCResult.success(object));
                break;
        }
        return false;
    }

}
