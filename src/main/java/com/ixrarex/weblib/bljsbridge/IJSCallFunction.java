package com.ixrarex.weblib.bljsbridge;

/**
 * 原生回调网页
 */
public interface IJSCallFunction {

    /**
     * 把结果交给网页发起调用时的回调
     *
     * @param entity     结果
     * @param callbackId 网页的回调 id
     */
    void onCall(JSEntity entity, String callbackId);
}
