/*
 * Opens other pages of the app from one place. Most methods build a JSONObject of parameters and
 * pass it, with a component and action name, to call. call fires an asynchronous CC request and
 * ignores the result. A few methods go through QhRouter routes, start an Activity directly, or
 * write a SharedPreferences value. getActivity unwraps ContextWrapper chains, so callers may pass
 * any Context.
 */
package com.ixrarex.yike.widget.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;

import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.telderex.spellgroup.activity.SGSpellListActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 逸刻页面跳转：经各组件（CC）和快到家路由（QhRouter）打开目标页面
 */
public class YKJumpUtil {

    /**
     * 合伙人「我的成果」页要打开的列表（1 积分，2 奖励金），保存在 SP_JUMP 里
     */
    public static final String SP_JUMP = "yk_jump";
    /**
     * Key under SP_JUMP that holds the list type set by setJumpMyReward.
     */
    public static final String KEY_JUMP_MY_REWARD = "jump_my_reward";

    /**
     * 登录
     */
    public static void jump2Login(Context context) {
        call(context, "YKLoginComponent", "loginMain", null);
    }

    /**
     * 资源位（广告）点击
     */
    public static void jumpByResourse(Context context, YkResourceEntity entity) {
        // If an Activity is behind the context, the resource helper handles the click. Otherwise
        // the entity goes to the main component helper, and a null entity is dropped.
        Activity activity = getActivity(context);
        if (activity != null) {
            QhResourceHelper.clickResource(activity, entity);
        } else if (entity != null) {
            QhHandleMainCompnentHelper.resourceJump(context, entity);
        }
    }

    /**
     * 商品详情
     *
     * @param from 来源，为空时不传
     */
    public static void jump2GoodsDetail(Activity activity, String goodsId, String from) {
        JSONObject params = new JSONObject();
        try {
            params.put("goodsId", goodsId);
            // from is left out of the parameters when it is null or empty, rather than sent as an
            // empty value.
            if (!TextUtils.isEmpty(from)) {
                params.put("from", from);
            }
        } catch (JSONException e) {
            // JSONObject.put throws only for a null key or a non-finite number, and neither can
            // occur with these literal keys and string values, so the exception is only printed.
            e.printStackTrace();
        }
        call(activity, "quickhome", "navigateGoodsDetail", params);
    }

    /**
     * 支付结果页
     *
     * @param isHTC "true" 时为提交成功（自提）样式
     */
    public static void jump2PayResult(Activity activity, String orderNo, String payAmt, String isHTC, String userPayType) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderNo", orderNo);
            params.put("allNeedMoney", payAmt);
            // Any value other than a case-insensitive "true", including null, becomes false.
            params.put("isHTC", Boolean.parseBoolean(isHTC));
            params.put("userPayType", userPayType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as JSON text to the pay success route, not through a component.
        QhRouter.navigate(activity, "/pay_success", params.toString());
    }

    /**
     * 订单列表，全部订单
     */
    public static void jump2OrderList(Context context) {
        jump2OrderList(context, 0);
    }

