/*
 * Sends encrypted requests to the middle platform and the open platform and passes the decoded
 * results to a NetworkCallback. Asynchronous calls go through enqueue, which may answer from
 * CacheManager; otherwise it builds the request in buildRequest, runs it on OkHttp, decrypts the
 * reply in readResponse, may cache it, and passes it to deliver. Every outcome ends in post, which
 * runs the callback on the main thread unless the host fragment or activity is gone. The timeStamp
 * header links a request to its reply, because the same time text seeds both the encryption key
 * and the decryption key. The synchronous query and the service methods block the calling thread
 * and return text or null instead of using callbacks.
 */
package cn.com.ixrarex.bailianmobile.libs.network;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.DES;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.cache.CacheManager;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiUtls;
import cn.com.ixrarex.bailianmobile.quickhome.network.okhttp.OkhttpContext;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 中台（app 接口）和开放平台的请求。
 * 请求：参数 JSON 用请求时间的动态密钥 DES 加密，作为 data 参数（POST 表单或 GET 查询串），请求头带 timeStamp；
 * 返回：{"resCode":"00100000","msg":"","obj":"DES 加密的数据"}，resCode 为 00100000 时成功。
 */
public class NetworkHelper {

    private static final String TAG = "NetworkHelper";

    /**
     * The resCode is compared as text, so a numeric resCode in the reply never counts as success.
     */
    public static final String RES_CODE_SUCCESS = "00100000";

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Every callback is delivered through this handler, whichever OkHttp thread finished the
     * request.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 中台接口（POST）
     *
     * @param url 接口地址，相对中台地址或完整地址
     */
    public static <T> void query(String url, JSONObject params, NetworkCallback<T> callback) {
        query(url, params, "post", callback);
    }

    public static <T> void query(String url, String params, NetworkCallback<T> callback) {
        query(url, params, "post", callback);
    }

    public static <T> void query(String url, JSONObject params, String method, NetworkCallback<T> callback) {
        // Null params are sent as "{}".
        query(url, params == null ? "{}" : params.toString(), method, callback);
    }

    public static <T> void query(String url, String params, String method, NetworkCallback<T> callback) {
        // A cache time of 0 turns caching off.
        query(url, params, method, 0, callback);
    }

    /**
     * 中台接口
     *
     * @param cacheTime 大于 0 时，结果缓存这么多秒，期间同样的请求直接用缓存
     */
    public static <T> void query(String url, String params, String method, int cacheTime, NetworkCallback<T> callback) {
        // The null host means the callback is always delivered.
        enqueue(null, getAppMwUrl(url), params, method, cacheTime, callback);
    }

    /**
     * 中台接口，fragment 已不在页面上时不再回调
     */
    public static <T> void query(Fragment fragment, String url, JSONObject params, NetworkCallback<T> callback) {
        // A null params object becomes the text "null" through String.valueOf; that text is not
        // empty, so it is encrypted as it is, not replaced with "{}".
        enqueue(fragment, getAppMwUrl(url), String.valueOf(params), "post", 0, callback);
    }

    /**
     * 中台接口，activity 已结束时不再回调
     */
    public static <T> void query(Activity activity, String url, JSONObject params, NetworkCallback<T> callback) {
        enqueue(activity, getAppMwUrl(url), String.valueOf(params), "post", 0, callback);
    }

    /**
     * 中台接口，同步执行
     *
     * @return 中台的返回，数据已解密放在 result 中；网络失败时为 null
     */
    public static String query(String url, String params, String method) {
        try {
            // Runs on the calling thread and blocks until the reply arrives.
            Response response = OkhttpContext.getInstance().getOkHttpClient().newCall(buildRequest(getAppMwUrl(url), params, method)).execute();
            // Returns the whole reply, resCode and msg included, without checking resCode or the
            // HTTP status; any exception, such as a body that is not JSON, returns null.
            return readResponse(response).toString();
        } catch (Exception e) {
            Logger.e(TAG, "query " + url + " failed: " + e);
            return null;
        }
    }

