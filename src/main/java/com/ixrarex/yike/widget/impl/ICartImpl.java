/*
 * Receives the success or failure result of a cart component call.
 */
package com.ixrarex.yike.widget.impl;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

/**
 * 购物车操作（CartUtil）的回调
 */
public interface ICartImpl {

    void success(CCResult result);

    void fail(CCResult result);
}
