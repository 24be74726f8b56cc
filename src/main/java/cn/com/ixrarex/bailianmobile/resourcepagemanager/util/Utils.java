/*
 * Makes a synchronous component call for user info and reads one value from the serviceCfg JSON
 * string in its data. It returns an empty string when the call fails or the JSON cannot be parsed.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager.util;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * 从登录组件下发的服务配置（serviceCfg）里按标识取值，未登录或没有该项时返回空串
     */
    public static String getServiceCfgByTag(String tag) {
        CCResult result = CC.obtainBuilder("LoginComponent")
                .setActionName("actionUserInfo")
                .build()
                .call();
        if (result.isSuccess()) {
            try {
                // optString yields an empty string for a missing tag. A missing serviceCfg gives
                // empty text, which fails to parse and ends in the catch.
                return new JSONObject(result.getData().optString("serviceCfg")).optString(tag);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