    /**
     * 开放平台接口
     *
     * @param method 开放平台的方法名，如 bl.app.member.loginBySmsCode
     */
    public static <T> void queryOpenApi(String method, JSONObject params, NetworkCallback<T> callback) {
        enqueue(null, ApiUtls.combineUrl(NetworkConfig.getOpenApiUrl(), method), String.valueOf(params), "post", 0, callback);
    }

    public static <T> void queryOpenApi(Fragment fragment, String method, JSONObject params, NetworkCallback<T> callback) {
        enqueue(fragment, ApiUtls.combineUrl(NetworkConfig.getOpenApiUrl(), method), String.valueOf(params), "post", 0, callback);
    }

    /**
     * 服务接口（表单），同步执行，返回原始数据；失败时为 null
     */
    public static String queryServiceForm(String url, String content) {
        // A null content is sent as an empty form body.
        return queryService(url, RequestBody.create(FORM, content == null ? "" : content));
    }

    /**
     * 服务接口（JSON），同步执行，返回原始数据；失败时为 null
     */
    public static String queryServiceJson(String url, String json) {
        return queryService(url, RequestBody.create(JSON, json == null ? "" : json));
    }

    private static String queryService(String url, RequestBody body) {
        try {
            Request request = new Request.Builder().url(url).post(body).build();
            Response response = OkhttpContext.getInstance().getOkHttpClient().newCall(request).execute();
            // These requests carry no encryption and no headers; a reply with a status outside 2xx
            // returns null.
            return response.isSuccessful() ? response.body().string() : null;
        } catch (Exception e) {
            Logger.e(TAG, "queryService " + url + " failed: " + e);
            return null;
        }
    }

    private static String getAppMwUrl(String url) {
        // Full http or https addresses are used as they are; anything else is joined to the
        // current environment's middle-platform address.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return ApiUtls.combineUrl(NetworkConfig.getAppMwUrl(), url);
    }

    private static <T> void enqueue(final Object host, String url, String params, String method, final int cacheTime,
                                    final NetworkCallback<T> callback) {
        // The key uses the plain params because the encrypted form changes with every timestamp;
        // the same URL with different params is cached separately.
        final String cacheKey = url + "\n" + params;
        if (cacheTime > 0) {
            // CacheManager decides whether an entry is still within cacheTime; a hit is delivered
            // without any request.
            String cached = CacheManager.getInstance().get(cacheKey, cacheTime);
            if (cached != null) {
                try {
                    // A cached reply still goes through deliver and post, so the callback runs on
                    // the main thread as usual.
                    deliver(host, new JSONObject(cached), callback);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Request request;
        try {
            request = buildRequest(url, params, method);
        } catch (Exception e) {
            // A failure while building the request, for example in encryption, reaches onFailed
            // with the exception's message.
            post(host, callback, CCResult.error(e.getMessage()), null, false);
            return;
        }
        OkhttpContext.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e(TAG, call.request().url() + " failed: " + e);
                // Transport failures give a fixed message, with isSuccess false.
                post(host, callback, CCResult.error("网络连接失败，请稍后重试"), null, false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    JSONObject result = readResponse(response);
                    // Only replies with the success resCode are cached, and they are stored after
                    // decryption, with "result" already in place, so a cache hit reads the same
                    // way in deliver.
                    if (cacheTime > 0 && RES_CODE_SUCCESS.equals(result.optString("resCode"))) {
                        CacheManager.getInstance().put(cacheKey, result.toString());
                    }
                    deliver(host, result, callback);
                } catch (Exception e) {
                    Logger.e(TAG, call.request().url() + " failed: " + e);
                    // Also covers a body that is not JSON and decryption errors; the callbacks
                    // themselves run later on the main thread and are not covered here.
                    post(host, callback, CCResult.error("数据异常，请稍后重试"), null, false);
                }
            }
        });
    }

