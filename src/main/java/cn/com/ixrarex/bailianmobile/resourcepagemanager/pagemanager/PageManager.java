/*
 * Turns a page id plus parameters into a navigation. WebFilter gets the first chance at string
 * params. Known ids are then routed to a component and action called asynchronously on the bus,
 * while "login", "yunShop" and "Main" get dedicated handling, and anything else falls back to
 * starting an activity whose class name is built from the app package. navigate wraps navigateSub
 * and turns any exception into false. After every jump that is not intercepted, a slide transition
 * is applied to the source activity. A login with a destination registers a main-thread callback
 * that re-enters navigate or createOldPage once login succeeds.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager.pagemanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.resourcepagemanager.R;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面管理类，提供了一些页面跳转的能力
 */
@Deprecated
@SuppressLint("NewApi")
public class PageManager {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    @SuppressLint("StaticFieldLeak")
    private static PageManager mInstance = new PageManager();

    /**
     * 获得单例
     *
     * @return PageManager单例
     */
    public static PageManager getInstance() {
        return mInstance;
    }

    private PageManager() {
    }

    /**
     * 页面跳转
     *
     * @param fromActivity       源页面
     * @param pageId             页面id
     * @param navigateParamsJson 参数
     * @return
     */
    @Deprecated
    public boolean navigate(final Activity fromActivity, String pageId, final Object navigateParamsJson) {
        // navigateSub either returns true or throws, so false here means only that an exception
        // was caught and printed.
        boolean isSucc = false;
        try {
            isSucc = navigateSub(fromActivity, pageId, navigateParamsJson);
        } catch (Exception cex) {
            cex.printStackTrace();
        }
        return isSucc;
    }

