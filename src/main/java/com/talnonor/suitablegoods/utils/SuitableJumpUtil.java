/*
 * Gathers the page's navigation and tracking. It copies row fields into the shared goods bean for
 * the detail page and sends an add-to-cart event. It also routes to the cart, or through the
 * quickhome navigate action to order confirmation.
 */
package com.talnonor.suitablegoods.utils;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;
import cn.com.ixrarex.bailianmobile.libs.commonbean.goods.GoodsBean;
import cn.com.ixrarex.bailianmobile.libs.commonbiz.JumpUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.talnonor.suitablegoods.bean.SuitableRowsBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 适用商品页的跳转：商品详情、购物车、确认订单，以及加入购物车的埋点
 */
public class SuitableJumpUtil {

    public static void jumpGoodsDetail(Context context, SuitableRowsBean bean) {
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.sid = bean.goodsId;
        goodsBean.goods_sales_name = bean.productName;
        goodsBean.sale_price = bean.goodsPrice;
        goodsBean.url = bean.goodsImgPath;
        JumpUtil.jump2GoodsDetail(context, goodsBean);
    }

    public static void trackAddCart(Context context, SuitableRowsBean bean) {
        // A null or non-numeric price throws inside parseDouble and is caught, so the event is
        // still sent with price 0. Quantity is always sent as 1.
        double price = 0;
        try {
            price = Double.parseDouble(bean.goodsPrice);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAnalysis.trackAddCart(bean.goodsId, bean.productName, bean.goodsType, bean.brandSid, price, 1, "", "");
    }

    public static void openCart(Context context) {
        JumpUtil.jump2Cart(context);
    }

    /**
     * 去确认订单
     *
     * @param pars 结算的商品（ordercollection）
     */
    public static void openOrder(Context context, String pars) {
        // The body names the route in path and passes pars unchanged as param, e.g.
        // {"path":"/confirmOrder","param":pars}. The call is fire-and-forget, with no result
        // handling.
        JSONObject json = new JSONObject();
        try {
            json.put("path", "/confirmOrder");
            json.put("param", pars);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.obtainBuilder("quickhome")
                .setContext(context)
                .setActionName("navigate")
                .setParams(json)
                .build()
                .callAsync();
    }
}
