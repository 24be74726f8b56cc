/*
 * Runs a blocking POST and unwraps the response envelope. It succeeds only when resCode equals the
 * helper's success code, and then returns the result field as text or as Gson-parsed clazz.
 */
package com.talnonor.suitablegoods.utils;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 同步请求中台接口（在加载器的后台线程执行），把返回数据转成需要的类型
 */
public class SuitableNetUtil {

    /**
     * @return 返回的数据（clazz 为 String 时为原始数据）；请求失败或业务失败时为 null
     */
    @SuppressWarnings("unchecked")
    public static <T> T transform(String url, String params, Class<T> clazz) {
        String response = NetworkHelper.query(url, params, "post");
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject result = new JSONObject(response);
            // An empty response, a failure code and unparseable JSON all give null, so callers
            // cannot tell these cases apart.
            if (!NetworkHelper.RES_CODE_SUCCESS.equals(result.optString("resCode"))) {
                return null;
            }
            String data = result.optString("result");
            // A missing result field gives an empty string, which is returned as is for String and
            // parsed by Gson to null for any other type.
            return clazz == String.class ? (T) data : new Gson().fromJson(data, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
