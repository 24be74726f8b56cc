package cn.com.ixrarex.bailianmobile.quickhome.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.network.cnetwork.CNetworkApiRequestImpl;
import cn.com.ixrarex.bailianmobile.quickhome.network.okhttp.OkhttpApiRequestImpl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求接口
 */
public class ApiManager {
    /**
     * Plain numbers with no unit here; the request implementations decide the unit.
     */
    public static final long DEFAULT_CONNECTION_TIME_OUT = 10; //连接超时时间
    public static final long DEFAULT_READ_TIME_OUT = 10;  //读取数据超时时间
    public static final long DEFAULT_WRITE_TIME_OUT = 10;  //写入数据超时时间

    public static final String NETWORK_TYPE_PRD = "prd"; //线上环境
    public static final String NETWORK_TYPE_PRE = "pre";  //预发环境
    public static final String NETWORK_TYPE_SIT = "sit";  //测试环境

    public static final String BASE_URL_QH_API_PRD = "https://www.shop.example";
    public static final String BASE_URL_QH_API_PRE = "https://pre.shop.example";
    public static final String BASE_URL_QH_API_SIT = "https://sit.shop.example";

    public static final String BASE_URL_YK_API_PRD = "https://mall.example/portal";
    public static final String BASE_URL_YK_API_PRE = "https://mall-test.example/portal";
    public static final String BASE_URL_YK_API_SIT = "https://mall-test.example/portal";
    /**
     * Static and mutable; init overwrites it, and an empty type falls back to prd.
     */
    public static String mNetworkType = NETWORK_TYPE_PRD; //网络类型
    /**
     * Only queryMiddlewareApi reads this; every other entry point picks its implementation
     * directly.
     */
    public static int mNetExecutor = NetExecutor.OKHTTP; //网络请求执行者
    public static boolean mEmptyPostBody; //post时空body

    private static final String DEFAULT_APP_VERSION = "1.1.0"; //默认的app版本号

    private static String appVersion = DEFAULT_APP_VERSION;

    static class NetExecutor {
        public static final int CNETWORK = 0;
        public static final int OKHTTP = 1;
    }

    /**
     * 初始化参数
     *
     * @param context         context
     * @param type            网络类型
     */
    public static void init(Context context, String type) {
        // The short form always sends an empty body on POST.
        init(context, type, true);
    }

    /**
     * 初始化参数
     *
     * @param context         context
     * @param type            网络类型
     * @param emptyPostBody   post时是否有空body
     */
    public static void init(Context context, String type, boolean emptyPostBody) {
        mNetworkType = type;
        mEmptyPostBody = emptyPostBody;
        // Empty or null type becomes prd; any other unknown value is kept and later yields an
        // empty base URL.
        if (TextUtils.isEmpty(mNetworkType)) {
            mNetworkType = NETWORK_TYPE_PRD;
        }
        // Caches the version name from the context so later versionName(null) calls reuse it.
        versionName(context);
        // Has an effect only if StethoUtils.stetho was set to true before init.
        StethoUtils.initStetho(context);
    }

    /**
     * 开放平台接口
     *
     * @param url      url地址
     * @param params   参数
     * @param callback 回调
     * @param <T>      T
     * @return ApiCall
     */
    public static <T> ApiCall queryOpenApi(String url, Map<String, Object> params, ApiCallback<T> callback) {
        return queryOpenApi(url, "POST", params, callback);
    }

