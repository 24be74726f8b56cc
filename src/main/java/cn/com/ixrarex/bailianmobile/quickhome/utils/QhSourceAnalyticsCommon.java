/*
 * Builds analytics event payloads as org.json JSONObjects and sends them through the Sensors
 * Analytics SDK, either directly with SensorsDataAPI.track or through the SensorsDataAnalysis
 * helper. Most methods read the current store's type and code from YkStoreUtil.getCurrentStore()
 * and the member id from YKUserInfoUtil. They then pass into a few core methods: the five-argument
 * trackPageView for page views, and trackButton or doLHJClickButton for the clickButton event.
 * State is shared through the SensorsAnalysisUtil singleton: the resource-recording methods set
 * its resource id, deploy id and resource type, and commonProperty later copies those values into
 * page-view, resource and add-cart payloads, so the setters must run before the event that should
 * carry them. JSON errors are caught and printed, not rethrown.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil;
import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.ModuleItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.ModuleManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:流量分析工具类
 */

public class QhSourceAnalyticsCommon {

    /**
     * Event name used by every button-click event this class sends straight through
     * SensorsDataAPI.
     */
    private static final String EVENT_CLICK_BUTTON = "clickButton";

    /**
     * Sends a page view for the store described by scStoreInfoBean. When the bean is null the
     * payload stays empty and does not fall back to the current store, unlike the three-argument
     * uploadtagSource.
     */
    public static void uploadtagScSource(Activity activity, String topBar, String resourceId, ScStoreInfoBean scStoreInfoBean) {
        JSONObject json = new JSONObject();
        try {
            if (scStoreInfoBean != null) {
                // Type labels come from string resources and values come from the bean, so the
                // business pair holds the store code and the flag pair holds the store type.
                json.put("businessType", activity.getString(R.string.qh_store_id));
                json.put("businessValue", scStoreInfoBean.getStoreCode());
                json.put("flagType", activity.getString(R.string.qh_format_id));
                json.put("flagValue", scStoreInfoBean.getStoreType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tracking runs even if a put failed, with whatever keys were added before the exception.
        SensorsDataAnalysis.trackPageView(activity, topBar, resourceId, YKUserInfoUtil.getMemberId(), json);
    }

    /**
     * 流量统计
     *
     * @param activity   activity
     * @param topBar     页面名称
     * @param resourceId 资源bid
     * @param jsonObject 数据元
     */
    public static void uploadtagSource(Activity activity, String topBar, String resourceId, JSONObject jsonObject) {
        // The caller's JSON is passed on unchanged, together with the current member id.
        SensorsDataAnalysis.trackPageView(activity, topBar, resourceId, YKUserInfoUtil.getMemberId(), jsonObject);
    }

    /**
     * Same as the four-argument form, but fills the store fields from the current store. The two
     * type labels are always added; the values are added only when a current store exists.
     */
    public static void uploadtagSource(Activity activity, String topBar, String resourceId) {
        JSONObject json = new JSONObject();
        try {
            json.put("businessType", activity.getString(R.string.qh_store_id));
            json.put("flagType", activity.getString(R.string.qh_format_id));
            if (YkStoreUtil.getCurrentStore() != null) {
                json.put("flagValue", YkStoreUtil.getCurrentStore().getStoreType());
                json.put("businessValue", YkStoreUtil.getCurrentStore().getStoreCode());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadtagSource(activity, topBar, resourceId, json);
    }

    /**
     * Stores the clicked resource in the shared SensorsAnalysisUtil singleton, with resource type
     * "1" and topBar as the deploy id, then sends the click-resource event. Nothing here clears
     * these values, so commonProperty copies them into later page views until something overwrites
     * them.
     */
    public static void doClickResource(Activity activity, String resourceId, String topBar) {
        SensorsAnalysisUtil.getInstance().setResourceType("1");
        SensorsAnalysisUtil.getInstance().setResourceId(resourceId);
        SensorsAnalysisUtil.getInstance().setDeployId(topBar);
        SensorsDataAnalysis.trackClickResource(activity, YKUserInfoUtil.getMemberId());
    }

    /**
     * 添加购物车
     *
     * @param context      context
     * @param goodsId      商品id
     * @param goodsName    商品名称
     * @param categoryId   分类ID
     * @param categoryName 分类名称
     * @param price        价格
     * @param cartQuantity 数量
     * @param state        位置
     */
    public static void doAddCart(Activity context, String goodsId, String goodsName, String categoryId,
                                 String categoryName, double price, int cartQuantity, String state) {
        // The trailing empty string fills the last trackAddCart parameter, which this class never
        // sets to anything else.
        SensorsDataAnalysis.trackAddCart(context, YKUserInfoUtil.getMemberId(), goodsId,
                goodsName, categoryId, categoryName, price, cartQuantity, state, "");
    }

    public static void doAddCart(Activity context, QhGoodsInfoBean bean, int cartQuantity, String state) {
        // The bean's sale price is converted by DoubleUtils.getDouble. The brand sid goes into the
        // category-id slot and the category name is left empty.
        double salePrice = DoubleUtils.getDouble(bean.getSalePrice());
        doAddCart(context, bean.getSid(), bean.getSalesName(), bean.getBrandSid()
                , "", salePrice, cartQuantity, state);
    }


    public static void doAddCart(Activity context, QhCartGoodsBean bean, int cartQuantity, String state) {
        // Cart beans already hold a numeric price. Here the category id is empty and the brand
        // name goes into the category-name slot, the reverse of the goods-info overload.
        double salePrice = bean.getSalePrice();
        doAddCart(context, bean.getGoodsId(), bean.getGoodsName(), "", bean.getBrandName()
                , salePrice, cartQuantity, state);
    }

    //===========================按钮统计=======================
    public static void doClickButton(Context context, String buttonName, String buttonLocation, String buttonPage, String categoryId) {
        // A fresh object is used, so the store and button keys added later never land in a
        // caller's JSON.
        JSONObject json = new JSONObject();
        doClickButton(context, buttonName, buttonLocation, buttonPage, categoryId, json);
    }

    /**
     * Adds the store type labels and, when a current store exists, its type and code to json, then
     * passes it to doLHJClickButton, which adds the button keys and sends clickButton. The passed
     * object is modified in place.
     */
    public static void doClickButton(Context context, String buttonName, String buttonLocation, String buttonPage, String categoryId, JSONObject json) {
        try {
            json.put("businessType", context.getString(R.string.qh_store_id));
            json.put("flagType", context.getString(R.string.qh_format_id));
            if (YkStoreUtil.getCurrentStore() != null) {
                json.put("flagValue", YkStoreUtil.getCurrentStore().getStoreType());
                json.put("businessValue", YkStoreUtil.getCurrentStore().getStoreCode());
            }
            // This call sits inside the try, so a failed store put skips the event entirely
            // instead of sending it without store data.
            doLHJClickButton(context, buttonName, buttonLocation, buttonPage, categoryId, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 快到家按钮点击
     *
     * @param context      context
     * @param buttonName   按钮名称
     * @param buttonId     按钮位置
     * @param buttonPage   按钮页面
     * @param categoryId   分类id
     * @param extendedAttr 扩展字段
     */
    public static void doLHJClickButton(Context context, String buttonName, String buttonId, String buttonPage, String categoryId, JSONObject extendedAttr) {
        // Button keys are written last, so they replace any same-named keys the caller already put
        // in extendedAttr.
        try {
            extendedAttr.put("buttonName", buttonName);
            extendedAttr.put("buttonLocation", buttonId);
            extendedAttr.put("buttonPage", buttonPage);
            extendedAttr.put("categoryId", categoryId);
            extendedAttr.put("platform", "Android");
            // A null extendedAttr throws inside the try and is caught, so no event is sent and the
            // caller is not told.
            SensorsDataAPI.sharedInstance(context).track(EVENT_CLICK_BUTTON, extendedAttr);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Treats topBar as a format string whose first two %s placeholders receive the store type and
     * code. For example, "P_%s_%s" with type "T" and code "S1" gives "P_T_S1", and with no current
     * store gives "P__". String.format ignores arguments beyond the placeholders.
     */
    public static String getPageidFormatIdStoreId(String topBar) {
        String pageId;
        YkStoreEntity current = YkStoreUtil.getCurrentStore();
        if (current != null) {
            pageId = String.format(topBar, current.getStoreType(), current.getStoreCode());
        } else {
            pageId = String.format(topBar, "", "");
        }
        return pageId;
    }

    /**
     * Read-only pass-through to the SensorsAnalysisUtil singleton, as are the two getters below.
     */
    public static String getWholeStationInfo() {
        return SensorsAnalysisUtil.getInstance().getWholeStationInfo();
    }

    public static String getAppMarket() {
        return SensorsAnalysisUtil.getInstance().getAppMarket();
    }

    public static String getVersionName() {
        return SensorsAnalysisUtil.getInstance().getVersionName();
    }

    /**
     * 通用数据处理
     */
    public static void resourceRecorderWholeStation(String resourceId, String deployId
            , String resourceType) {
        // Writes the three values that commonProperty later reads. Nothing in this class resets
        // them, so they apply to every later event built through commonProperty until overwritten.
        SensorsAnalysisUtil.getInstance().setResourceId(resourceId);
        SensorsAnalysisUtil.getInstance().setResourceType(resourceType);
        SensorsAnalysisUtil.getInstance().setDeployId(deployId);
    }

    /**
     * Stores a fixed resource id and resource type "5", with format as the deploy id, so a
     * following page view reports them.
     */
    public static void keySearchWholeStation(String format) {
        resourceRecorderWholeStation("A668822K", format, "5");
    }

    /**
     * Same as keySearchWholeStation, with a different fixed resource id and resource type "3".
     */
    public static void resourceSearchWholeStation(String format) {
        resourceRecorderWholeStation("A668899K", format, "3");
    }

    /**
     * 点击搜索页
     *
     * @param context context
     */
    public static void trackSearchPage(Context context) {
        // The page id is passed unchanged; only the store fields come from the current store.
        QhSourceAnalyticsCommon.trackPageView(context, "APP_快到家搜索页"
                , YkStoreUtil.getCurrentStore());
    }

    /**
     * 在搜索结果页搜索
     *
     * @param context context
     * @param total   是否有结果 0为有结果 -1为无结果
     * @param key     搜索词
     */
    public static void trackSearchAtSearchResultPage(Activity context, int total, String key) {
        // The search key is sent both as the keyword and as the goodsOrShop value.
        QhSourceAnalyticsCommon.searchEvent(context, YKUserInfoUtil.getMemberId()
                , total, "关键词搜索", key, key);
    }


    /**
     * 分类页搜索
     *
     * @param context context
     * @param total   是否有结果 0有结果 -1无结果
     * @param key     搜索词
     */
    public static void trackSearchAtCategoryPage(Activity context, int total, String key) {
        // Passes null for goodsOrShop, where the result-page search passes the key.
        QhSourceAnalyticsCommon.searchEvent(context, YKUserInfoUtil.getMemberId()
                , total, "导航搜索", key, null);
    }


    /**
     * 搜索
     *
     * @param context      context
     * @param memberId     member id
     * @param total        是否有结果 -1无结果 0有结果
     * @param searchType   搜索类型
     * @param keyword      关键词
     * @param goodsOrShop  关键词 商品还是商家(没有为空)
     */
    public static void searchEvent(Activity context, String memberId, int total, String searchType
            , String keyword, String goodsOrShop) {
        // All search tracking in this class passes through here, with total forwarded as given.
        SensorsDataAnalysis.trackSearch(context, memberId, total, searchType, keyword, goodsOrShop);
    }


    /**
     * 进入逛店超市
     *
     * @param context 上下文
     */
    public static void trackShoppingPageView(Context context) {
        JSONObject json = new JSONObject();
        // Unlike trackPageView, this method sends through SensorsDataAnalysis.trackPageView with
        // "APP_Shop" as the resource id and does not call commonProperty.
        String pageId = "APP_逛店超市";
        String storeCode = null;
        String storeType = null;
        YkStoreEntity current = YkStoreUtil.getCurrentStore();
        if (current != null) {
            storeCode = current.getStoreCode();
            storeType = current.getStoreType();
            // With type "T" and code "S1", the page id becomes the base id plus "_T_S1". Without a
            // store it stays the base id alone.
            pageId += "_" + storeType + "_" + storeCode;
        }
        try {
            json.put("businessType", "门店id");
            // With no store these values are null, and org.json put with a null value removes the
            // key, so only the two type labels are sent.
            json.put("businessValue", storeCode);
            json.put("flagType", "业态id");
            json.put("flagValue", storeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAnalysis.trackPageView(context, pageId, "APP_Shop", YKUserInfoUtil.getMemberId(), json);
    }

    public static void buildAndTrackPageView(Context context, String pageId, YkStoreEntity shopData) {
        // Adds a prefix and suffix to the page id. "Home" with type "T" and code "S1" becomes
        // "APP_Home_T_S1"; with a null store it is just "APP_Home".
        pageId = "APP_" + pageId;
        String storeCode = null;
        String flagValue = null;
        if (shopData != null) {
            storeCode = shopData.getStoreCode();
            flagValue = shopData.getStoreType();
            pageId += "_" + flagValue + "_" + storeCode;
        }
        trackPageView(context, pageId, storeCode, flagValue);
    }

    /**
     * 快到家埋点(只处理快到家)
     *
     * @param context       上下文
     * @param pageId        埋点页面id
     * @param currentSource 当前门店
     */
    public static void trackPageView(Context context, String pageId, YkStoreEntity currentSource) {
        // Only copies the code and type out of the store. The page id is used as given, with no
        // prefix or suffix, unlike buildAndTrackPageView.
        String storeCode = null;
        String flagValue = null;
        if (currentSource != null) {
            storeCode = currentSource.getStoreCode();
            flagValue = currentSource.getStoreType();
        }
        trackPageView(context, pageId, storeCode, flagValue);
    }

    /**
     * Same as the store-entity overload, but reads from a ScStoreInfoBean.
     */
    public static void trackPageView(Context context, String pageId, ScStoreInfoBean storeInfoBean) {
        String storeCode = null;
        String flagValue = null;
        if (storeInfoBean != null) {
            storeCode = storeInfoBean.getStoreCode();
            flagValue = storeInfoBean.getStoreType();
        }
        trackPageView(context, pageId, storeCode, flagValue);
    }

    public static void trackPageView(Context context, String pageId, String storeCode, String flagValue) {
        // A new object per call keeps repeated calls from sharing payload keys.
        JSONObject json = new JSONObject();
        trackPageView(context, pageId, storeCode, flagValue, json);
    }

    /**
     * 快到家埋点
     *
     * @param context   上下文
     * @param pageId    埋点页面id
     * @param storeCode 门店id
     * @param flagValue 业态id
     */
    public static void trackPageView(Context context, String pageId, String storeCode, String flagValue, JSONObject jsonObject) {
        // Order matters. Store keys go in first, then commonProperty, then the page keys, so
        // pageId, categoryId and memberId replace anything of the same name already in jsonObject.
        // A null storeCode or flagValue removes that key, leaving only its type label.
        try {
            jsonObject.put("businessType", "门店id");
            jsonObject.put("businessValue", storeCode);
            jsonObject.put("flagType", "业态id");
            jsonObject.put("flagValue", flagValue);

            // Copies the resource id, deploy id, resource type and version from the shared
            // singleton. Whatever resourceRecorderWholeStation, doClickResource or trackResource
            // stored last therefore sets the resource fields of this page view.
            commonProperty(jsonObject);
            //end公共
            jsonObject.put("pageId", pageId);
            jsonObject.put("categoryId", "APP_FastDelivery");
            jsonObject.put("memberId", YKUserInfoUtil.getMemberId());
            // The title repeats the page id.
            jsonObject.put("$title", pageId);

            // Any exception, including one from a null jsonObject, is caught and printed, so
            // nothing is sent and the caller is not told.
            SensorsDataAPI.sharedInstance(context).track("$pageview", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 快到家模块入口埋点(目录)
     *
     * @param context      上下文
     * @param btName       button名称
     * @param btId         button id
     * @param hasStoreCode 是否适用于选择当前目前的逛店超市id
     * @param btIdValue    按钮上的id值
     */
    public static void trackModuleCategoryButton(Context context, String btName, String btId, boolean hasStoreCode, String btIdValue) {
        // Forwards to the six-argument trackModuleButton with a fixed addition type. hasStoreCode
        // decides whether the store suffix is added to the button name.
        trackModuleButton(context, btName, btId, hasStoreCode, "目录id", btIdValue);
    }

    /**
     * A null bean sends nothing. Otherwise the name and id come from the bean, and
     * ModuleManager.isO2o decides whether the store suffix is added.
     */
    public static void trackModuleProductButton(Context context, ModuleItemBean btBean, String btIdValue) {
        if (btBean == null) {
            return;
        }
        trackModuleButton(context, btBean.getButName(), btBean.getButId()
                , ModuleManager.isO2o(btBean), "商品id", btIdValue);
    }

    /**
     * Same as trackModuleProductButton, but without the addition fields.
     */
    public static void trackModuleButton(Context context, ModuleItemBean btBean) {
        if (btBean == null) {
            return;
        }
        trackModuleButton(context, btBean.getButName(), btBean.getButId()
                , ModuleManager.isO2o(btBean), null, null);
    }

    public static void trackModuleButton(Context context, String btName, String btId, boolean hasStoreCode) {
        trackModuleButton(context, btName, btId, hasStoreCode, null, null);
    }

    /**
     * 首页点击模块跳转的统计
     *
     * @param context      context
     * @param btName       button名称
     * @param btId         button id
     * @param hasStoreCode 是否有门店id(有为O2O埋点，无为B2C埋点)
     */
    public static void trackModuleButton(Context context, String btName, String btId, boolean hasStoreCode
            , String btParameterName, String btParameterValue) {
        // Page and location depend on QhAppContext.isShoppingPage() at the moment of the call.
        String buttonPage, buttonLocation;
        if (QhAppContext.isShoppingPage()) {
            buttonPage = "APP_逛店门店详情页";
            buttonLocation = "逛店门店详情页";
        } else {
            buttonPage = "APP_快到家首页";
            buttonLocation = "首页";
        }

        String storeCode = null;
        String flagType = null;
        YkStoreEntity current = YkStoreUtil.getCurrentStore();
        if (current != null) {
            storeCode = current.getStoreCode();
            flagType = current.getStoreType();
            // Cases, with type "T" and code "S1": with a store, hasStoreCode true and name "Cart",
            // the name becomes "Cart_T_S1". With hasStoreCode false, "Cart" is kept. An empty name
            // becomes the bare suffix "_T_S1", or null when hasStoreCode is false.
            String storeSuffix = null;
            if (hasStoreCode) {
                storeSuffix = "_" + flagType + "_" + storeCode;
            }
            if (!TextUtils.isEmpty(btName)) {
                if (!TextUtils.isEmpty(storeSuffix)) {
                    btName = btName + storeSuffix;
                }
            } else {
                btName = storeSuffix;
            }
        } else if (hasStoreCode) {
            // 无当前门店时O2O按钮不上报按钮名称
            btName = null;
        }

        // With no current store, flagType and storeCode stay null, so trackButton leaves out the
        // flag and business keys. The name is kept only when hasStoreCode is false.
        QhSourceAnalyticsCommon.trackButton(context, buttonPage, btName
                , "APP_FastDelivery", btId, buttonLocation, flagType, storeCode
                , btParameterName, btParameterValue);
    }

    /**
     * 最终实现
     */
    public static void trackButton(Context context, String buttonPage, String buttonName, String categoryId
            , String buttonId, String buttonLocation, String flagType, String storeCode, String parameterName, String parameterValue) {
        // A null context falls back to the application context from CC, so callers without an
        // Activity can still track.
        if (context == null) {
            context = CC.getApplication().getApplicationContext();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // A null buttonName, which trackModuleButton can produce, removes the key, because
            // org.json put with null drops the mapping.
            jsonObject.put("buttonPage", buttonPage);
            jsonObject.put("buttonName", buttonName);
            jsonObject.put("platform", "Android");
            //end公共
            jsonObject.put("buttonId", buttonId);
            jsonObject.put("buttonLocation", buttonLocation);
            jsonObject.put("categoryId", categoryId);

            // Flag, business and addition entries are added only when their value is non-empty, so
            // a missing store never produces labels without values.
            if (!TextUtils.isEmpty(flagType)) {
                jsonObject.put("flagType", "业态id");
                jsonObject.put("flagValue", flagType);
            }
            if (!TextUtils.isEmpty(storeCode)) {
                jsonObject.put("businessType", "门店id");
                jsonObject.put("businessValue", storeCode);
            }

            if (!TextUtils.isEmpty(parameterName)) {
                jsonObject.put("additionType", parameterName);
            }
            if (!TextUtils.isEmpty(parameterValue)) {
                jsonObject.put("additionValue", parameterValue);
            }

            SensorsDataAPI.sharedInstance(context).track(EVENT_CLICK_BUTTON, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-private helper that adds the platform plus the resource id, deploy id, resource type
     * and version name held in the SensorsAnalysisUtil singleton; the version goes under the key
     * "mmc". Any exception is dropped without output, leaving the keys that were put before it.
     */
    static void commonProperty(JSONObject jsonObject) {
        //资源类公共
        try {
            SensorsAnalysisUtil shuju = SensorsAnalysisUtil.getInstance();
            String resourceId = shuju.getResourceId();
            String deployId = shuju.getDeployId();
            String resourceType = shuju.getResourceType();
            String versionName = shuju.getVersionName();

            jsonObject.put("platform", "Android");
            jsonObject.put("resourceId", resourceId);
            jsonObject.put("deployId", deployId);
            jsonObject.put("resourceType", resourceType);
            jsonObject.put("mmc", versionName);
        } catch (Exception e) {
        }
    }

    /**
     * banner统计
     *
     * @param context context
     * @param entity  资源类
     */
    public static void trackResource(Context context, YkResourceEntity entity) {
        // A null entity sends nothing and leaves the singleton unchanged.
        if (entity == null) {
            return;
        }
        SensorsAnalysisUtil shuju = SensorsAnalysisUtil.getInstance();
        // The singleton is updated before commonProperty runs below, so this event carries the
        // banner's ids. Nothing here resets them afterwards, so later events that use
        // commonProperty see them too.
        shuju.setResourceType("1");
        shuju.setResourceId(entity.getResourceId());
        // String concatenation turns the deploy id into text, whatever its type.
        shuju.setDeployId("" + entity.getDeployId());

        if (context == null) {
            context = CC.getApplication().getApplicationContext();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            commonProperty(jsonObject);
            jsonObject.put("memberId", YKUserInfoUtil.getMemberId());
            SensorsDataAPI.sharedInstance(context).track("clickResource", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享按钮统计
     *
     * @param context Context
     */
    public static void trackShare(Context context) {
        String buttonName;
        String topBar;
        YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
        // No current store means no share event at all, unlike trackModuleButton, which still
        // sends one.
        if (currentStore == null) {
            return;
        }
        // With type "T" and code "S1" the suffix is "_T_S1", which is added to the share button
        // name.
        String suffix = "_" + currentStore.getStoreType() + "_" + currentStore.getStoreCode();
        buttonName = "APP_快到家分享按钮" + suffix;
        if (QhAppContext.isShoppingPage()) {
            topBar = "APP_逛店门店详情页";
        } else {
            topBar = "APP_快到家首页";
        }
        // Store type and code are passed as the flag and business values, so both pairs are sent
        // when non-empty.
        trackButton(context, topBar, buttonName, "APP_FastDelivery", "20006"
                , "页面头部导航", currentStore.getStoreType(), currentStore.getStoreCode(), null, null);
    }

    /**
     * Builds the clickButton payload itself, with its own page, id, location and category, instead
     * of going through trackButton. The store suffix and store pairs are added only when a current
     * store exists.
     */
    public static void trackChangedStoreOnShoppingPage(Context context) {
        JSONObject json = new JSONObject();
        try {
            String buttonName = "APP_门店切换按钮";
            String storeCode = null;
            String storeType = null;
            YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();
            if (currentStore != null) {
                storeCode = currentStore.getStoreCode();
                storeType = currentStore.getStoreType();
                buttonName = "APP_门店切换按钮" + "_" + storeType + "_" + storeCode;
            }

            json.put("buttonPage", "逛店_超市页");
            json.put("buttonName", buttonName);
            json.put("platform", "Android");
            //end公共
            json.put("buttonId", "AGD204");
            json.put("buttonLocation", "页面顶部，图2");
            json.put("categoryId", "APP_Shop");

            if (!TextUtils.isEmpty(storeType)) {
                json.put("flagType", "业态id");
                json.put("flagValue", storeType);
            }
            if (!TextUtils.isEmpty(storeCode)) {
                json.put("businessType", "门店id");
                json.put("businessValue", storeCode);
            }
            SensorsDataAPI.sharedInstance(context).track(EVENT_CLICK_BUTTON, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a fixed clickButton payload with no store data and no fallback for a null context.
     */
    public static void backToBLHomeFromShoppingPage(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("buttonPage", "逛店_超市页");
            json.put("buttonName", "APP_超市回首页");
            json.put("platform", "Android");
            //end公共
            json.put("buttonId", "AGD502");
            json.put("buttonLocation", "页面底部，图3");
            json.put("categoryId", "APP_Shop");
            SensorsDataAPI.sharedInstance(context).track(EVENT_CLICK_BUTTON, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackGoodsDetail(Context context, String storeCode, String storeType, String goodsId) {
        JSONObject json = new JSONObject();
        // String.format writes null arguments as "null", so a missing store code puts "null" into
        // the page id. For example, type "T", code "S1" and goods "G9" end the id with "_T_S1_G9".
        String pageId = String.format("APP_快到家商品详情页_%s_%s_%s", storeType, storeCode, goodsId);
        try {
            // The addition pair is put first and survives trackPageView, which only adds its own
            // keys to this object.
            json.put("additionType", "商品id");
            json.put("additionValue", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // storeType is passed as flagValue, matching the parameter order of trackPageView.
        trackPageView(context, pageId, storeCode, storeType, json);
    }

    public static void trackGoodsDetailCommentList(Context context, String storeCode, String storeType, String goodsId) {
        JSONObject json = new JSONObject();
        // Same payload as trackGoodsDetail, but under the comment-list page id.
        String pageId = String.format("APP_快到家商详评论列表页_%s_%s_%s", storeType, storeCode, goodsId);
        try {
            json.put("additionType", "商品id");
            json.put("additionValue", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        trackPageView(context, pageId, storeCode, storeType, json);
    }

    /**
     * 晒单评价按钮点击
     *
     * @param context Context
     */
    public static void trackAddEvaluationButton(Context context) {
        // Fixed payload with no store, resource or member fields.
        JSONObject json = new JSONObject();
        try {
            json.put("buttonPage", "APP_快到家订单列表页");
            json.put("buttonName", "APP_快到家晒单评价按钮");
            json.put("platform", "Android");
            json.put("buttonId", "20023");
            json.put("buttonLocation", "页面中间");
            json.put("categoryId", "APP_FastDelivery");
            SensorsDataAPI.sharedInstance(context).track(EVENT_CLICK_BUTTON, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 直接添加到购物车的添加
     *
     * @param context      Context
     * @param goodsId      商品ID
     * @param goodsName    商品名称
     * @param goodsAlike   商品品牌
     * @param goodsPrice   商品价格
     * @param goodsCount   商品数量(一次添加多少个)
     * @param addCartState 加添到购物车的位置
     */
    public static void trackAddCart(Context context, String goodsId, String goodsName
            , String goodsAlike, String goodsPrice, String goodsCount, String addCartState) {
        try {
            JSONObject json = new JSONObject();
            // commonProperty adds the shared resource fields first; the product keys are added
            // after them.
            commonProperty(json);
            json.put("productId", goodsId);
            json.put("productName", goodsName);
            // Putting null removes the key, so productType is never sent.
            json.put("productType", null);
            json.put("productBrand", goodsAlike);
            // goodsPrice is sent as both the original price and the sale price, as a string.
            json.put("originalPriceR", goodsPrice);
            json.put("productCount", goodsCount);
            json.put("salePrice", goodsPrice);
            json.put("state", addCartState);
            json.put("memberId", YKUserInfoUtil.getMemberId());

            SensorsDataAPI.sharedInstance(context).track("addCart", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every value is put as given, with no emptiness checks. A null argument drops its value key
     * while the fixed labels are still sent, and it appears as "null" inside the formatted button
     * name, which embeds type, code and goods id, e.g. ending in "_T_S1_G9".
     */
    public static void trackGoodsDetailShareButton(Context context, String flagType, String storeCode, String goodsId) {
        JSONObject json = new JSONObject();
        try {
            json.put("buttonPage", "APP_快到家商详页");
            json.put("buttonName", String.format("APP_快到家商详分享按钮_%s_%s_%s", flagType, storeCode, goodsId));
            json.put("platform", "Android");
            json.put("buttonId", "20006");
            json.put("buttonLocation", "页面头部导航");
            json.put("categoryId", "APP_FastDelivery");
            json.put("flagType", "业态id");
            json.put("flagValue", flagType);
            json.put("businessType", "门店id");
            json.put("businessValue", storeCode);
            json.put("additionType", "商品id");
            json.put("additionValue", goodsId);
            SensorsDataAPI.sharedInstance(context).track(EVENT_CLICK_BUTTON, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Page view with no store fields. Resource fields still come from commonProperty.
     */
    public static void trackAddComment(Context context) {
        JSONObject json = new JSONObject();
        try {
            commonProperty(json);
            //end公共
            json.put("pageId", "APP_快到家评价页");
            json.put("categoryId", "APP_FastDelivery");
            json.put("memberId", YKUserInfoUtil.getMemberId());
            // The title is read back from the page id stored just above, so the two always match.
            json.put("$title", json.getString("pageId"));
            SensorsDataAPI.sharedInstance(context).track("$pageview", json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
