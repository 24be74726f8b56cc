/*
 * Holds the string keys used to pass goods data between cart screens, and builds the parameter
 * object for a goods detail view. Both genGoodDetailViewParams overloads write goods id, name,
 * price and image URL under the same keys. The Gson overload also adds maxCount.
 */
package com.bl.cart.utils;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonDefines {

    public static final String GOODSTYPE = "goodsType";
    public static final String DEVICE_NO = "deviceNo";
    public static final String TITLE = "goodsName";
    public static final String PRICE = "salePrice";
    public static final String IMAGE_URL = "imgUrlString";
    public static final String PRE_LOAD = "preLoad";
    public static final String GOOD_SID = "goodsSid";
    public static final String MAX_COUNT = "maxCount";
    public static final String EXIT = "EXIT";
    public static final String BASKETLISTENTITY = "basketListEntity";
    public static final String BASKETGROUNPENTITY = "basketGroupEntity";
    public static final String BASKETGROUNPID = "basketGroupId";
    public static final String IS_BASKET = "isBasket";

    public static final String ACTIVITY_CODE = "activityCode";
    public static JSONObject genGoodDetailViewParams(String goodsSid, String url, String price, String goodsName){
        JSONObject detailViewParams = new JSONObject();
        try {
            detailViewParams.put(CommonDefines.GOOD_SID, goodsSid);
            detailViewParams.put(CommonDefines.TITLE, goodsName);
            detailViewParams.put(CommonDefines.PRICE, price);
            detailViewParams.put(CommonDefines.IMAGE_URL, url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return detailViewParams;
    }
    public static JsonObject genGoodDetailViewParams(String goodsSid, String url, String price, String goodsName, String maxCount){
        // Gson's addProperty throws no checked exception, so this overload needs no try block.
        JsonObject detailViewParams = new JsonObject();
        detailViewParams.addProperty(CommonDefines.GOOD_SID, goodsSid);
        detailViewParams.addProperty(CommonDefines.TITLE, goodsName);
        detailViewParams.addProperty(CommonDefines.PRICE, price);
        detailViewParams.addProperty(CommonDefines.IMAGE_URL, url);
        detailViewParams.addProperty(CommonDefines.MAX_COUNT, maxCount);
        return detailViewParams;
    }
}
