package com.ixrarex.weblib.bljsbridge;

/**
 * 网页调用的原生方法
 */
public interface INativeCallBack {

    /**
     * @param function     方法名
     * @param params       网页传入的参数
     * @param callbackId   网页的回调 id
     * @param callFunction 回调网页
     */
    void onCall(String function, String params, String callbackId, IJSCallFunction callFunction);
}