    /**
     * 将参数字符串解析为JSONObject，解析失败时返回空对象
     *
     * @return
     */
    private JSONObject getParamData(String navigateParamsJson) {
        // The empty-object default lets callers use optString without null checks; blank or
        // malformed input yields {} and the error is only printed.
        JSONObject obj = new JSONObject();
        if (!TextUtils.isEmpty(navigateParamsJson)) {
            try {
                obj = new JSONObject(navigateParamsJson);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return obj;
    }

    /**
     * 页面跳转
     *
     * @param fromActivity       源页面
     * @param pageId             页面id
     * @param navigateParamsJson 参数
     * @return
     */
    private boolean navigateSub(final Activity fromActivity, String pageId, final Object navigateParamsJson) throws Exception {
        boolean isIntercept = false;
        WebFilter webFilter = new WebFilter();
        // Null params become "", so the toString calls below never throw, and null still passes
        // through the web filter as a string.
        Object tmpJson = navigateParamsJson == null ? "" : navigateParamsJson;
        // Only String params are offered to WebFilter; a Bundle or other object skips
        // interception, and its toString usually fails to parse, which leaves jsonData empty.
        if (tmpJson instanceof String) {
            isIntercept = webFilter.intercept
                    (pageId, tmpJson.toString(), fromActivity);
            if (isIntercept) {
                // An intercepted jump returns true early, with no routing and no transition
                // animation.
                return isIntercept;
            }
        }


        String componment = "";
        String action = "";
        // Null is mapped to "" because a switch on a null String would throw.
        pageId = pageId == null ? "" : pageId;
        JSONObject jsonData = getParamData(tmpJson.toString());
        switch (pageId) {
            case "IBLSeckillMainView":
                componment = "SecondKillComponent";
                action = "sec_list";
                break;
            case "boomSale":
                componment = "worthGroupComponent";
                action = "worthGroup";
                break;
            case "IBLBrandDetail":
                componment = "worthGroupComponent";
                action = "brandDetail";
                break;
            case "riso":
                componment = "riso";
                action = "home";
                break;
            case "Invitation":
                componment = "BLComponent";
                action = "Invitation";
                break;
            // goHome gets the raw params string. componment stays empty, so control also reaches
            // createOldPage below, where "Main" matches nothing.
            case "Main":
                goHome(fromActivity, String.valueOf(tmpJson));
                break;
            case "AndroidComponent":
                // The target comes from the params. If either name is missing, no bus call is made
                // and "AndroidComponent" falls through to createOldPage, which starts nothing.
                componment = jsonData.optString("componentName", "");
                action = jsonData.optString("actionName", "");
                break;
            case "globalBuyHome":
            case "globalBuyCategory":
            case "globalBuyTwoCategory":
                componment = "BHGlobalSComponent";
                action = "get_global_shopping";
                break;
            case "userAddress":
                componment = "AddressSelectComponent";
                action = "selectForResult";
                // The raw string is added alongside the parsed keys. For example, {"a":1} becomes
                // {"a":1,"param":"{\"a\":1}"}.
                jsonData.put("param", tmpJson);
                break;
            case "modifyaddress":
                componment = "AddressSelectComponent";
                action = "addressDetail";
                jsonData.put("param", tmpJson);
                break;
            case "shoppingcart2":
                componment = "CartComponent";
                action = "jumpCartActivity";
                break;
            case "myorderlogisticsInfo":
                componment = "OrderCenterComponent";
                action = "toLogistics";
                break;
            case "mallcommoditydetailv2":
                componment = "GoodsDetailComponent";
                action = "showGoodsDetail";
                break;
            case "quickhomeaddress":
                componment = "quickhome";
                action = "navigate";
                // The path is fixed to "/home", and the whole original params string is forwarded
                // as "param".
                jsonData.put("path", "/home");
                jsonData.put("param", tmpJson.toString());
                break;
            case "productshownewlist":
                componment = "FreshComponent";
                action = "get_fresh_activity";
                break;
            case "order_confirm2":
                componment = "OrderCommponent";
                action = "toOrderAct";
                break;
            case "productshowlist":
                componment = "ProductListCompenent";
                action = "showProductList";
                break;
            case "couponEcard":
                // Only type "1" opens the e-card page; any other value, or a missing value, opens
                // the coupon list.
                String type = jsonData.optString("type", "");
                if (TextUtils.equals("1", type)) {//ecard
                    componment = "eCardCouponComponent";
                    action = "eCard";
                } else {//old preferential coupon
                    componment = "eCardCouponComponent";
                    action = "myCoupon";
                }
                break;
            case "couponCenter":
                String couponType = jsonData.optString("type", "");
                if (TextUtils.equals("1", couponType)) {//自有券码
                    componment = "CouponComponent";
                    action = "showCouponCode";
                } else {//优惠券首页
                    componment = "CouponComponent";
                    action = "couponCenter";
                }
                break;
            case "bindECard":
                componment = "ECardComponent";
                action = "bindEcard";
                break;
            case "myorder":
                componment = "OrderCenterComponent";
                action = "orderList";
                break;
            case "myorderdetail":
                componment = "OrderCenterComponent";
                action = "orderDetail";
                break;
            case "BLRealNameInformation":
                componment = "AuthComponent";
                action = "group_real_name";
                break;
            case "authenticate":
                componment = "AuthComponent";
                action = "actionRealNameAuth";
                break;
            case "basketorderlistv2":
                componment = "NewBasketComponent";
                action = "startBasketDetail";
                // The target expects basketCode, so basketId is copied across; a missing id gives
                // "".
                jsonData.put("basketCode", jsonData.optString("basketId", ""));
                break;
            case "flashSaleProducts":
                componment = "WebComponent";
                action = "startWeb";
                final String flashId = jsonData.optString("flashId", "");
                // For example, flashId "88" gives the H5 base followed by
                // "#/flashsaleproductspage/88/1". The hidebar check reads flashId itself, so
                // "88?hidebar=true" also sets noTitle.
                jsonData.put("url", NetworkConfig.getH5Url() + "#/flashsaleproductspage/" + flashId + "/1");
                if (flashId.contains("hidebar=true")) {
                    jsonData.put("noTitle", "noTitle");
                }
                break;
            case "myhelp":
                componment = "BLComponent";
                action = "myhelp";
                break;
            default:
                break;
        }
        // A bus call is made only when both names are non-empty; it carries the source activity
        // and the parsed and augmented params, and its result is not awaited.
        if (!TextUtils.isEmpty(componment) && !TextUtils.isEmpty(action)) {
            CC.obtainBuilder(componment).setActionName(action).setContext(fromActivity).setParams(jsonData).build().callAsync();
        } else if ((TextUtils.equals("login", pageId))) {//登陆和登陆成功后跳相应的页面
            String location = null;
            String flag = null;
            // Only string params can carry an after-login destination. A parse error leaves both
            // values null, and missing keys give "", so either way a plain login follows.
            if (tmpJson instanceof String) {
                try {
                    JSONObject obj = new JSONObject((String) tmpJson);
                    location = obj.optString("afterLoginURL");
                    flag = obj.optString("flag");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            callCCForLogin(fromActivity, location, flag);
        } else if (TextUtils.equals("yunShop", pageId)) {//云店跳转
            JumpUtil.jump2CloudStoreScheme(fromActivity, tmpJson.toString());
        } else {
            // tmpJson is never null here, so this is the same string used for parsing above.
            createOldPage(fromActivity, pageId, String.valueOf(tmpJson));
        }
        // The transition is applied on every path that is not intercepted, including ones that
        // started nothing.
        fromActivity.overridePendingTransition(R.anim.rpm_slide_right_in,
                R.anim.rpm_slide_left_out);

        return true;
    }

    /**
     * 登录成功后跳转界面
     */
    private void callCCForLogin(final Activity curPage, final String finalDestPageId, final String finalDestFlag) {
        // With no destination and no flag, a plain login starts and no callback is registered.
        if (TextUtils.isEmpty(finalDestPageId) && TextUtils.isEmpty(finalDestFlag)) {//manaully Login
            CC.obtainBuilder("LoginComponent")
                    .setContext(curPage)
                    .setActionName("actionLogin")
                    .build()
                    .callAsync();
        } else {//jump otherpages

            CC.obtainBuilder("LoginComponent")
                    .setContext(curPage)
                    .setActionName("actionLoginForResult")
                    .build()
                    .callAsyncCallbackOnMainThread(new IComponentCallback() {
                        @Override
                        public void onResult(CC cc, CCResult result) {
                            // A login that fails does nothing further.
                            if (result.isSuccess()) {
                                if (!TextUtils.isEmpty(finalDestPageId)) {
                                    /*coupon使用老方式*/
                                    if ("myInfo".equals(finalDestPageId)) {
                                        // The destination is navigated with params
                                        // {"pageId":"Main"}. "myInfo" is not a routed id, and
                                        // createOldPage starts nothing for it.
                                        JsonObject object = new JsonObject();
                                        object.addProperty("pageId", "Main");
                                        PageManager.getInstance().navigate(curPage, finalDestPageId, object.toString());
                                    } else if ("coupon".equals(finalDestFlag)) {
                                        String coupon_id = finalDestPageId;
                                        // The id is inserted unquoted. For example, 123 gives
                                        // {"coupon_id":123}, which opens CouponsActivity through
                                        // createOldPage.
                                        String values = String.format("{\"coupon_id\":%s}", coupon_id);
                                        PageManager.getInstance().createOldPage(curPage, "receivecoupon", values);
                                    } else {
                                        // Null params become "" inside navigateSub, so the
                                        // destination is routed with an empty object.
                                        PageManager.getInstance().navigate(curPage, finalDestPageId, null);
                                    }
                                } else if (!TextUtils.isEmpty(finalDestFlag)) {
                                    // With only a flag, "goHome" opens the home tab and "BLVip"
                                    // opens the VIP home at tab "0"; other flags are ignored.
                                    if ("goHome".equals(finalDestFlag)) {
                                        PageManager.getInstance().goHome(curPage);
                                    } else if ("BLVip".equals(finalDestFlag)) {//会员页面
                                        CC.obtainBuilder("VipComponent").setContext(curPage).setActionName("home").addParam("tabIndex", "0").build().callAsync();
                                    }
                                }
                            }
                        }
                    });

        }
    }

    /**
     * 使用老页面实现跳转
     *
     * @param fromActivity
     * @param pageId
     * @param navigateParamsJson
     */
    @Deprecated
    public void createOldPage(Activity fromActivity, String pageId, String navigateParamsJson) {
        try {
            /**
             * 以下老界面暂时使用老的方式进行跳转：
             */
            Intent intent = new Intent();
            String page = "";
            // Only these eight ids map to an activity; any other id leaves page empty, and nothing
            // starts.
            switch (pageId) {
                case "IBLPriceVC":
                    page = "FullCutFullGiftCouponList";
                    break;
                case "pluginproxy":
                    page = "PluginProxyPage";
                    break;
                case "receivecoupon":
                    page = "CouponsActivity";
                    break;
                case "routertransit":
                    page = "RouterTransitAct";
                    break;
                case "smallnosecret":
                    page = "SmallNoSecretActivity";
                    break;
                case "TreasureBox":
                    page = "TreasureBoxPage";
                    break;
                case "identityvalidate":
                    page = "IdentityValidateActivity";
                    break;
                case "mallcategory":
                    page = "CategoryController";
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(page)) {
                // For example, package "com.x" and "receivecoupon" give
                // "com.x.page.receivecoupon.CouponsActivity".
                pageId = String.format("%s.page.%s.%s", fromActivity.getPackageName(), pageId, page);
                intent.setClassName(fromActivity.getPackageName(), pageId);
                setParams(intent, navigateParamsJson);
                fromActivity.startActivity(intent);
            }
        } catch (Throwable cex) {
            // A missing activity class or any other failure is only printed, and the caller is not
            // told.
            cex.printStackTrace();
        }
    }

    /**
     * 根据参数类型设置Intent的参数
     */
    private void setParams(final Intent intent, Object param) {
        // Strings become a "params" extra, Bundles are merged in, and Intents are nested; other
        // types add nothing.
        if (param instanceof String) {
            intent.putExtra("params", (String) param);
        } else if (param instanceof Bundle) {
            intent.putExtras((Bundle) param);
        } else if (param instanceof Intent) {
            intent.putExtra("params", (Intent) param);
        }
    }

    /**
     * 跳转到主页–首页
     *
     * @param fromActivity
     */
    public void goHome(Activity fromActivity) {
        // "home" does not start with {", so it is wrapped as {"action":"home"}.
        goHome(fromActivity, "home");
    }

    /**
     * 跳转到首页，非json参数会包装为action
     */
    public void goHome(Activity activity, String params) {
        Bundle bundle = null;
        // Empty or null params leave the bundle null, and MainPage opens with no extras.
        if (!TextUtils.isEmpty(params)) {
            // Only the prefix {" marks input as JSON; a plain word such as "home" is wrapped as
            // {"action":"home"}.
            if (!params.startsWith("{\"")) {
                params = String.format("{\"action\":\"%s\"}", params);
            }
            bundle = new Bundle();
            bundle.putString("params", params);
        }
        goHome(activity, bundle);
    }

    public void goHome(Activity activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), activity.getPackageName() + ".page.Main.MainPage");
        // If MainPage is already in the task, the activities above it are finished and the
        // existing instance receives this intent instead of a new one being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
