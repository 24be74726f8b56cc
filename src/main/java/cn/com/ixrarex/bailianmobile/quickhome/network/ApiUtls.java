/*
 * Static string helpers for building request URLs. They join a base and a path with one slash
 * between them, append map or JSON parameters as an unencoded query string, and strip a leading
 * slash.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求的方法
 */
public class ApiUtls {

    /**
     * 拼接url
     *
     * @param baseUrl base
     * @param url     url
     */
    public static String combineUrl(String baseUrl, String url) {
        // An empty path returns the base unchanged, and an empty base is returned as is.
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(url)) {
            return baseUrl;
        }
        if (baseUrl.endsWith("/") && !baseUrl.equals("/")) {
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }
        if (!url.startsWith("/")) {
            url = "/" + url;
        }
        return baseUrl + url;
    }

    /**
     * 拼接get
     *
     * @param baseUrl base
     * @param params  params
     */
    public static String combineGetUrl(String baseUrl, Map<String, Object> params) {
        if (TextUtils.isEmpty(baseUrl) || params == null || params.isEmpty()) {
            return baseUrl;
        }
        if (!baseUrl.contains("?")) {
            baseUrl = baseUrl + "?";
        }
        for (String key : params.keySet()) {
            // Values are appended through string concatenation without URL encoding, so a null
            // value is written as "null".
            baseUrl += "&" + key + "=" + params.get(key);
        }
        // Every pair is prefixed with "&", so a fresh "?" is followed by "&". This turns
        // "u?&a=1&b=2" into "u?a=1&b=2". A base that already has a query, such as "u?x=1", becomes
        // "u?x=1&a=1".
        baseUrl = baseUrl.replace("?&", "?");
        return baseUrl;
    }

    /**
     * 拼接get
     *
     * @param baseUrl base
     * @param params  params
     */
    public static String combineGetUrl(String baseUrl, JSONObject params) {
        if (TextUtils.isEmpty(baseUrl) || params == null || !params.keys().hasNext()) {
            return baseUrl;
        }
        if (!baseUrl.contains("?")) {
            baseUrl = baseUrl + "?";
        }
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                // A key whose value getString rejects is logged and left out of the URL.
                baseUrl += "&" + key + "=" + params.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        baseUrl = baseUrl.replace("?&", "?");
        return baseUrl;
    }

    /**
     * 裁剪url（去掉开头的"/"）
     *
     * @param url url
     * @return String
     */
    public static String trimUrlForCNetwork(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only one leading slash is removed, so "//a" becomes "/a".
            if (url.startsWith("/")) {
                url = url.substring(1, url.length());
            }
        }
        return url;
    }

}
