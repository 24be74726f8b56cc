package com.bl.sdk.service;

import java.util.Map;

/**
 * Request 类型，作为网络请求的数据结构，由 #BLSRequestBuilder 生成
 */
public class BLSRequest {

    public final static String HTTP_POST = "POST";
    public final static String HTTP_GET = "GET";

    public final static String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    public final static String CONTENT_TYPE_JSON = "application/json";

    /**
     * Only HTTP_GET adds query parameters in the builder. Every other value is treated like POST.
     */
    private String mMethod;          // POST GET

    private String mUrl;             // URL 地址

    private String mId;              //请求id

    private String mContentType;     // ContentType

    /**
     * The body set through setEncodedParams. It may be null when none was given.
     */
    private final String mRawData;   // Raw data

    /**
     * The map is kept as it was passed, not copied, so later changes to it show up here.
     */
    private Map<String, String> mHeaders; //网络请求头

    /**
     * 构造函数
     *
     * @param method      HTTP方法 {@link BLSRequest#HTTP_GET} or {@link BLSRequest#HTTP_POST}
     * @param url         请求地址
     * @param reqId       请求 Id
     * @param contentType Content-Type {@link BLSRequest#CONTENT_TYPE_FORM} or {@link BLSRequest#CONTENT_TYPE_JSON}
     */
    BLSRequest(String method, String url, String reqId, String contentType, String rawData, Map<String, String> headers) {
        mMethod = method;
        mUrl = url;
        mId = reqId;
        mContentType = contentType;
        mRawData = rawData;
        mHeaders = headers;
    }

    /**
     * 获取请求方法，POST/GET
     * @return 请求方法说明
     */
    public String getMethod() {
        return mMethod;
    }

    /**
     * 获取请求地址
     * @return 请求地址
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * 获取请求ID
     * @return 请求ID
     */
    public String getId() {
        return mId;
    }

    @Override
    public String toString() {
        // Raw data and headers are left out of the string.
        return "BLSRequest{" +
                "mId='" + mId + '\'' +
                ", mMethod='" + mMethod + '\'' +
                ", mUrl='" + mUrl + '\'' +
                ", mContentType='" + mContentType + '\'' +
                '}';
    }

    public String getContentType() {
        return mContentType;
    }

    public String getRawData() {
        return mRawData;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }
}
