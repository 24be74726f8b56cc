/*
 * Static helpers that put event properties into a JSONObject and send them to the Sensors
 * Analytics SDK under a fixed event name through track. Many of them call commonProperty first,
 * which copies the shared resource id, deploy id and resource type from the SensorsAnalysisUtil
 * singleton. trackAppStart, trackLogin, trackRegister, trackClickBtn and trackExposure do not call
 * it. Exceptions are caught and printed inside each method, so a failed event is not passed on to
 * the caller. The deprecated overloads ignore their Context or Activity, and sometimes other
 * arguments too, and forward to a shorter form.
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsDataAnalysis {

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackPageView(Context context, String currentPagePureURL, String pageCategoryId, String title, JSONObject jsonObject) {
        // The title argument is dropped; only the URL, the category and the property object are
        // forwarded.
        trackPageView(currentPagePureURL, pageCategoryId, jsonObject);
    }

    /**
     * @param pageCategoryId 页面分类id
     * @param pageId 页面id
     */
    public static void trackPageView(String pageId, String pageCategoryId) {
        trackPageView(pageId, pageCategoryId, new JSONObject());
    }

    /**
     * Main page-view method that the other overloads reach. It adds the shared resource fields and
     * the page fields to the given object and sends "$pageview".
     */
    public static void trackPageView(String pageId, String pageCategoryId, JSONObject jsonObject) {
        try {
            // commonProperty runs first and changes the caller's object in place, so any
            // resourceId, deployId or resourceType keys the caller already set are overwritten by
            // the shared values.
            commonProperty(jsonObject);
            jsonObject.put("pageId", pageId);//当前页PureURL
            jsonObject.put("categoryId", pageCategoryId);
            // The title is set to the page id itself, so "$title" and "pageId" always carry the
            // same value.
            jsonObject.put("$title", pageId);
            track(jsonObject, "$pageview");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackPageView(Context context, String currentPagePureURL, String pageCategoryId, JSONObject jsonObject) {
        trackPageView(currentPagePureURL, pageCategoryId, jsonObject);
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackPageView(Context context, String currentPagePureURL, String pageCategoryId) {
        trackPageView(currentPagePureURL, pageCategoryId);
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackPageView(Context context, String currentPagePureURL, String pageCategoryId, String title) {
        // The title argument is dropped.
        trackPageView(currentPagePureURL, pageCategoryId);
    }

    /**
     * APP启动
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static void trackAppStart(double latitude, double longitude) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("latitude", latitude);
            jsonObject.put("longitude", longitude);
            // Only the two coordinates are sent; app-start events carry no shared resource fields.
            track(jsonObject, "appStart");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackAppStart(Context context, double latitude, double longitude) {
        trackAppStart(latitude, longitude);
    }

    /**
     * 登录页-登录成功,显示登录状态(登录成功之后)
     */
    public static void trackLogin(String memberId) {
        try {
            // The SDK login runs before the event, so the "login" event and later events are tied
            // to memberId; SensorsComponent.getDistinctId then returns this id instead of the
            // anonymous one.
            SensorsDataAPI.sharedInstance().login(memberId);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("memberId", memberId);
            track(jsonObject, "login");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackLogin(Context context, String memberId) {
        trackLogin(memberId);
    }

    /**
     * 个人信息
     */
    public static void doProfileSet() {
        try {
            JSONObject jsonObject = new JSONObject();
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void doProfileSet(Context context) {
        doProfileSet();
    }

    /**
     * 注册成功
     */
    public static void trackRegister() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The signup event is sent with no properties.
            track(jsonObject, "signup");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackRegister(Context context, String memberId) {
        // The memberId argument is dropped, so the signup event carries no member id.
        trackRegister();
    }

    /**
     * 搜索
     * searchResult:0或者1（0代表搜索无结果，1代表正常显示搜索结果）
     * cateAtt：ProductList/BrandClass/ClassList/BrandList （当前状态，例如：比如当前处于ProductList页面，cate_att状态就是ProductList）
     * codeAtt：对应cateAtt状态下具体的 key 值（如上例，ProductList状态下，code_att就是商品ID）
     * realKeyword：搜索关键词
     */
    public static void trackSearch(int searchResult, String cateAtt, String codeAtt, String realKeyword) {
        try {
            JSONObject jsonObject = new JSONObject();
            commonProperty(jsonObject);
            jsonObject.put("searchResult", searchResult);
            jsonObject.put("cateAtt", cateAtt);
            jsonObject.put("codeAtt", codeAtt);
            jsonObject.put("realKeyword", realKeyword);
            track(jsonObject, "search");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackSearch(Activity context, int searchResult, String cateAtt, String codeAtt, String realKeyword) {
        trackSearch(searchResult, cateAtt, codeAtt, realKeyword);
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackSearch(Activity context, String currentPagePureURL, int searchResult, String cateAtt, String codeAtt, String realKeyword) {
        // currentPagePureURL is ignored.
        trackSearch(searchResult, cateAtt, codeAtt, realKeyword);
    }

    /**
     * cart 加入购物车
     * productId：商品ID
     * productName：商品名称
     * productType： 商品类型
     * productBrand：商品品牌
     * originalPriceR：原价，同时作为 salePrice 上报
     * productCount：加购数量
     * state：加购状态
     * mpShop ：固定为空
     * machineId： 商品所在机台 id
     */
    public static void trackAddCart(String productId, String productName, String productType, String productBrand, double originalPriceR, int productCount, String state, String machineId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Resource fields are added first; a caller cannot change them through this method.
            commonProperty(jsonObject);
            jsonObject.put("productId", productId);
            jsonObject.put("productName", productName);
            jsonObject.put("productType", productType);
            jsonObject.put("productBrand", productBrand);
            jsonObject.put("originalPriceR", originalPriceR);
            jsonObject.put("productCount", productCount);
            jsonObject.put("salePrice", originalPriceR);
            jsonObject.put("state", state);
            jsonObject.put("mpShop", "");
            jsonObject.put("machineId", machineId);
            track(jsonObject, "addCart");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackAddCart(Activity context, String productId, String productName, String productType, String productBrand, double originalPriceR, int productCount, String state, String machineId) {
        trackAddCart(productId, productName, productType, productBrand, originalPriceR, productCount, state, machineId);
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackAddCart(Activity context, String currentPagePureURL, String productId, String productName, String productType, String productBrand, double originalPriceR, int productCount, String state, String machineId) {
        // currentPagePureURL is ignored.
        trackAddCart(productId, productName, productType, productBrand, originalPriceR, productCount, state, machineId);
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackClickBtn(Context context, String currentPageId, String currentSectionId, String categoryId) {
        trackClickBtn(currentPageId, currentSectionId, categoryId);
    }

    /**
     * currentPageId 一级 页面ID
     * currentSectionId 二级 区域ID
     * categoryId 栏目id
     */
    public static void trackClickBtn(String currentPageId, String currentSectionId, String categoryId) {
        // Passes null for btnId and for the object, so buttonId is left out and a fresh object is
        // built.
        trackClickBtn(currentPageId, currentSectionId, categoryId, null, null);
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackClickBtn(Context context, String currentPageId, String currentSectionId, String categoryId, String btnId) {
        trackClickBtn(currentPageId, currentSectionId, categoryId, btnId);
    }

    /**
     * currentPageId 一级 页面ID
     * currentSectionId 二级 区域ID
     * categoryId 栏目id
     * btnId 三级
     */
    public static void trackClickBtn(String currentPageId, String currentSectionId, String categoryId, String btnId) {
        trackClickBtn(currentPageId, currentSectionId, categoryId, btnId, null);
    }

    /**
     * 接口名更详细的再重载方法
     */
    @Deprecated
    public static void trackClickBtn(Context context, String currentPageId, String currentSectionId, String categoryId, String btnId, JSONObject jsonObject) {
        trackClickBtn(currentPageId, currentSectionId, categoryId, btnId, jsonObject);
    }

    /**
     * 任意按钮点击数据
     * 统一使用属性：
     * currentPageId 页面名称（buttonPage）
     * currentSectionId 区域名称（buttonName）
     * btnId 按钮ID（buttonId，为空时不上报）
     * categoryId 栏目ID
     */
    public static void trackClickBtn(String currentPageId, String currentSectionId, String categoryId, String btnId, JSONObject jsonObject) {
        try {
            // A caller's non-null object is changed in place and sent as it is.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            jsonObject.put("buttonPage", currentPageId);
            jsonObject.put("buttonName", currentSectionId);
            jsonObject.put("categoryId", categoryId);
            if (!TextUtils.isEmpty(btnId)) {
                jsonObject.put("buttonId", btnId);
            }
            // Click-button events do not call commonProperty, so they carry resource fields only
            // if the caller put them in jsonObject.
            track(jsonObject, "clickButton");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 任意资源点击数据（其中点击推荐位、活动页广告、Banner、弹窗广告、楼层导航项可以以client点击事件体现）
     * 统一使用属性：
     * resourceId 资源ID
     * resourceType 资源类型
     * deployId 配置ID
     */
    public static void trackClickResource() {
        // With an empty object, the event carries only the three shared resource fields.
        trackClickResource(new JSONObject());
    }

    @Deprecated
    public static void trackClickResource(Activity context,
                                          String categoryId) {
        // categoryId is ignored, and the event carries only the shared resource fields.
        trackClickResource();
    }

    @Deprecated
    public static void trackClickResource(Context context,
                                          JSONObject jsonObject) {
        trackClickResource(jsonObject);
    }

    public static void trackClickResource(JSONObject jsonObject) {
        try {
            // A null object is replaced; a non-null object gets the resource fields added in
            // place.
            if (jsonObject == null) {
                jsonObject = new JSONObject();
            }
            commonProperty(jsonObject);
            track(jsonObject, "clickResource");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计相关事件，如：APP打开次数，搜索词搜商品结果页客户端展示时间，按钮点击次数，以及页面浏览量PV事件。
     */
    public static void trackBtnSearchResult(Context context, JSONObject jsonObject) {
        try {
            // If jsonObject is null, commonProperty's own catch absorbs the failure and track is
            // still called with null.
            commonProperty(jsonObject);
            track(jsonObject, "clickStatistics");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * “加购”打点，属性由调用方传入
     */
    public static void trackAddCart(Context context, JSONObject jsonObject) {
        try {
            commonProperty(jsonObject);
            track(jsonObject, "addCart");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 每次事件都会用到的。
     */
    public static void commonProperty(JSONObject jsonObject) {
        // Copies the three values from the SensorsAnalysisUtil singleton. They are "" until
        // something sets them, and they overwrite keys of the same name in jsonObject. One try
        // block covers all three puts, so a failure skips the remaining puts.
        try {
            String resourceId = SensorsAnalysisUtil.getInstance().getResourceId();
            String deployId = SensorsAnalysisUtil.getInstance().getDeployId();
            String resourceType = SensorsAnalysisUtil.getInstance().getResourceType();
            jsonObject.put("resourceId", resourceId);
            jsonObject.put("deployId", deployId);
            jsonObject.put("resourceType", resourceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single exit point to the SDK; it has no catch of its own and relies on the callers' try
     * blocks.
     */
    public static void track(JSONObject jsonObject, String eventName) {
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
    }

    /**
     * 推荐位曝光
     */
    public static void trackExposure(Context context, String resourceUuid, String resourceId, String pageUrl, String ruleId) {
        // Forwards with a fresh object, so the exposure event carries only the five fields set
        // below.
        trackExposure(context, resourceUuid, resourceId, pageUrl, ruleId, new JSONObject());
    }

    /**
     * 推荐位曝光，resourceType 固定为 "2"
     * resourceUuid 作为 deployId
     * resourceId 资源ID
     * pageUrl 作为 categoryId
     * ruleId 作为 pageId
     */
    public static void trackExposure(Context context, String resourceUuid, String resourceId, String pageUrl, String ruleId, JSONObject jsonObject) {
        // Exposure does not use commonProperty; its resource fields come from the arguments rather
        // than from the shared singleton.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        try {
            // resourceType is always this fixed literal here, whatever the shared resource type
            // is.
            jsonObject.put("resourceType", "2");
            jsonObject.put("deployId", resourceUuid);
            jsonObject.put("resourceId", resourceId);
            jsonObject.put("categoryId", pageUrl);
            jsonObject.put("pageId", ruleId);
            track(jsonObject, "$expoRecom");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
