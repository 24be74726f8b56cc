package com.bl.sdk.service;

import android.support.annotation.Nullable;

import com.bl.sdk.net.BLRequestConfig;
import com.bl.sdk.net.BLRequestTrait;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

/**
 * {@link BLSRequest} 的建造器
 *
 */
public class BLSRequestBuilder {
    protected String myProtocol = "http";
    protected String myMethod = BLSRequest.HTTP_POST;
    protected String myHost;
    protected String myPort;
    protected String myPath;
    protected String myContentType = BLSRequest.CONTENT_TYPE_FORM; // default

    protected Map<String, String> myParams;
    protected String myReqId;

    protected Map<String, String> headers;

    private static final String TAG = "BLSRequestBuilder";

    /**
     * <p>
     * 设置请求 Id, 表示是哪一个接口 <br />
     * <p>
     * 该操作将根据 Id 从请求配置中查找该条 Request 对应的入参<br />
     * String protocol<br />
     * String host<br />
     * String method<br />
     * String path<br />
     * <p>
     * 未找到配置时保持原值
     *
     * @param reqId 请求 Id
     * @return BLSRequestBuilder
     */
    public BLSRequestBuilder setReqId(String reqId) {
        myReqId = reqId;

        if (myReqId != null) {
            // A known id overwrites protocol, host, method and path. Call setters after setReqId
            // to override them, because calling setReqId later replaces them again.
            BLRequestTrait trait = BLRequestConfig.getInstance().getTraitByRequestId(myReqId);
            if (trait != null) {
                myProtocol = trait.getProtocol();
                myHost = trait.getDomain();
                myMethod = trait.getMethod();
                myPath = trait.getUrl();
            }
        }

        return this;
    }

    /**
     * 设置请求的 Host，eg: api.example
     *
     * @param host 真实的请求 Host 地址
     * @return BLSRequestBuilder
     */
    public BLSRequestBuilder setHost(String host) {
        myHost = host;
        return this;
    }

    /**
     * 设置请求的端口，eg: 80
     *
     * @param port 真实的请求端口地址
     * @return BLSRequestBuilder
     */
    public BLSRequestBuilder setPort(String port) {
        myPort = port;
        return this;
    }

    /**
     * 设置请求协议，如果不设置默认就是 http
     *
     * @param protocol 请求协议
     * @return BLSRequestBuilder
     */
    public BLSRequestBuilder setProtocol(String protocol) {
        myProtocol = protocol;
        return this;
    }

    /**
     * 设置请求的路径
     *
     * @param path eg: /v1/account/login/
     * @return BLSRequestBuilder
     */
    public BLSRequestBuilder setPath(String path) {
        myPath = path;
        return this;
    }

    /**
     * 设置请求的方法，GET 或 POST，默认是 POST
     *
     * @param method 请求方法
     * @return BLSRequestBuilder
     */
    public BLSRequestBuilder setMethod(String method) {
        myMethod = method;
        return this;
    }

    /**
     * 设置请求内容类型
     *
     * @param contentType 请求内容类型， application/json、application/x-www-form-urlencoded
     * @return BLSRequestBuilder
     */
    public BLSRequestBuilder setContentType(String contentType) {
        myContentType = contentType;
        return this;
    }

    /**
     * 设置请求参数
     * <p>
     * GET 请求时该 Map 中的参数会拼接到 URL 上
     *
     * @param params Map 类型的请求参数
     * @return BLSRequestBuilder
     */
    public BLSRequestBuilder setParams(Map<String, String> params) {
        myParams = params;
        return this;
    }

    /**
     * 设置已经编码的请求参数<br />
     * <p>
     * 序列化但没有进行 URL 转码
     *
     * @param jsonObject 使用{@link com.google.gson.Gson}
     */
    protected void setEncodedParams(JsonObject jsonObject) {
        rawParams = jsonObject.toString();
    }

    /**
     * This stores the given string directly as the body.
     */
    protected void setEncodedParams(String encodedParams){
        rawParams = encodedParams;
    }

    /**
     * 生成请求
     *
     * @return BLSRequest
     */
    public BLSRequest build() {
        String url = buildUrl();
        // Headers are never set in this class, so they stay null unless a subclass assigns them.
        return new BLSRequest(myMethod, url, myReqId, myContentType, rawParams, headers);
    }

    /**
     * 根据参数生成 URL
     *
     * @return 组装后的请求地址
     */
    protected String buildUrl() {
        String address = String.format("%s://%s", myProtocol, myHost);
        if (myPort != null) {
            address += ":" + myPort;
        }
        if (myPath != null && myPath.length() > 0) {
            address += myPath;
        }
        String queryParams = buildQueryParams();
        if (queryParams != null) {
            address += "?" + queryParams;
        }

        return address;
    }

    @Nullable
    protected String buildQueryParams() {
        // Post 的时候不塞入后面的参数
        if (myParams == null || !myMethod.equals(BLSRequest.HTTP_GET)) {
            return null;
        }

        // Get 的时候才放入到后面
        if (myParams.keySet().size() > 0) {
            return getParamsStr(myParams);
        }

        return null;
    }

    @Nullable
    protected String getParamsStr(Map<String, String> map) {
        if (map == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();

        Set<String> keys = map.keySet();
        int count = keys.size();
        int i = 0;
        for (String key : keys) {
            // Keys and values are URL-encoded as UTF-8, and their order follows the map's iteration.
            // Example: {a=1, b=2} becomes "a=1&b=2".
            builder.append(String.format("%s=%s", encodeQueryPart(key), encodeQueryPart(map.get(key))));
            i++;
            if (i < count) builder.append("&");
        }

        return builder.toString();
    }

    private static String encodeQueryPart(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    private String rawParams;
}
