/*
 * Static helpers that each open another screen or feature by building a CC.obtainBuilder request
 * keyed by a component name and an action name, attaching the caller's context and parameters,
 * then issuing it with call() or callAsync(). Parameters are assembled into an org.json
 * JSONObject, or added one by one with addParam, by copying fields out of a GoodsBean or a
 * caller's JSON. No method returns anything and results of call() are discarded. A JSONException
 * during assembly is printed and the request is simply not sent, so callers get no signal that
 * nothing happened.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbiz;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.goods.GoodsBean;
import cn.com.ixrarex.bailianmobile.libs.component.CC;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转统一封装,通过组件跳转
 */
public class JumpUtil {
    /**
     * 登录
     */
    public static void jump2Login(Context context) {
        CC.obtainBuilder("LoginComponent")
                .setContext(context)
                .setActionName("actionLogin")
                .build()
                .call();
    }

    /**
     * 跳转收银台
     *
     * @param context
     * @param orderParam  订单参数：userId,bosTranCode,orderSid(支付订单sid),payAmount（支付金额，分），subject（支付标题），body（支付详情）等
     * @param requestCode 0：正常返回RESULT_OK，1:重新生成订单更新，只给提示RESULT_NOFAN,-1，异常RESULT_FAN,2选购物袋去找货
     */
    public static void jump2Cashier(Context context, JSONObject orderParam, int requestCode) {
        // The order data is nested under "params" next to requestCode rather than merged in; with
        // Android's JSONObject a null orderParam removes the key, so only requestCode is sent.
        JSONObject param = new JSONObject();
        try {
            param.put("requestCode", requestCode);
            param.put("params", orderParam);
            CC.obtainBuilder("BLCashierComponent")
                    .setContext(context)
                    .setActionName("actionCashier")
                    .setParams(param)
                    .build()
                    .call();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转收银台（fragment）
     *
     * @param fragment
     * @param orderParam  订单参数：userId,bosTranCode,orderSid(支付订单sid),payAmount（支付金额，分），subject（支付标题），body（支付详情）等
     * @param requestCode 0：正常返回RESULT_OK，1:重新生成订单更新，只给提示RESULT_NOFAN,-1，异常RESULT_FAN,2选购物袋去找货
     */
    public static void jump2Cashier(Fragment fragment, JSONObject orderParam, int requestCode) {
        JSONObject param = new JSONObject();
        try {
            param.put("requestCode", requestCode);
            param.put("params", orderParam);
            // No context is set on the builder here; the Fragment object itself travels inside the
            // parameter map under "fragment".
            param.put("fragment", fragment);
            CC.obtainBuilder("BLCashierComponent")
                    .setActionName("actionCashier")
                    .setParams(param)
                    .build()
                    .call();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void jump2GoodsDetail(Context context, GoodsBean goodsBean) {
        JSONObject param = new JSONObject();
        try {
            // goodsBean must be non-null: a null reference throws NullPointerException, which the
            // JSONException handler does not catch. A null field such as sid leaves its key out,
            // because put with a null value removes the mapping.
            param.put("goodsSid", goodsBean.sid);
            param.put("goodsName", goodsBean.goods_sales_name);
            param.put("salePrice", goodsBean.sale_price);
            param.put("imgUrlString", goodsBean.url);
            // sourceFrom is added only when from is neither null nor empty; for example from = ""
            // sends just the four goods keys.
            if (!TextUtils.isEmpty(goodsBean.from)) {
                param.put("sourceFrom", goodsBean.from);
            }
            CC.obtainBuilder("GoodsDetailComponent")
                    .setContext(context)
                    .setActionName("showGoodsDetail")
                    .setParams(param)
                    .build()
                    .callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void jump2LookSimilar(Context context, GoodsBean goodsBean) {
        JSONObject param = new JSONObject();
        try {
            // Same four keys as jump2GoodsDetail but without sourceFrom; the request itself is
            // issued by the JSONObject overload below.
            param.put("goodsSid", goodsBean.sid);
            param.put("goodsName", goodsBean.goods_sales_name);
            param.put("salePrice", goodsBean.sale_price);
            param.put("imgUrlString", goodsBean.url);
            jump2LookSimilar(context, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void jump2LookSimilar(Context context, JSONObject param) {
        // param is forwarded as given with no key checks; the GoodsBean overload fills goodsSid,
        // goodsName, salePrice and imgUrlString.
        CC.obtainBuilder("LookSimilarComponent")
                .setContext(context)
                .setActionName("startLookSimilarAct")
                .setParams(param)
                .build()
                .call();
    }

    /**
     * 资源跳转
     *
     * @param advList
     */
    public static void jump2Resource(Context context, String advList) {
        try {
            // A null string is turned into a JSONException so it follows the same path as
            // malformed text: for example advList = "abc" fails to parse, the stack trace is
            // printed and no request is made.
            if (advList == null) {
                throw new JSONException("advList is null");
            }
            JSONObject param = new JSONObject(advList);
            CC.obtainBuilder("ResourceJumpComponent")
                    .setContext(context)
                    .setActionName("resourceJump")
                    .setParams(param)
                    .build()
                    .callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 资源跳转
     *
     * @param targetJson
     */
    public static void jump2ResourceV2(Context context, String targetJson) {
        try {
            if (targetJson == null) {
                throw new JSONException("targetJson is null");
            }
            // Same parse-then-send flow as jump2Resource on the same component, differing only in
            // the action name resourceJumpV2.
            JSONObject param = new JSONObject(targetJson);
            CC.obtainBuilder("ResourceJumpComponent")
                    .setContext(context)
                    .setActionName("resourceJumpV2")
                    .setParams(param)
                    .build()
                    .callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void jump2Tag(Context context, GoodsBean goodsBean) {
        // TextUtils.isEmpty treats "" as empty, so this overload sends only tagId and tagName.
        jump2Tag(context, goodsBean, "", "");
    }

    public static void jump2Tag(Context context, GoodsBean goodsBean, String resourceId, String deployId) {
        try {
            JSONObject param = new JSONObject();
            param.put("tagId", goodsBean.tagId);
            param.put("tagName", goodsBean.tagName);
            // resourceId and deployId are optional: each key is present only when its argument is
            // non-null and non-empty.
            if (!TextUtils.isEmpty(resourceId)) {
                param.put("resourceId", resourceId);
            }
            if (!TextUtils.isEmpty(deployId)) {
                param.put("deployId", deployId);
            }
            CC.obtainBuilder("TagRecommendComponent")
                    .setContext(context)
                    .setActionName("actionTagDetail")
                    .setParams(param)
                    .build()
                    .callAsync(null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转云店首页
     */
    public static void jump2CloudStoreHome(Context context) {
        CC.obtainBuilder("cloudStoreComponent")
                .setContext(context)
                .setActionName("home")
                .build()
                .call();
    }

    /**
     * 跳转云店门店
     */
    public static void jump2CloudStoreStore(Context context, JSONObject paramJson) {
        // optString returns "" for an absent key, so all four params are always added, possibly
        // empty, unlike jump2Tag which omits empty values. paramJson must be non-null; there is no
        // try block because optString throws no checked exception.
        CC.obtainBuilder("cloudStoreComponent")
                .setContext(context)
                .setActionName("shopHome")
                .addParam("merId", paramJson.optString("merId"))
                .addParam("resourceId", paramJson.optString("resourceId"))
                .addParam("resourceType", paramJson.optString("resourceType"))
                .addParam("deployId", paramJson.optString("deployId"))
                .build()
                .call();
    }

    /**
     * 跳转云店协议
     *
     * @param context
     * @param advJump 跳转协议
     */
    public static void jump2CloudStoreScheme(Context context, String advJump) {
        // advJump is passed through as linkUrl with no null or format check.
        CC.obtainBuilder("cloudStoreComponent")
                .setContext(context)
                .setActionName("cloudstore")
                .addParam("linkUrl", advJump)
                .build()
                .call();
    }

    /**
     * 快速下单
     *
     * @param context
     * @param params  {"path":"/home"}
     */
    public static void jump2QuickHome(Context context, String params) {
        try {
            // path is always "/home"; params is stored as a raw string under "param", not parsed,
            // and only when non-empty. For example params = "a=1" sends
            // {"path":"/home","param":"a=1"}, while null or "" sends only path.
            JSONObject paramJson = new JSONObject();
            paramJson.put("path", "/home");
            if (!(TextUtils.isEmpty(params))) {
                paramJson.put("param", params);
            }
            CC.obtainBuilder("quickhome")
                    .setContext(context)
                    .setActionName("navigate")// 跳转快速下单主页
                    .setParams(paramJson)
                    .build()
                    .callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 携券宝我的券
     */
    public static void jump2MyCoupon(Context context) {
        CC.obtainBuilder("eCardCouponComponent")
                .setContext(context)
                .setActionName("myCoupon")// 跳转携券宝我的券
                .build()
                .call();
    }

    /**
     * 跳转购物车
     *
     * @param context
     */
    public static void jump2Cart(Context context) {
        CC.obtainBuilder("CartComponent")
                .setContext(context)
                .setActionName("jumpCartActivity")// 跳转购物车
                .build()
                .call();
    }

}
