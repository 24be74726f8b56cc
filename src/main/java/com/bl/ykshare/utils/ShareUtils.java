/*
 * Static helpers over the logged-in user's profile (login state, salesman flag, mobile, token,
 * id), thread dispatch to the main looper or AsyncTask's pool, lenient string and number
 * comparison, and parsing of a share request's JSON into a ShareEntity. parserJsonParam relies on
 * getJsonValue, which tries alternative key names in order and keeps the first non-empty value.
 */
package com.bl.ykshare.utils;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;

import com.bl.ykshare.module.ShareEntity;

import java.math.BigDecimal;

import org.json.JSONObject;

public class ShareUtils {

    /**
     * Bound to the main looper, so runnables posted through mainExecute run on the UI thread
     * whatever thread calls it.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public static boolean isSalesMan() {
        // Only the exact string "1" counts; null or any other value means not a salesman.
        return TextUtils.equals("1", UserInfoUtil.getMemberInfoByTag("isSalesman"));
    }

    public static boolean isLogin() {
        return UserInfoUtil.isLogin();
    }

    public static String getMobile() {
        return UserInfoUtil.getMemberInfoByTag("mobile");
    }

    public static String getMemberToken() {
        return UserInfoUtil.getMemberToken();
    }

    public static String getMemberId() {
        return UserInfoUtil.getMemberId();
    }

    public static void mainExecute(Runnable runnable) {
        mHandler.post(runnable);
    }

    public static void ioExecute(Runnable runnable) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
    }

    public static boolean isMainLooper() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean equals(String param1, Object param2) {
        // param2 becomes text through String.valueOf, so equals("1", 1) is true, and a null param2
        // becomes "null" and matches only that string.
        return TextUtils.equals(param1, String.valueOf(param2));
    }

    public static int getStringInt(Object value) {
        // Parses through BigDecimal, so "12.7" gives 12 with the fraction dropped and "1e3" gives
        // 1000. Values beyond int range keep only their low 32 bits. Null or non-numeric input is
        // printed and gives 0.
        int valueInt = 0;
        try {
            valueInt = new BigDecimal(String.valueOf(value)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return valueInt;
    }

    /**
     * 解析分享参数
     */
    public static ShareEntity parserJsonParam(ShareEntity entity, JSONObject eventParam) {

        // Overwrites fields of the given entity and returns the same instance; a missing title
        // becomes "".
        entity.title = eventParam.optString("title", "");
        /*
         * 图标地址参数 imageUrl/imgUrl/goodsId
         * 图标地址对应多种情况：如链接 商品id 等情况，直接从原map取出
         */
        entity.url = getJsonValue(eventParam, "linkUrl", "url");
        entity.iconUrl = getJsonValue(eventParam, "imageUrl", "imgUrl", "goodsId");
        entity.iconRes = eventParam.optInt("imgResId", 0);
        entity.content = getJsonValue(eventParam, "content", "desc");
        // The deprecated rrhPoints field is still filled, from "score".
        entity.rrhPoints = getJsonValue(eventParam, "score");
        entity.commonTitle = getJsonValue(eventParam, "commonTitle");
        entity.commonDesc = getJsonValue(eventParam, "commonDesc");
        // property keeps a reference to the same JSONObject, so later edits to eventParam show
        // through it; clone is what separates the two.
        entity.property = eventParam;
        return entity;
    }

    public static String getJsonValue(JSONObject json, String... path) {
        // Returns "" when json or path is null or empty, or when every listed key is missing or
        // empty.
        String value = "";
        if (json != null && path != null && path.length > 0) {
            for (String key : path) {
                if (!TextUtils.isEmpty(value)) {
                    break;
                }
                value = json.optString(key, "");
            }
        }
        return value;
    }
}
