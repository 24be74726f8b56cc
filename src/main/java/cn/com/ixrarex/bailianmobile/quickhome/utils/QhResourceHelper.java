/*
 * Filters advertising and hot-zone resource entities and routes clicks on them. The filters drop
 * null entries and any entity whose jump URL contains "/H5_", and they return null rather than an
 * empty list when nothing survives. clickResource dispatches on the entity's jump type: some types
 * navigate through QhRouter with a path and JSON parameters, others hand off to a component call,
 * an H5 helper or the main component's generic resource jump.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QhResourceHelper {

    /**
     * 过滤掉跳转地址包含“/H5_”的资源项
     */
    public static List<QhResourceListBean> filterResourcesList(List<QhResourceListBean> list) {
        // Stays null until the first kept group, so an input with no surviving groups yields null.
        List<QhResourceListBean> results = null;
        if (list != null && !list.isEmpty()) {
            for (QhResourceListBean resourceListBean : list) {
                if (resourceListBean != null) {
                    List<YkResourceEntity> resourcesList = resourceListBean.getOnlineDeployList();
                    // The input bean is modified in place: its deploy list is replaced by the
                    // filtered one before the bean is added.
                    resourcesList = filterResources(resourcesList);
                    if (resourcesList == null || resourcesList.size() == 0) {
                        continue;
                    }
                    resourceListBean.setOnlineDeployList(resourcesList);
                    if (results == null) {
                        results = new ArrayList<QhResourceListBean>();
                    }
                    results.add(resourceListBean);
                }
            }
        }
        return results;
    }

    /**
     * 过滤掉跳转地址包含“/H5_”的资源项
     */
    public static List<YkResourceEntity> filterResources(List<YkResourceEntity> list) {
        List<YkResourceEntity> results = null;
        if (list != null && !list.isEmpty()) {
            for (YkResourceEntity resourceBean : list) {
                // Kept when the jump URL is null, empty or lacks "/H5_"; for example "/H5_promo"
                // is dropped and "/goods/1" is kept.
                if (resourceBean != null
                        && (TextUtils.isEmpty(resourceBean.getJumpUrl())
                        || !resourceBean.getJumpUrl().contains("/H5_"))) {
                    if (results == null) {
                        results = new ArrayList<YkResourceEntity>();
                    }
                    results.add(resourceBean);
                }
            }
        }
        return results;
    }

    /**
     * Replaces the bean's list in place, which leaves it null when every entity was filtered out.
     */
    public static void filterResources(QhResourceListBean resourceListBean) {
        if (resourceListBean != null) {
            List<YkResourceEntity> resources = filterResources(resourceListBean.getOnlineDeployList());
            resourceListBean.setOnlineDeployList(resources);
        }
    }

    /**
     * Looks only at the first surviving entity: it is returned when it has a media URL, otherwise
     * null, even if a later entity has one.
     */
    public static YkResourceEntity filter(List<YkResourceEntity> resourcesList) {
        resourcesList = filterResources(resourcesList);
        if (resourcesList != null && !resourcesList.isEmpty()) {
            if (resourcesList.get(0) != null && resourcesList.get(0).getMediaUrl() != null) {
                return resourcesList.get(0);
            }
        }
        return null;
    }

    @Deprecated
    public static void clickResource(Activity activity, String resourceUrl, YkResourceEntity entity) {
        // The resourceUrl argument is ignored; behaviour is that of the two-argument overload.
        clickResource(activity, entity);
    }

    /**
     * 广告或热区资源点击统一处理
     */
    public static void clickResource(Activity activity, YkResourceEntity entity) {
        if (activity == null || entity == null) {
            return;
        }
        String strPath = null;
        String strParams = null;
        // Branches that set strPath fall through to the router call at the end; all others return
        // on their own.
        String jumpType = entity.getJumpType();
        if ("30".equals(jumpType)) {// 优惠 活动列表
            strPath = "/favourable";
            strParams = new Gson().toJson(entity);// 转成json
        } else if ("52".equals(jumpType)) {// CMS 专题页面列表
            strPath = "/cms";
            strParams = new Gson().toJson(entity);
        } else if ("0".equals(jumpType)) {
            //0不需要跳转
            return;
        } else if ("69".equals(jumpType)) {//红包列表
            // Inside the package named here the red packet page opens through the router's "/web"
            // path with a wrapped URL; any other host app opens it through the H5 helper.
            if (!TextUtils.equals("com.bl.kdj.app", activity.getPackageName())) {
                String url = NetworkConfig.getCloudH5Url() + "red/viewRedPacket.html?couponTemplateId=" + entity.getJumpId() + "&formApp=app";
                QhHandleMainCompnentHelper.gotoiIxrarexH5(url, activity);
            } else {
                strPath = "/web";
                strParams = getUrl(NetworkConfig.getCloudH5Url() + "red/viewRedPacket.html?couponTemplateId=" + entity.getJumpId() + "&formApp=app");
            }
        } else if ("10001".equals(jumpType)) {// 拆包  H5-lucky/"cAppID"/"a"/"piActID"/"vchIfPriceFlag"/"iPrizeReason"
            // The other-app URL omits the "h5.html" prefix and the member token that the
            // in-package URL appends.
            if (!TextUtils.equals("com.bl.kdj.app", activity.getPackageName())) {// 其他app
                QhHandleMainCompnentHelper.gotoiIxrarexH5(NetworkConfig.getH5Url() + "#/lucky/null/null/" + entity.getJumpUrl() + "/null", activity);
            } else {// kdj
                strPath = "/web";
                String url = NetworkConfig.getH5Url() + "h5.html#/lucky/null/null/" + entity.getJumpUrl() + "/null?token=" + YKUserInfoUtil.getMemberToken();
                strParams = getUrl(url);
            }
        } else if ("90".equals(jumpType)) {// 商品详情
            // With no current store nothing happens; otherwise the goods id taken from the jump
            // URL is passed to the quickhome component's navigateGoodsDetail action.
            if (YkStoreUtil.getCurrentStore() != null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("goodsId", entity.getJumpUrl());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CC.obtainBuilder("quickhome")
                        .setActionName("navigateGoodsDetail")
                        .setContext(activity)
                        .setParams(jsonObject)
                        .build().call();
            }
            return;
        } else {
            // Every jump type not listed above, including null, goes to the main component's
            // generic handler.
            QhHandleMainCompnentHelper.resourceJump(activity, entity);
            return;
        }

        // Reached only from types 30 and 52 and the in-package branches of 69 and 10001.
        if (!TextUtils.isEmpty(strPath)) {
            QhRouter.navigate(activity, strPath , strParams);
        }
    }

    @NonNull
    private static String getUrl(String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("url",url);
            jsonObject.put("showTitle",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
