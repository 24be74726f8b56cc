/*
 * Extracts the paying method from an order-status JSON object.
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收银台业务工具
 */
public class BlcBizUtil {

    /**
     * 订单支付成功的支付方式：ReturnResv 中交易成功（TranStat 0000）的 TranType；没有时为 null
     */
    public static String getTranType(JSONObject orderInfo) {
        try {
            // ReturnResv holds the array as text, so it is parsed again. A missing key, bad JSON
            // or a null orderInfo lands in the catch and yields null, and the first entry with
            // TranStat 0000 wins.
            JSONArray array = new JSONArray(orderInfo.getString("ReturnResv"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                if ("0000".equals(item.optString("TranStat")) && item.has("TranType")) {
                    return item.getString("TranType");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
