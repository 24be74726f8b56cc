/*
 * Goods helpers for widget code. One asks the quickhome component whether a single item can go
 * straight into the cart and reports the answer on the main thread. The other maps a promotion
 * type code to its label.
 */
package com.ixrarex.yike.widget.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkIsExistAddCart;

import com.ixrarex.yike.widget.impl.IGoodsImpl;
import com.google.gson.Gson;

import org.json.JSONArray;

/**
 * 商品相关
 */
public class YkGoodsUtil {

    /**
     * 查询商品能否直接加车（快到家组件 queryIsAddCart）：能直接加车时 isAddCart 为 true。
     * 查询失败时不回调
     */
    public static void queryIsHaveProp(Context context, String comSid, final String goodsSid, final IGoodsImpl goodsImpl) {
        // The request carries a one-element list holding only goodsSid, so the reply is scanned
        // for that id alone.
        CC.obtainBuilder("quickhome")
                .setContext(context)
                .setActionName("queryIsAddCart")
                .addParam("comSid", comSid)
                .addParam("goodsSidList", new JSONArray().put(goodsSid))
                .build()
                .callAsyncCallbackOnMainThread(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult result) {
                        if (!result.isSuccess()) {
                            return;
                        }
                        YkIsExistAddCart isExistAddCart = new Gson().fromJson(result.getData().toString(), YkIsExistAddCart.class);
                        // A null parse result or a missing goods list ends the call without
                        // telling goodsImpl, the same as a failed query.
                        if (isExistAddCart == null || isExistAddCart.getGoodsList() == null) {
                            return;
                        }
                        // Only the first entry whose sid matches triggers the callback. "1" maps
                        // to true, and any other value, null included, maps to false. If no entry
                        // matches, goodsImpl hears nothing.
                        for (YkIsExistAddCart.goods goods : isExistAddCart.getGoodsList()) {
                            if (TextUtils.equals(goodsSid, goods.getGoodsSid())) {
                                goodsImpl.isAddCart(goodsSid, "1".equals(goods.getIsAddCart()));
                                return;
                            }
                        }
                    }
                });
    }

    /**
     * 促销类型名称：1 满减，2 折扣，4 满返，6 满赠
     */
    public static String getActivityName(String popType) {
        if ("1".equals(popType)) {
            return "满减";
        } else if ("2".equals(popType)) {
            return "折扣";
        } else if ("4".equals(popType)) {
            return "满返";
        } else if ("6".equals(popType)) {
            return "满赠";
        }
        // Any other code, null included, gives an empty label, so callers can display the result
        // without a check.
        return "";
    }
}
