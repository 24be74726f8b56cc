/*
 * Carries the request together with its outcome; code stays 0 until setCode is called.
 */
package com.bl.sdk.service;

/**
 * 请求结果：错误码和返回的数据（出错时为提示文字）
 */
public class BLSResponse {

    private BLSRequest request;
    private int code;
    private String data;

    public void setRequest(BLSRequest request) {
        this.request = request;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