    /**
     * 开放平台接口
     *
     * @param url      url地址
     * @param method   请求方式
     * @param params   参数
     * @param callback 回调
     * @param <T>      T
     * @return ApiCall
     */
    public static <T> ApiCall queryOpenApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        // Always uses the CNetwork implementation, whatever mNetExecutor says.
        return new CNetworkApiRequestImpl<T>().queryOpenApi(url, method, params, callback);
    }

    /**
     * 中台接口
     *
     * @param url      url地址
     * @param params   参数
     * @param callback 回调
     * @param <T>      T
     * @return ApiCall
     */
    public static <T> ApiCall queryMiddlewareApi(String url, Map<String, Object> params, ApiCallback<T> callback) {
        return queryMiddlewareApi(url, "POST", params, callback);
    }

    /**
     * 中台接口
     *
     * @param url      url地址
     * @param method   请求方式
     * @param params   参数
     * @param callback 回调
     * @param <T>      T
     * @return ApiCall
     */
    public static <T> ApiCall queryMiddlewareApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        if (ApiManager.mNetExecutor == NetExecutor.CNETWORK) {
            return new CNetworkApiRequestImpl<T>().queryMiddlewareApi(url, method, params, callback);
        } else {
            return new OkhttpApiRequestImpl<T>().queryMiddlewareApi(url, method, params, callback);
        }
    }

    /**
     * 中台接口
     *
     * @param url      url地址
     * @param method   请求方式
     * @param params   参数（Json格式）
     * @param callback 回调
     * @return ApiCall
     */
    public static <T> ApiCall queryMiddleApi(String url, String method, JSONObject params, ApiCallback<T> callback) {
        return new OkhttpApiRequestImpl<T>().queryMiddleApi(url, method, params, callback);
    }


    /**
     * Qh接口
     *
     * @param url      url地址
     * @param params   参数
     * @param callback 回调
     * @param <T>      T
     * @return ApiCall
     */
    public static <T> ApiCall queryQhApi(String url, Map<String, Object> params, ApiCallback<T> callback) {
        return queryQhApi(url, "POST", params, callback);
    }

    /**
     * Qh接口
     *
     * @param url      url地址
     * @param method   请求方式
     * @param params   参数
     * @param callback 回调
     * @param <T>      T
     * @return ApiCall
     */
    public static <T> ApiCall queryQhApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        // The URL is resolved against the current mNetworkType at call time, not at init.
        String fullUrl = getQhUrl(url);
        // The caller's map is changed in place: fromApp and version overwrite any keys of the same
        // name.
        Map<String, Object> latestParams = buildQhParams(params);
        return new OkhttpApiRequestImpl<T>().queryQhApi(fullUrl, method, latestParams, callback);
    }

    /**
     * Qh接口 json格式
     *
     * @param url      url地址
     * @param params   参数
     * @param callback 回调
     * @param <T>      T
     * @return ApiCall
     */
    public static <T> ApiCall queryQhApi2(String url, JSONObject params, ApiCallback<T> callback) {
        String fullUrl = getQhUrl(url);
        JSONObject latestParams = buildQhParams(params);
        return new OkhttpApiRequestImpl<T>().queryQhApi2(fullUrl, "POST", latestParams, callback);
    }

    /**
     * Qh接口 json格式，指定网络类型，固定POST请求
     *
     * @param networkType 网络类型
     * @param url         url地址
     * @param params      参数
     * @param callback    回调
     * @param <T>         T
     * @return ApiCall
     */
    public static <T> ApiCall queryQhApi2(String networkType, String url, JSONObject params, ApiCallback<T> callback) {
        // Uses the given networkType only for this call; mNetworkType stays unchanged.
        String fullUrl = getQhUrl(networkType, url);
        JSONObject latestParams = buildQhParams(params);
        return new OkhttpApiRequestImpl<T>().queryQhApi2(fullUrl, "POST", latestParams, callback);
    }

    /**
     * Yk接口
     *
     * @param url      url地址
     * @param params   参数（Json格式）
     * @param callback 回调
     * @param <T>      T
     * @return ApiCall
     */
    public static <T> ApiCall queryYkApi(String url, JSONObject params, ApiCallback<T> callback) {
        // Yk requests get the same common parameters as Qh requests and are sent as POST through
        // queryMiddleApi.
        url = getYkUrl(url);
        params = buildQhParams(params);
        return queryMiddleApi(url, "POST", params, callback);
    }

    /**
     * 库里面自动拼接一些通用的查询参数
     *
     * @param requestParams 请求参数
     */
    @NonNull
    private static Map<String, Object> buildQhParams(Map<String, Object> requestParams) {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.put("fromApp", "ANDROID");
        // Passing null returns the cached version, or 1.1.0 if init never stored one.
        requestParams.put("version", versionName(null));
        return requestParams;
    }

    /**
     * 库里面自动拼接一些通用的查询参数
     *
     * @param requestParams 请求参数
     */
    @NonNull
    private static JSONObject buildQhParams(JSONObject requestParams) {
        if (requestParams == null) {
            requestParams = new JSONObject();
        }
        try {
            requestParams.put("fromApp", "ANDROID");
            requestParams.put("version", versionName(null));
        } catch (JSONException e) {
            // Put only fails on a null key or an invalid number, so the object is still returned.
            e.printStackTrace();
        }
        return requestParams;
    }

    /**
     * 获取app版本信息
     *
     * @param context context
     * @return String
     */
    public static String versionName(Context context) {
        if (context != null) {
            try {
                appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        // Covers a failed lookup or an empty versionName from the package manager.
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = DEFAULT_APP_VERSION;
        }

        return appVersion;
    }

    /**
     * 获取Qh接口全地址
     *
     * @param url url
     * @return String
     */
    @NonNull
    private static String getQhUrl(String url) {
        return getQhUrl(mNetworkType, url);
    }

    /**
     * 获取Qh接口全地址
     *
     * @param url        url
     * @param netowrkType netowrkType
     * @return String
     */
    @NonNull
    private static String getQhUrl(String netowrkType, String url) {
        //判断网络情况 1.预发 2.线上
        String baseUrl = "";
        // Throws NullPointerException when the type is null; an unknown type leaves the base
        // empty, so the path goes out unchanged.
        switch (netowrkType) {
            case NETWORK_TYPE_SIT:
                baseUrl = BASE_URL_QH_API_SIT;
                break;
            case NETWORK_TYPE_PRE:
                baseUrl = BASE_URL_QH_API_PRE;
                break;
            case NETWORK_TYPE_PRD:
                baseUrl = BASE_URL_QH_API_PRD;
                break;
            default:
                break;

        }
        // Plain concatenation, so the path must start with its own slash; combineUrl is not used
        // here.
        baseUrl = baseUrl + url;
        return baseUrl;
    }

    private static String getYkUrl(String url) {
        //判断网络情况 1.预发 2.线上
        String baseUrl = "";
        // SIT and PRE share the same Yk base URL.
        switch (mNetworkType) {
            case NETWORK_TYPE_SIT:
                baseUrl = BASE_URL_YK_API_SIT;
                break;
            case NETWORK_TYPE_PRE:
                baseUrl = BASE_URL_YK_API_PRE;
                break;
            case NETWORK_TYPE_PRD:
                baseUrl = BASE_URL_YK_API_PRD;
                break;
            default:
                break;

        }
        baseUrl = baseUrl + url;
        return baseUrl;
    }
}
