/*
 * Sends the IApiRequest queries over OkHttp, using the shared client from OkhttpContext, and
 * returns an OkhttpApiCall that wraps each enqueued Call. Every method builds a Request and puts
 * the call and the caller's callback into an ApiResponse. In the enqueue callback it turns the
 * reply into either result(...) or exception(...), followed by handle(). The middleware paths take
 * a per-request key from DynamicKeyManager, derived from the current time. getHeaderForMiddle puts
 * that time and DES-encrypted device and member values into headers, the parameters are
 * DES-encrypted into a form field named data, and the obj field of the reply is decrypted with the
 * same key. The QH paths send plain parameters and read the success, obj and msg fields instead.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network.okhttp;

import android.os.Build;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.DynamicKeyManager;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.DES;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiUtls;
import cn.com.ixrarex.bailianmobile.quickhome.network.IApiRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.MemberTokenUtils;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class OkhttpApiRequestImpl<T> implements IApiRequest<T> {
    @Override
    public ApiCall queryOpenApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        return null;
    }

    @Override
    public ApiCall queryQhApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        // The method must be POST or GET, in any case. Otherwise no URL is set, and OkHttp's
        // build() throws for the missing URL.
        Request.Builder builder = new Request.Builder();
        if ("POST".equalsIgnoreCase(method)) {
            MultipartBody multipartBody = creatFormBody(params);
            // creatFormBody returns null for a null or empty map. In that case the builder keeps
            // its default GET with no body, still sent to url.
            if (multipartBody != null) {
                builder.post(multipartBody);
            }
            builder.url(url);
        } else if ("GET".equalsIgnoreCase(method)) {
            builder.get();
            // For GET, the params are folded into the query string by ApiUtls.combineGetUrl rather
            // than sent as a body.
            String combineGetUrl = ApiUtls.combineGetUrl(url, params);
            builder.url(combineGetUrl);
        }
        Request request = builder.build();
        Call call = OkhttpContext.getInstance().getOkHttpClient().newCall(request);
        OkhttpApiCall apiCall = new OkhttpApiCall(call);
        final ApiResponse<T> apiResponse = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        // enqueue runs the request on OkHttp's dispatcher threads, so the callbacks below, and
        // therefore handle(), run off the calling thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                apiResponse.exception(e).handle();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The whole body is read as a string. A missing body, non-JSON text or any
                    // parse error falls into the catch and is reported through exception(...).
                    String responseResult = response.body().string();
                    JSONObject json = new JSONObject(responseResult);
                    // optBoolean gives false when success is absent or can't be read as a boolean,
                    // so such replies take the msg branch.
                    boolean success = json.optBoolean("success");
                    if (success) {
                        String obj = json.optString("obj");
                        apiResponse.result(obj).handle();
                    } else {
                        String msg = json.optString("msg");
                        apiResponse.exception(new Exception(msg)).handle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    apiResponse.exception(e).handle();
                }
            }
        });
        return apiCall;
    }

    @Override
    public ApiCall queryMiddlewareApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        Request.Builder builder = new Request.Builder();
        // The same millisecond string seeds the encryption key and is sent as the timeStamp
        // header. The key is then reused to encrypt the parameters and, in the callback, to
        // decrypt the reply.
        String requestTime = String.valueOf(System.currentTimeMillis());
        String key = DynamicKeyManager.getEncryptKey(requestTime);
        Headers headerForMiddle = getHeaderForMiddle(requestTime, key);
        // getHeaderForMiddle returns null if building any header failed, and the request then goes
        // out with no custom headers at all.
        if (headerForMiddle != null) {
            builder.headers(headerForMiddle);
        }
        // requestParams always starts with data=. If serialising or encrypting throws, the catch
        // leaves it as just data= and the request is still sent.
        String requestParams = "data=";
        try {
            Gson gson = new Gson();
            // Gson turns a null map into the text null, which is then encrypted like any other
            // payload.
            String requestStr = gson.toJson(params);
            Logger.e("request url =" + url + " ,param =" + requestStr);
            String encryptDES = DES.encryptDES(requestStr, key);
            // The ciphertext is URL-encoded because it goes into a form body or a query string,
            // where reserved characters would otherwise be misread.
            requestParams += URLEncoder.encode(encryptDES, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Here url is a path joined onto the middleware base from NetworkConfig.getAppMwUrl(),
            // whereas queryMiddleApi uses its url as given.
            String apiUrl = ApiUtls.combineUrl(NetworkConfig.getAppMwUrl(), url);
            if ("POST".equalsIgnoreCase(method)) {
                // With ApiManager.mEmptyPostBody set, the data pair moves to the query string and
                // the POST carries an empty text/plain body. For example, the request goes to
                // base/path?data=X instead of base/path with a form body of data=X.
                if (ApiManager.mEmptyPostBody) {
                    RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), "");
                    builder.post(requestBody);
                    builder.url(apiUrl + "?" + requestParams);
                } else {
                    RequestBody relQuestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), requestParams);
                    builder.post(relQuestBody);
                    builder.url(apiUrl);
                }
            } else if ("GET".equalsIgnoreCase(method)) {
                builder.get();
                String combineGetUrl = ApiUtls.combineGetUrl(apiUrl, params);
                builder.url(combineGetUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = builder.build();
        Call call = OkhttpContext.getInstance().getOkHttpClient().newCall(request);
        OkhttpApiCall apiCall = new OkhttpApiCall(call);
        final ApiResponse<T> apiResponse = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                apiResponse.exception(e).handle();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String responseResult = response.body().string();
                    JSONObject json = new JSONObject(responseResult);
                    // A non-empty obj counts as success whatever resCode says, and it is decrypted
                    // with this request's key before being passed on.
                    String resCode = json.optString("resCode");
                    String responeData = json.optString("obj");
                    if (!TextUtils.isEmpty(responeData)) {
                        String decrypt = DES.decryptDES(responeData, key);
                        Logger.e("response result =" + decrypt);
                        apiResponse.result(decrypt).handle();
                    } else {
                        // An empty or missing obj counts as failure. resCode and msg go to
                        // MemberTokenUtils.expireInAndLoginOut first, and then msg is delivered as
                        // the exception.
                        String msg = json.optString("msg");
                        MemberTokenUtils.expireInAndLoginOut(resCode, msg);
                        apiResponse.exception(new Exception(msg)).handle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    apiResponse.exception(e).handle();
                }
            }
        });
        return apiCall;
    }

    @Override
    public ApiCall queryMiddleApi(String url, String method, JSONObject object, ApiCallback<T> callback) {
        Request.Builder builder = new Request.Builder();
        String time = String.valueOf(System.currentTimeMillis());
        String key = DynamicKeyManager.getEncryptKey(time);
        Headers requestHeaders = getHeaderForMiddle(time, key);//生成请求头
        if (requestHeaders != null) {
            builder.headers(requestHeaders);
        }
        String requestParams = "data=";
        try {
            // A null object throws here and is caught, leaving requestParams as just data=.
            String json = object.toString();
            Logger.e("request-url=" + url + " ,request-params=" + json);
            String encryptDES = DES.encryptDES(json, key);//DES加密当前请求参数
            requestParams += URLEncoder.encode(encryptDES, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // url is used as a full address, with no middleware base added. Only POST sends the
            // encrypted form, while GET passes the plain object to combineGetUrl.
            if ("POST".equalsIgnoreCase(method)) {
                RequestBody relQuestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), requestParams);
                builder.post(relQuestBody);
                builder.url(url);
            } else if ("GET".equalsIgnoreCase(method)) {
                builder.get();
                String combineGetUrl = ApiUtls.combineGetUrl(url, object);
                builder.url(combineGetUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = builder.build();
        Call call = OkhttpContext.getInstance().getOkHttpClient().newCall(request);
        OkhttpApiCall apiCall = new OkhttpApiCall(call);
        final ApiResponse<T> apiResponse = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                apiResponse.exception(e).handle();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reply handling matches queryMiddlewareApi: a non-empty obj is decrypted with
                // key, and otherwise resCode and msg go to expireInAndLoginOut and msg becomes the
                // exception.
                try {
                    String responseResult = response.body().string();
                    JSONObject json = new JSONObject(responseResult);
                    String resCode = json.optString("resCode");
                    String responeData = json.optString("obj");
                    if (!TextUtils.isEmpty(responeData)) {
                        String decrypt = DES.decryptDES(responeData, key);
                        Logger.e("response-result=" + decrypt);
                        apiResponse.result(decrypt).handle();
                    } else {
                        String msg = json.optString("msg");
                        MemberTokenUtils.expireInAndLoginOut(resCode, msg);
                        apiResponse.exception(new Exception(msg)).handle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    apiResponse.exception(e).handle();
                }
            }
        });
        return apiCall;
    }

    /**
     * Posts the JSONObject as an application/json body and reads the reply by the same success,
     * obj and msg rule as queryQhApi. Only POST sets a URL, so the method must be POST, in any
     * case, for the request to build, and requestMapParams must not be null.
     */
    public ApiCall queryQhApi2(String url, String method, JSONObject requestMapParams, ApiCallback<T> callback) {
        Request.Builder builder = new Request.Builder();
        if ("POST".equalsIgnoreCase(method)) {
            Logger.e("request=" + url + " ,request = " + requestMapParams.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), requestMapParams.toString());
            builder.post(body);
            builder.url(url);
        }
        Request request = builder.build();
        Call call = OkhttpContext.getInstance().getOkHttpClient().newCall(request);
        OkhttpApiCall apiCall = new OkhttpApiCall(call);
        final ApiResponse<T> apiResponse = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                apiResponse.exception(e).handle();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    Logger.e("response=" + response.request().toString() + "\n" + data);
                    JSONObject json = new JSONObject(data);
                    boolean success = json.optBoolean("success");
                    if (success) {
                        String obj = json.optString("obj");
                        apiResponse.result(obj).handle();
                    } else {
                        String msg = json.optString("msg");
                        apiResponse.exception(new Exception(msg)).handle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    apiResponse.exception(e).handle();
                }

            }
        });
        return apiCall;
    }

    /**
     * Returns null for a null or empty map, because MultipartBody.Builder.build() throws when no
     * part was added. Otherwise each entry becomes a text form field, with null values sent as
     * empty strings. For example, {page=1, q=null} gives the fields page=1 and q= with an empty
     * value.
     */
    private MultipartBody creatFormBody(Map<String, Object> requestMap) {
        MultipartBody body = null;
        MultipartBody.Builder requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (requestMap != null && !requestMap.isEmpty()) {
            for (String key : requestMap.keySet()) {
                Object rawValue = requestMap.get(key);
                String value = rawValue == null ? "" : String.valueOf(rawValue);
                requestBody.addFormDataPart(key, value);
            }
            body = requestBody.build();
        }
        return body;
    }

    /**
     * Builds the middleware headers: fixed connection and channel values, device brand, model and
     * SDK level, app version, the request time, a key version, and deviceNum and the member token,
     * each DES-encrypted with key. Any exception, including Headers.of rejecting a null or invalid
     * value, makes the whole method return null.
     */
    private static Headers getHeaderForMiddle(String requestTime, String key) {
        Headers myheader = null;
        try {
            Map<String, String> configs = new HashMap<>();
            configs.put("Connection", "Keep-Alive");// 保持连接状态
            configs.put("chnflg", "dj_android");
            configs.put("deviceBrand", Build.BRAND);
            configs.put("deviceModel", Build.MODEL);
            configs.put("deviceVersion", String.valueOf(Build.VERSION.SDK_INT));
            String versionName = ApiManager.versionName(CC.getApplication());
            configs.put("version", versionName);
            configs.put("timeStamp", requestTime);
            configs.put("deskeyVersion", "2");
            String encryptDeviceNumber = DES.encryptDES(NetworkConfig.deviceNum, key);
            configs.put("deviceKey", encryptDeviceNumber);//用deviceNum通过key加密的deviceKey
            // Fetched through the CC login component on every middleware request. When no user
            // info is available it comes back empty, and that empty value is still encrypted and
            // sent.
            String memberToken = getMemberInfoByTag("member_token");
            memberToken = DES.encryptDES(memberToken, key);
            configs.put("memberToken", memberToken);
            // A null phone is turned into an empty value so that Headers.of is never given null
            // here.
            String phoneid = TextUtils.isEmpty(NetworkConfig.phone)?"":NetworkConfig.phone;
            configs.put("phoneid", phoneid);
            myheader = Headers.of(configs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myheader;
    }

    /**
     * Calls YKLoginComponent with actionUserInfo, parses its userInfo entry as a JSON string and
     * returns the field named tag. An unsuccessful call, a missing userInfo, unparseable JSON or a
     * missing field all give an empty string.
     */
    public static String getMemberInfoByTag(String tag) {
        String result = "";
        CCResult ccResult = CC.obtainBuilder("YKLoginComponent").setActionName("actionUserInfo").build().call();
        if (ccResult.isSuccess()) {
            JSONObject data = ccResult.getData();
            if (data.has("userInfo")) {
                String userInfo = data.optString("userInfo");
                try {
                    JSONObject userInfoJsonObject = new JSONObject(userInfo);
                    result = userInfoJsonObject.optString(tag);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
