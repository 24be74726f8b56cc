package cn.com.ixrarex.bailianmobile.quickhome.network;

import java.util.Map;

import org.json.JSONObject;

/**
 * ApiRequest
 */
public interface IApiRequest<T> {

    /**
     * 开放平台接口
     *
     * @param url      url
     * @param method   方法
     * @param params   参数
     * @param callback 回调
     * @return ApiCall
     */
    public ApiCall queryOpenApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback);

    /**
     * 中台接口
     *
     * @param url      url
     * @param method   方法
     * @param params   参数
     * @param callback 回调
     * @return ApiCall
     */
    public ApiCall queryMiddlewareApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback);

    /**
     * 中台接口
     *
     * @param url      url地址
     * @param method   请求方式
     * @param params   参数（Json格式）
     * @param callback 回调
     * @return ApiCall
     */
    public ApiCall queryMiddleApi(String url, String method, JSONObject params, ApiCallback<T> callback);

    /**
     * Qh接口
     *
     * @param url      url
     * @param method   方法
     * @param params   参数
     * @param callback 回调
     * @return ApiCall
     */
    public ApiCall queryQhApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback);

}
