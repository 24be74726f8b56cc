/*
 * Single callback with no arguments, signalling a time selection change; the receiver must read
 * the new value itself.
 */
package com.ixrarex.yike.mine.listener;

public interface ISelectTimeCallback {

    /**
     * 时间回调接口
     */
    void onTimeSelectChanged();

}
