/*
 * Records a resource-click analytics event for an advert by setting resource type, deploy id and
 * resource id on the shared SensorsAnalysisUtil instance, then tracking the click with the current
 * member id.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager.util;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil;
import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;

public class BuryPointUtil {

    public static void resourceBuryPoint(Activity activity, AdvListBean advert) {
        // advert must be non-null. A placement id switches the type to "8" and prefixes the deploy
        // id, so placeId "P1" with deployId "D2" gives "P1_D2".
        if (!TextUtils.isEmpty(advert.placeId)) {
            SensorsAnalysisUtil.getInstance().setResourceType("8");
            SensorsAnalysisUtil.getInstance().setDeployId(advert.placeId + "_" + advert.deployId);
        } else {
            SensorsAnalysisUtil.getInstance().setResourceType("1");
            SensorsAnalysisUtil.getInstance().setDeployId(advert.deployId);
        }
        SensorsAnalysisUtil.getInstance().setResourceId(advert.resourceId);
        SensorsDataAnalysis.trackClickResource(activity, UserInfoUtil.getMemberId());
    }
}