    /**
     * 订单列表
     *
     * @param index 标签页：0 全部，1 待支付，2 待收货，3 已完成
     */
    public static void jump2OrderList(Context context, int index) {
        JSONObject params = new JSONObject();
        try {
            params.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        call(context, "OrderCenterComponent", "orderList", params);
    }

    /**
     * 订单详情
     */
    public static void jump2OrderDetail(Context context, String orderNo) {
        // orderNoParams wraps the number as {"orderNo": ...}. A null orderNo leaves the key out,
        // because JSONObject.put with a null value removes the mapping.
        call(context, "OrderCenterComponent", "orderDetail", orderNoParams(orderNo));
    }

    /**
     * 售后列表
     *
     * @param orderNo 为空时为全部售后
     */
    public static void jump2AfterSales(Context context, String orderNo) {
        call(context, "OrderCenterComponent", "afterSales", orderNoParams(orderNo));
    }

    /**
     * 我的优惠券
     */
    public static void jump2MyCoupons(Context context) {
        call(context, "quickhome", "myCoupon", null);
    }

    /**
     * 领券中心
     */
    public static void jump2CouponCenter(Context context) {
        call(context, "quickhome", "couponCenter", null);
    }

    /**
     * 拼单列表
     */
    public static void jump2SpellList(Context context) {
        // Starts the activity directly, without a component. No FLAG_ACTIVITY_NEW_TASK is added,
        // so the context should be an Activity.
        context.startActivity(new Intent(context, SGSpellListActivity.class));
    }

    /**
     * 地址管理
     */
    public static void jump2AddressList(Context context) {
        call(context, "AddressSelectComponent", "selectAddress", null);
    }

    /**
     * 选择收货地址，结果（userAddr、cityName）经 callback 返回
     */
    public static void jump2Location(Activity activity, IComponentCallback callback) {
        // Unlike call, this passes the caller's callback, so the chosen address comes back on the
        // main thread.
        CC.obtainBuilder("quickhome")
                .setContext(activity)
                .setActionName("location")
                .build()
                .callAsyncCallbackOnMainThread(callback);
    }

    /**
     * 合伙人
     */
    public static void jump2Partner(Context context) {
        call(context, "partner", "partnerMain", null);
    }

    /**
     * 合伙人「我的成果」页打开的列表
     */
    public static void setJumpMyReward(Context context, String type) {
        // Only stores the value; nothing is opened here.
        SPUtil.setStringDataIntoSP(context, SP_JUMP, KEY_JUMP_MY_REWARD, type);
    }

    /**
     * CMS 活动页
     */
    public static void jump2Cms(Context context, String url) {
        Activity activity = getActivity(context);
        // Without an Activity behind the context, nothing opens and no error is reported.
        if (activity == null) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("jumpUrl", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QhRouter.navigate(activity, "/cms", params.toString());
    }

    public static void jumpCms(Context context, String url) {
        jump2Cms(context, url);
    }

    /**
     * 积分明细
     */
    public static void jump2PointDetail(Context context) {
        jump2Page(context, "pointsDetail", null);
    }

    /**
     * 消息中心
     */
    public static void jump2MessageCenter(Context context) {
        jump2Page(context, "messageCenterHome", null);
    }

    /**
     * 客服中心
     */
    public static void jump2CallCenterFromMine(Context context) {
        jump2Page(context, "serviceCenter", null);
    }

    /**
     * 客服中心，带上咨询的订单
     */
    public static void jump2CallCenterFromOrderDetail(Context context, String orderNo) {
        jump2Page(context, "serviceCenter", orderNoParams(orderNo));
    }

    /**
     * 按页面 id 跳转（ResourceJumpComponent.pageManager，H5 页面经 WebComponent 打开）
     */
    private static void jump2Page(Context context, String pageId, JSONObject pageParams) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", pageId);
            // Inner parameters travel as a JSON string, which is empty when there are none. For
            // serviceCenter with an order, params becomes the text {"orderNo":"..."}.
            params.put("params", pageParams == null ? "" : pageParams.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The context is unwrapped to its Activity, so a context with no Activity sends a null
        // context to the component.
        call(getActivity(context), "ResourceJumpComponent", "pageManager", params);
    }

    private static JSONObject orderNoParams(String orderNo) {
        JSONObject params = new JSONObject();
        try {
            params.put("orderNo", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Fire-and-forget: there is no callback, so the caller never sees a failure. A null params
     * object is passed on as it is.
     */
    private static void call(Context context, String componentName, String actionName, JSONObject params) {
        CC.obtainBuilder(componentName)
                .setContext(context)
                .setActionName(actionName)
                .setParams(params)
                .build()
                .callAsync();
    }

    /**
     * 取 Context 所在的 Activity（如 Dialog 的 Context），没有时返回 null
     */
    private static Activity getActivity(Context context) {
        // Walks the getBaseContext chain. A Dialog's themed wrapper around an Activity yields that
        // Activity, and an Application context ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
