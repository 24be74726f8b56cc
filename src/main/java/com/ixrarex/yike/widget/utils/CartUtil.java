/*
 * Wraps calls to the cart component in static helpers. Each helper builds a CC request with an
 * action name and parameters, always including cartType, and runs it asynchronously, with results
 * delivered on the main thread. The private callback adapter routes a CCResult to
 * ICartImpl.success or fail by isSuccess, and ignores the result when no ICartImpl is given.
 * Overloads without a cartType use the normal cart, "1".
 */
package com.ixrarex.yike.widget.utils;

import android.content.Context;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;

import com.ixrarex.yike.widget.impl.ICartImpl;

import org.json.JSONArray;

import java.util.List;

/**
 * 逸刻购物车操作，经购物车组件（CartComponent）完成，结果在主线程回调。
 * cartType：1 普通，9 家庭，5 拼团
 */
public class CartUtil {

    private static final String CART_COMPONENT = "CartComponent";
    private static final String CART_TYPE_NORMAL = "1";

    /**
     * 加入普通购物车，提示结果
     */
    public static void addCart(final Context context, String goodsId, String goodsNumber) {
        // Shows the component's result message on success and its error message on failure, each
        // as a short toast.
        addCartCallbackOnMainThread(context, goodsId, goodsNumber, new ICartImpl() {
            @Override
            public void success(CCResult result) {
                // optString returns an empty string when result is absent, so the toast can be
                // blank.
                Toast.makeText(context, result.getData().optString("result"), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fail(CCResult result) {
                Toast.makeText(context, result.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 加入普通购物车
     */
    public static void addCartCallbackOnMainThread(Context context, String goodsId, String goodsNumber, ICartImpl cartImpl) {
        // Passes a null memo, which is sent as a null parameter, and the normal cart type.
        addCartCallbackOnMainThread(context, goodsId, goodsNumber, null, CART_TYPE_NORMAL, cartImpl);
    }

    /**
     * 加入购物车
     *
     * @param memo 商品备注，可为空
     */
    public static void addCartCallbackOnMainThread(Context context, String goodsId, String goodsNumber, List<String> memo,
                                                   String cartType, ICartImpl cartImpl) {
        // The memo list is sent as a JSON array, and a null list stays null.
        CC.obtainBuilder(CART_COMPONENT)
                .setContext(context)
                .setActionName("addYkCart")
                .addParam("goodsId", goodsId)
                .addParam("goodsNumber", goodsNumber)
                .addParam("memo", memo == null ? null : new JSONArray(memo))
                .addParam("cartType", cartType)
                .build()
                .callAsyncCallbackOnMainThread(callback(cartImpl));
    }

    /**
     * 修改普通购物车商品数量
     */
    public static void modifyCartNum(Context context, String goodsId, String goodsNumber, String goodsLineNbr, ICartImpl cartImpl) {
        // Uses the same request shape as adding, with goodsLineNbr added and the cart type fixed
        // to normal.
        CC.obtainBuilder(CART_COMPONENT)
                .setContext(context)
                .setActionName("modifyCartNum")
                .addParam("goodsId", goodsId)
                .addParam("goodsNumber", goodsNumber)
                .addParam("goodsLineNbr", goodsLineNbr)
                .addParam("cartType", CART_TYPE_NORMAL)
                .build()
                .callAsyncCallbackOnMainThread(callback(cartImpl));
    }

    /**
     * 查询普通购物车
     */
    public static void queryCartOnMainThread(Context context, ICartImpl cartImpl) {
        queryCartOnMainThread(context, CART_TYPE_NORMAL, cartImpl);
    }

    /**
     * Passes the caller's cart type, so a family or group-buy cart can also be queried.
     */
    public static void queryCartOnMainThread(Context context, String cartType, ICartImpl cartImpl) {
        query(context, "queryCart", cartType, callback(cartImpl));
    }

    /**
     * 查询普通购物车商品数量（结果里的 totalGoodsNumber）
     */
    public static void queryCartCountOnMainThread(Context context, ICartImpl cartImpl) {
        queryCartCountOnMainThread(context, CART_TYPE_NORMAL, cartImpl);
    }

    public static void queryCartCountOnMainThread(Context context, String cartType, ICartImpl cartImpl) {
        query(context, "queryCount", cartType, callback(cartImpl));
    }

    /**
     * 购物车变化后，重新查询数量并更新购物车角标
     */
    public static void updateMiniCart() {
        // Uses no Context and no ICartImpl. Only a successful result updates the badge, and optInt
        // reads a missing totalGoodsNumber as 0.
        query(null, "queryCount", CART_TYPE_NORMAL, new IComponentCallback() {
            @Override
            public void onResult(CC cc, CCResult result) {
                if (result.isSuccess()) {
                    QhHandleMainCompnentHelper.updateGoodsNumber(result.getData().optInt("totalGoodsNumber"), false);
                }
            }
        });
    }

    /**
     * Shared by the query actions, which need only cartType as a parameter.
     */
    private static void query(Context context, String actionName, String cartType, IComponentCallback callback) {
        CC.obtainBuilder(CART_COMPONENT)
                .setContext(context)
                .setActionName(actionName)
                .addParam("cartType", cartType)
                .build()
                .callAsyncCallbackOnMainThread(callback);
    }

    /**
     * Wraps one ICartImpl per request, and a null cartImpl means the result is dropped silently.
     */
    private static IComponentCallback callback(final ICartImpl cartImpl) {
        return new IComponentCallback() {
            @Override
            public void onResult(CC cc, CCResult result) {
                // Callers may pass null when they do not need the outcome.
                if (cartImpl == null) {
                    return;
                }
                if (result.isSuccess()) {
                    cartImpl.success(result);
                } else {
                    cartImpl.fail(result);
                }
            }
        };
    }
}