    /**
     * 生成请求：参数用请求时间的密钥加密
     */
    private static Request buildRequest(String url, String params, String method) throws Exception {
        // This one time text becomes the timeStamp header and seeds the key; readResponse reads it
        // back from the header to decrypt the reply.
        String time = String.valueOf(System.currentTimeMillis());
        String key = DynamicKeyManager.getEncryptKey(time);
        Logger.d(TAG, "request " + url + " " + params);
        // Null or empty params are sent as the encrypted "{}"; the ciphertext is URL-encoded so it
        // fits both a form body and a query string.
        String data = "data=" + URLEncoder.encode(DES.encryptDES(TextUtils.isEmpty(params) ? "{}" : params, key), "UTF-8");
        // The device number and the token are encrypted with the request's key, while the phone is
        // sent as plain text.
        Request.Builder builder = new Request.Builder()
                .header("chnflg", "dj_android")
                .header("timeStamp", time)
                .header("deskeyVersion", "2")
                .header("deviceKey", DES.encryptDES(NetworkConfig.deviceNum == null ? "" : NetworkConfig.deviceNum, key))
                .header("memberToken", DES.encryptDES(NetworkConfig.memberToken == null ? "" : NetworkConfig.memberToken, key))
                .header("phoneid", NetworkConfig.phone == null ? "" : NetworkConfig.phone);
        if ("GET".equalsIgnoreCase(method)) {
            // Example: for "a?x=1", GET sends "a?x=1&data=..."; for "a" it sends "a?data=...". Any
            // method other than GET, in any case, is sent as POST.
            builder.url(url + (url.contains("?") ? "&" : "?") + data).get();
        } else {
            builder.url(url).post(RequestBody.create(FORM, data));
        }
        return builder.build();
    }

    /**
     * 读中台的返回，obj 用请求时间的密钥解密后放到 result 中
     */
    private static JSONObject readResponse(Response response) throws Exception {
        // The body can be read only once, so the parsed object is the single copy that later steps
        // use.
        JSONObject result = new JSONObject(response.body().string());
        String obj = result.optString("obj");
        if (!TextUtils.isEmpty(obj)) {
            // The key comes from the request's own timeStamp header, so decryption works only for
            // requests that carry that header.
            String key = DynamicKeyManager.getEncryptKey(response.request().header("timeStamp"));
            result.put("result", DES.decryptDES(obj, key));
            // obj is replaced with "result"; an empty or missing obj leaves no "result" key, so
            // deliver reads "" and convert gives "" for String and null for other types.
            result.remove("obj");
        }
        Logger.d(TAG, "response " + response.request().url() + " " + result);
        return result;
    }

    private static <T> void deliver(Object host, JSONObject result, NetworkCallback<T> callback) {
        if (RES_CODE_SUCCESS.equals(result.optString("resCode"))) {
            T data;
            try {
                // A parse failure becomes a data error instead of a success with bad data.
                data = callback.convert(result.optString("result"));
            } catch (Exception e) {
                Logger.e(TAG, "convert failed: " + e);
                post(host, callback, CCResult.error("数据异常，请稍后重试"), null, false);
                return;
            }
            // The success result carries the whole reply as its data, not only the converted part.
            post(host, callback, CCResult.success(result), data, true);
        } else {
            // 业务失败：带上中台的 msg 和整个返回
            post(host, callback, CCResult.failure(result.optString("msg"), result), null, false);
        }
    }

    private static <T> void post(final Object host, final NetworkCallback<T> callback, final CCResult result,
                                 final T data, final boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread at delivery time, so a fragment detached or an
                // activity finishing while the request was in flight gets no callback at all,
                // onFinally included; && binds tighter than ||.
                if (host instanceof Fragment && !((Fragment) host).isAdded()
                        || host instanceof Activity && ((Activity) host).isFinishing()) {
                    return;
                }
                if (success) {
                    callback.onSuccess(result, data);
                } else {
                    callback.onFailed(result);
                }
                // Runs after either branch with the same result, so cleanup belongs here and not
                // in onSuccess or onFailed.
                callback.onFinally(result);
            }
        });
    }
}
